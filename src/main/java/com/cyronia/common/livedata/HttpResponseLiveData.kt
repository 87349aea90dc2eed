/*
 * Shared holder for a posted HttpResponse; the tests expect UserInfoSendCallback to post its
 * response here.
 */
package com.cyronia.common.livedata

import androidx.lifecycle.MutableLiveData
import com.cyronia.common.repository.http.okhttp.HttpResponse

object HttpResponseLiveData {
    val liveData = MutableLiveData<HttpResponse>()
}
