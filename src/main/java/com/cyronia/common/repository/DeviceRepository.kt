/*
 * Registers the device with a GET through the shared client and logs the start, and the success
 * when one comes.
 */
package com.cyronia.common.repository

import com.cyronia.common.Kue
import configs.getHttp
import helpers.EventTracker

object DeviceRepository {

    fun registerApp() {
        EventTracker.log("user_action", listOf("device", "register", "start"))
        Kue.instance().getHttp().get {
            url = "/outer/app/register"
            // Only then is set, so a failed call logs nothing beyond the start.
            then { EventTracker.log("user_action", listOf("device", "register", "success")) }
        }
    }

}
