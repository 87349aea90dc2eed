package com.cyronia.common

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [done] holds, for five seconds at most. */
fun await(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return done()
}
