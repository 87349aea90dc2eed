/*
 * Posts every user-info upload response to HttpResponseLiveData, and only when the response code
 * is 0 goes on to DeviceRepository.registerApp().
 */
package com.cyronia.common.repository

import com.cyronia.common.livedata.HttpResponseLiveData
import com.cyronia.common.repository.http.okhttp.HttpResponse
import configs.getCode

/**
 * 上传用户信息到服务器回调
 */
object UserInfoSendCallback : (HttpResponse) -> Unit {
    override fun invoke(response: HttpResponse) {
        HttpResponseLiveData.liveData.postValue(response)
        when (response.getCode()) {
            0 -> DeviceRepository.registerApp()
            else -> {}
        }
    }
}
