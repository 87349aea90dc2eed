/*
 * Handles a successful main config response by copying each host into the global configuration. It
 * then re-points the shared Kue client, initialises AdRepository and posts true to
 * DomainStatusLiveData.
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

object MainUrlSuccessCallback : (HttpResponse) -> Unit {
    override fun invoke(it: HttpResponse) {
        try {
            val hosts = it.get<BaseUrlEntity>().hosts
            Constants.BASE_AD_API = hosts.ssp
            Constants.REALIZATION_API = hosts.popup
            H5.GAME_URL = hosts.game
            API.BASE_URL = hosts.shell
            // This must follow the API.BASE_URL assignment so that later shared-client requests
            // use the new shell host.
            Kue.instance().getHttp().configs { baseUrl = API.BASE_URL }
            AdRepository.init()
            DomainStatusLiveData.postValue(true)
            AppLog.tag("BaseUrlRepository").log("命中服务器数据1")
            EventTracker.log("user_action", listOf("domain", "domain_main_sucess"))
        } catch (e: Throwable) {
            // A parse or setup error falls back to the spare endpoint, even though the globals
            // assigned before the error keep their new values.
            BaseUrlRepository.loadSpareUrl()
            EventTracker.log("user_action", listOf("domain", "domain_main_fail", e.toString()))
        }
    }
}
