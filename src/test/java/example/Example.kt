/*
 * Runs the startup path once: it sets up an activity, prints network state as observed, loads
 * hosts, fetches a notification and sends a report.
 */
package example

import androidx.lifecycle.MutableLiveData
import com.cyronia.common.BaseActivity
import com.cyronia.common.await
import com.cyronia.common.data.NotifyInfoEntity
import com.cyronia.common.livedata.DomainStatusLiveData
import com.cyronia.common.livedata.NetWorkStateLiveData
import com.cyronia.common.repository.BaseUrlRepository
import com.cyronia.common.repository.NotifyRepository
import configs.API
import configs.Constants
import configs.H5
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the app against the stub server (java stubs/Server.java) and prints what came back. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun start() {
        Robolectric.buildActivity(BaseActivity::class.java).setup()
        NetWorkStateLiveData.observeForever { println("network connected: $it") }
        BaseUrlRepository.config()
        // Nothing is asserted; if a step never completes, its wait times out and the printing goes
        // on.
        await { DomainStatusLiveData.value == true }
        println("shell: ${API.BASE_URL}\nssp: ${Constants.BASE_AD_API}")
        println("popup: ${Constants.REALIZATION_API}\ngame: ${H5.GAME_URL}")
        val notify = MutableLiveData<NotifyInfoEntity>()
        NotifyRepository.getNotifyInfo(notify)
        await { notify.value != null }
        println("notification: ${notify.value}")
        NotifyRepository.notifyReport()
        // notifyReport has no result to wait for, so the test sleeps to let the request go out
        // before the test ends.
        Thread.sleep(500)
    }
}
