/*
 * Handles a successful spare config response the same way the main one is handled. It applies each
 * host globally, re-points the shared Kue client, initialises AdRepository and posts true.
 */
package com.cyronia.common.repository

import ad.repository.AdRepository
import com.cyronia.common.Kue
import com.cyronia.common.data.BaseUrlEntity
import com.cyronia.common.livedata.DomainStatusLiveData
import com.cyronia.common.repository.http.okhttp.HttpResponse
import com.cyronia.common.util.AppLog
import configs.API
import configs.Constants
import configs.H5
import configs.get
import configs.getHttp
import helpers.EventTracker

object SpareUrlSuccessCallback : (HttpResponse) -> Unit {
    override fun invoke(it: HttpResponse) {
        try {
            val hosts = it.get<BaseUrlEntity>().hosts
            Constants.BASE_AD_API = hosts.ssp
            Constants.REALIZATION_API = hosts.popup
            H5.GAME_URL = hosts.game
            API.BASE_URL = hosts.shell
            // This runs after API.BASE_URL is set, so later shared-client requests go to the new
            // shell host.
            Kue.instance().getHttp().configs { baseUrl = API.BASE_URL }
            AdRepository.init()
            DomainStatusLiveData.postValue(true)
            AppLog.tag("BaseUrlRepository").log("命中服务器数据2")
            EventTracker.log("user_action", listOf("domain", "domain_spare_sucess"))
        } catch (e: Throwable) {
            // No fallback remains here, so the same true value as on success is posted and the
            // error is logged.
            DomainStatusLiveData.postValue(true)
            EventTracker.log("user_action", listOf("domain", "domain_spare_fail", e.toString()))
        }
    }
}
