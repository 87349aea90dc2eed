/*
 * Resolves the app's service hosts from a main config endpoint, with a spare endpoint as fallback.
 * config first gives each client its base URL, then requests the main endpoint. A failed request,
 * a throwing success callback or a thrown exception all lead to loadSpareUrl. A spare failure ends
 * the chain by posting true to DomainStatusLiveData.
 */
package com.cyronia.common.repository

import com.cyronia.common.livedata.DomainStatusLiveData
import com.cyronia.common.repository.http.okhttp.KueOkHttp
import com.cyronia.common.util.AppLog
import configs.API
import helpers.EventTracker

object BaseUrlRepository {
    /**
     * Each client is created lazily on first use and then shared.
     */
    val mainHttp: KueOkHttp by lazy { KueOkHttp() }
    val spareHttp: KueOkHttp by lazy { KueOkHttp() }
    fun config() {
        init()
        loadMainUrl()
    }
    private fun loadMainUrl() {
        try {
            AppLog.tag("BaseUrlRepository").log("请求服务器数据1")
            EventTracker.log("user_action", listOf("domain", "domain_main_config"))
            mainHttp.get {
                then(MainUrlSuccessCallback)
                fail(MainUrlFailureCallback)
            }
        } catch (e: Throwable) {
            // An exception thrown while issuing the request is handled like a failed response, so
            // the spare endpoint is tried.
            loadSpareUrl()
            EventTracker.log("user_action", listOf("domain", "domain_main_fail", e.toString()))
        }
    }
    fun loadSpareUrl() {
        try {
            AppLog.tag("BaseUrlRepository").log("请求服务器数据2")
            EventTracker.log("user_action", listOf("domain", "domain_spare_config"))
            spareHttp.get {
                then(SpareUrlSuccessCallback)
                fail(SpareUrlFailureCallback)
            }
        } catch (e: Throwable) {
            // True is posted on this failure path as well, so the lookup always ends with a
            // DomainStatusLiveData update.
            DomainStatusLiveData.postValue(true)
            EventTracker.log("user_action", listOf("domain", "domain_spare_fail", e.toString()))
        }
    }
    fun init() {
        // This must run before either get call, because those requests set no url of their own.
        mainHttp.configs { baseUrl = API.MAIN_URL }
        spareHttp.configs { baseUrl = API.SPARE_URL }
    }
}
