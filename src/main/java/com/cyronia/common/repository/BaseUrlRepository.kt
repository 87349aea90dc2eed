package com.cyronia.common.repository

import com.cyronia.common.livedata.DomainStatusLiveData
import com.cyronia.common.repository.http.okhttp.KueOkHttp
import com.cyronia.common.util.AppLog
import configs.API
import helpers.EventTracker

/**
 * Loads host settings from the main endpoint, then the spare one. Every outcome ends by posting
 * true to DomainStatusLiveData.
 */
object BaseUrlRepository {
    val http1: KueOkHttp by lazy { KueOkHttp() }
    val http2: KueOkHttp by lazy { KueOkHttp() }
    /**
     * init() must run first so both clients are configured before any request.
     */
    fun config() {
        init()
        loadUrl1()
    }
    private fun loadUrl1() {
        try {
            AppLog.tag("BaseUrlRepository").log("请求服务器数据1")
            EventTracker.log("user_action", listOf("domain", "domain_main_config"))
            http1.get {
                then(MainUrlSuccessCallback)
                fail(MainUrlFailureCallback)
            }
        } catch (e: Throwable) {
            // A throw while starting the main request falls back to the spare request.
            loadUrl2()
            EventTracker.log("user_action", listOf("domain", "domain_main_fail", e.toString()))
        }
    }
    fun loadUrl2() {
        try {
            AppLog.tag("BaseUrlRepository").log("请求服务器数据2")
            EventTracker.log("user_action", listOf("domain", "domain_spare_config"))
            http2.get {
                then(SpareUrlSuccessCallback)
                fail(SpareUrlFailureCallback)
            }
        } catch (e: Throwable) {
            // The spare has no further fallback; true is still posted so waiting code can proceed.
            DomainStatusLiveData.postValue(true)
            EventTracker.log("user_action", listOf("domain", "domain_spare_fail", e.toString()))
        }
    }
    fun init() {
        http1.configs { baseUrl = API.MAIN_URL }
        http2.configs { baseUrl = API.SPARE_URL }
    }
}
