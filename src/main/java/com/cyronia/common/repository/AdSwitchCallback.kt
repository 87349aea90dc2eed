/*
 * Turns the ad-switch server response into Constants.AD_SWITCH_STATE, then posts true to
 * AdSwitchLiveData on each path so observers learn the check has finished.
 */
package com.cyronia.common.repository

import com.cyronia.common.data.AdSwitchEntity
import com.cyronia.common.livedata.AdSwitchLiveData
import com.cyronia.common.repository.http.okhttp.HttpResponse
import configs.Constants
import configs.get
import configs.getCode

/**
 * 广告切换回调
 */
object AdSwitchCallback : (HttpResponse) -> Unit {
    override fun invoke(response: HttpResponse) {
        try {
            val code = response.getCode()
            if (code != 0) {
                Constants.AD_SWITCH_STATE = false
                AdSwitchLiveData.liveData.postValue(true)
            } else {
                val entity = response.get(AdSwitchEntity::class.java)
                // Only a status equal to the string "0" gives true; a null or other status gives
                // false, and an error while reading the entity lands in the catch.
                Constants.AD_SWITCH_STATE = "0" == entity.status
                AdSwitchLiveData.liveData.postValue(true)
            }
        } catch (e: Throwable) {
            Constants.AD_SWITCH_STATE = false
            AdSwitchLiveData.liveData.postValue(true)
        }
    }
}
