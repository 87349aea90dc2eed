/*
 * Exposes the device's connectivity as one app-wide Boolean LiveData. The init block publishes the
 * current state once on the main thread. While the LiveData has active observers, a connectivity
 * broadcast receiver re-runs isNetworkConnected and pushes the result only when it differs from
 * the stored value.
 */
package com.cyronia.common.livedata

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import com.cyronia.common.BaseActivity
import com.cyronia.common.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object NetWorkStateLiveData : MutableLiveData<Boolean>() {
    init {
        // Publish the initial connectivity state on the main thread
        GlobalScope.launch(Dispatchers.Main) {
            value = isNetworkConnected()
        }
    }
    /**
     * Returns false while BaseApplication has no instance; otherwise connected means an active
     * network exists and reports isConnected.
     */
    fun isNetworkConnected(): Boolean {
        val application = BaseApplication.instance() ?: return false
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
    /**
     * Remembers the registering context so onInactive unregisters from that same context.
     */
    private var receiverContext: Context? = null
    override fun onActive() {
        super.onActive()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // If no activity is current, the context is null, nothing is registered, and changes go
        // unseen until the next onActive.
        receiverContext = BaseActivity.currentActivity()?.applicationContext
        receiverContext?.registerReceiver(networkReceiver, filter)
    }
    override fun onInactive() {
        super.onInactive()
        receiverContext?.unregisterReceiver(networkReceiver)
    }
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val state = isNetworkConnected()
            // Repeated broadcasts with an unchanged state, e.g. true then true, leave observers
            // un-notified.
            if (state != value) {
                value = state
            }
        }
    }
}
