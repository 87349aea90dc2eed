/*
 * When the main config request fails, this switches to the spare endpoint and records the error.
 */
package com.cyronia.common.repository

import helpers.EventTracker

object MainUrlFailureCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        BaseUrlRepository.loadSpareUrl()
        EventTracker.log("user_action", listOf("domain", "domain_main_fail", it.toString()))
    }
}
