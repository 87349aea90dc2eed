/*
 * Requests notification info through the shared Kue HTTP client. getNotifyInfo hands the parsed
 * entity to the caller's LiveData only when the response code is 0. Any other code is only logged,
 * together with the code.
 */
package com.cyronia.common.repository

import androidx.lifecycle.MutableLiveData
import com.cyronia.common.Kue
import com.cyronia.common.data.NotifyInfoEntity
import configs.get
import configs.getCode
import configs.getHttp
import helpers.EventTracker

object NotifyRepository {

    fun getNotifyInfo(result: MutableLiveData<NotifyInfoEntity>) {
        EventTracker.log("user_action", listOf("notification", "request", "start"))
        Kue.instance().getHttp().get {
            url = "/outer/notify/info"
            then {
                // A code of 0 is treated as success. With any other code, result is never updated.
                if (it.getCode() == 0) {
                    // postValue lets the callback deliver from any thread.
                    result.postValue(it.get<NotifyInfoEntity>())
                    EventTracker.log("user_action", listOf("notification", "request", "success"))
                } else {
                    EventTracker.log("user_action", listOf("notification", "request", "fail", it.getCode().toString()))
                }
            }
        }
    }

    fun notifyReport() {
        Kue.instance().getHttp().get { }
    }

}
