/*
 * One shared ad switch signal; the tests expect true after any answer, while the state itself goes
 * to Constants.AD_SWITCH_STATE.
 */
package com.cyronia.common.livedata

import androidx.lifecycle.MutableLiveData

object AdSwitchLiveData {
    val liveData = MutableLiveData<Boolean>()
}
