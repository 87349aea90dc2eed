/*
 * Drives BaseUrlRepository.config() against a MockWebServer that answers by path. Main is tried
 * first and spare when main fails, and DomainStatusLiveData must end true in every case. Each
 * failure kind is tried on main, and then on both, and a later request must go under the new shell
 * URL.
 */
package com.cyronia.common.repository

import androidx.lifecycle.MutableLiveData
import com.cyronia.common.await
import com.cyronia.common.livedata.DomainStatusLiveData
import configs.API
import configs.Constants
import configs.H5
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class BaseUrlRepositoryTest {
    private val server = MockWebServer()
    private val answers = mutableMapOf<String, MockResponse>()
    /**
     * Three ways to break a lookup at a path: status 500, a code-0 answer whose data has no hosts,
     * or replacing that URL with text that is not a URL.
     */
    private val failures = listOf<(String) -> Unit>(
        { answers[it] = MockResponse().setResponseCode(500) },
        { answers[it] = MockResponse().setBody("""{"code": 0, "data": {}}""") },
        { if (it == "/main") API.MAIN_URL = "not a url" else API.SPARE_URL = "not a url" },
    )

    /**
     * shell points back at this server under /name, so a base URL change shows in the paths of
     * later requests.
     */
    private fun hosts(name: String) = MockResponse().setBody("""{"code": 0, "data": {"hosts": {"ssp": "$name-ssp",
        "popup": "$name-popup", "game": "$name-game", "shell": "${server.url("/$name")}"}}}""")

    private fun load(setUp: () -> Unit) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answers[request.path]!!
        }
        API.MAIN_URL = server.url("/main").toString()
        API.SPARE_URL = server.url("/spare").toString()
        // A marker that shows whether the host values were replaced.
        Constants.BASE_AD_API = "before"
        // Cleared so the await below sees this run's true, not one left by an earlier load.
        DomainStatusLiveData.value = null
        setUp()
        BaseUrlRepository.config()
        assertTrue(await { DomainStatusLiveData.value == true })
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun mainHostsAreTakenAndTheSharedClientMovesToShell() {
        load { answers["/main"] = hosts("main") }
        assertEquals(listOf("main-ssp", "main-popup", "main-game", server.url("/main").toString()),
            listOf(Constants.BASE_AD_API, Constants.REALIZATION_API, H5.GAME_URL, API.BASE_URL))
        answers["/main/outer/notify/info"] = MockResponse().setBody("""{"code": 1}""")
        NotifyRepository.getNotifyInfo(MutableLiveData())
        // takeRequest returns requests in order: first the host lookup, then the notify call under
        // /main.
        assertEquals("/main", server.takeRequest().path)
        assertEquals("/main/outer/notify/info", server.takeRequest(5, SECONDS)?.path)
    }

    @Test
    fun spareHostsAreTakenWhenMainFails() {
        for (failure in failures) {
            load {
                answers["/spare"] = hosts("spare")
                failure("/main")
            }
            assertEquals("spare-ssp", Constants.BASE_AD_API)
        }
    }

    @Test
    fun trueIsPostedWhenBothFail() {
        for (failure in failures) {
            load {
                // Main always fails with a 500 here, while spare fails in each of the three ways
                // in turn.
                failures[0]("/main")
                failure("/spare")
            }
            // Neither lookup gave hosts, so the marker stays.
            assertEquals("before", Constants.BASE_AD_API)
        }
    }
}
