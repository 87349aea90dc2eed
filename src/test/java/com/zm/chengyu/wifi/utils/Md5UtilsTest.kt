/*
 * Pins Md5Utils.md5 to lowercase hexadecimal digests, and expects an empty string for null or
 * empty input.
 */
package com.zm.chengyu.wifi.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Md5UtilsTest {
    @Test
    fun md5() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"))
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Utils.md5("a"))
        assertEquals("", Md5Utils.md5(null))
        // Empty input gives an empty string, not the digest of zero bytes.
        assertEquals("", Md5Utils.md5(""))
    }
}
