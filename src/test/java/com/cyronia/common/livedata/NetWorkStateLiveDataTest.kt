/*
 * Checks NetWorkStateLiveData against Robolectric's ConnectivityManager shadow. It must start
 * empty and get a value with no observer attached, then report offline and online as broadcasts
 * arrive. Once the activity pauses and the observer is removed, no receiver may stay registered.
 */
package com.cyronia.common.livedata

import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import com.cyronia.common.BaseActivity
import com.cyronia.common.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetWorkStateLiveDataTest {
    @Test
    fun followsConnectivityWhileObserved() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Kept so the default network can be restored after going offline.
        val online = connectivity.activeNetworkInfo
        val manager = shadowOf(connectivity)
        manager.setActiveNetworkInfo(null)
        assertNull(NetWorkStateLiveData.value)
        // Idling the looper alone must produce a value, before any activity or observer exists.
        await { NetWorkStateLiveData.value != null }
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val values = mutableListOf<Boolean>()
        val observer = Observer<Boolean> { values.add(it) }
        NetWorkStateLiveData.observeForever(observer)
        manager.setActiveNetworkInfo(online)
        // The second broadcast follows no change, so it must not add another true: the expected
        // list holds only the false seen on attaching and one true.
        repeat(2) {
            controller.get().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            await(200) { false }
        }
        assertEquals(listOf(false, true), values)
        controller.pause()
        NetWorkStateLiveData.removeObserver(observer)
        // Pausing and dropping the observer must leave no registered receivers at all.
        assertEquals(listOf<Any>(), shadowOf(controller.get().application).registeredReceivers)
    }
}
