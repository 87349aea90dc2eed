/*
 * When the spare config request fails, this ends the host lookup by posting true to
 * DomainStatusLiveData and logging the error, without any further retry.
 */
package com.cyronia.common.repository

import com.cyronia.common.livedata.DomainStatusLiveData
import helpers.EventTracker

object SpareUrlFailureCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        DomainStatusLiveData.postValue(true)
        EventTracker.log("user_action", listOf("domain", "domain_spare_fail", it.toString()))
    }
}
