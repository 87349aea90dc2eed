/*
 * Test helper that lets work posted to the main looper run while it waits on other threads.
 */
package com.cyronia.common

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [done] holds, for [millis] at most. */
fun await(millis: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    // Checked again after the loop, so false means the deadline passed; await(200) { false } just
    // idles for 200 ms.
    return done()
}
