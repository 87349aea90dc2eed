/*
 * Tests NotifyRepository, UserInfoSendCallback and AdSwitchCallback against a MockWebServer.
 * Answers are queued in order, and requests are read back to see which paths were called. Results
 * are watched through LiveData and Constants, with await giving the main looper time to deliver
 * them.
 */
package com.cyronia.common.repository

import androidx.lifecycle.MutableLiveData
import com.cyronia.common.Kue
import com.cyronia.common.await
import com.cyronia.common.data.NotifyInfoEntity
import com.cyronia.common.livedata.AdSwitchLiveData
import com.cyronia.common.livedata.HttpResponseLiveData
import com.cyronia.common.repository.http.okhttp.HttpResponse
import configs.Constants
import configs.getHttp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The shared client is a single lazy object, so its base URL must be reset to each new
        // server port.
        Kue.instance().getHttp().configs { baseUrl = "http://localhost:${server.port}" }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun answer(body: String) = server.enqueue(MockResponse().setBody(body))

    @Test
    fun notifyInfoIsPostedForCodeZeroOnly() {
        val result = MutableLiveData<NotifyInfoEntity>()
        answer("""{"code": 0, "data": {"title": "t", "content": "c"}}""")
        NotifyRepository.getNotifyInfo(result)
        assertTrue(await { result.value == NotifyInfoEntity("t", "c") })
        assertEquals("/outer/notify/info", server.takeRequest().path)
        answer("""{"code": 1, "data": {"title": "x", "content": "y"}}""")
        NotifyRepository.getNotifyInfo(result)
        // Nothing may change within 500 ms: a code-1 answer must leave the earlier value in place.
        assertFalse(await(500) { result.value != NotifyInfoEntity("t", "c") })
    }

    @Test
    fun notifyReportReachesTheBaseUrl() {
        answer("""{"code": 1}""")
        NotifyRepository.notifyReport()
        // notifyReport is expected to request the bare base URL, path "/".
        assertEquals("/", server.takeRequest(5, SECONDS)?.path)
    }

    @Test
    fun userInfoAnswerIsPostedAndOnlyCodeZeroRegistersTheApp() {
        // One queued answer serves the register call made for code 0; code 1 must send no request,
        // so takeRequest times out with null.
        answer("""{"code": 0}""")
        for (code in listOf(0, 1)) {
            val response = HttpResponse("""{"code": $code}""")
            UserInfoSendCallback(response)
            // Identity check: the very same response object must be posted.
            assertTrue(await { HttpResponseLiveData.liveData.value === response })
            assertEquals(if (code == 0) "/outer/app/register" else null, server.takeRequest(2, SECONDS)?.path)
        }
    }

    @Test
    fun adSwitchIsOnOnlyForCodeZeroWithStatusZero() {
        for ((body, on) in listOf(
            """{"code": 0, "data": {"status": "0"}}""" to true,
            """{"code": 0, "data": {"status": "1"}}""" to false,
            """{"code": 1, "data": {"status": "0"}}""" to false,
            """{"data": {"status": "0"}}""" to false,
            "not json" to false,
        )) {
            // Starts from the opposite state, so each case must set it.
            Constants.AD_SWITCH_STATE = !on
            AdSwitchLiveData.liveData.value = null
            AdSwitchCallback(HttpResponse(body))
            // The LiveData turns true after every answer, even a bad one; the state itself is
            // checked in AD_SWITCH_STATE.
            assertTrue(await { AdSwitchLiveData.liveData.value == true })
            assertEquals(body, on, Constants.AD_SWITCH_STATE)
        }
    }
}
