/*
 * Wraps Android's debug log under a tag fixed when tag() builds the logger.
 */
package com.cyronia.common.util

import android.util.Log

class AppLog private constructor(private val tag: String) {
    fun log(msg: String) {
        Log.d(tag, msg)
    }

    companion object {
        fun tag(tag: String) = AppLog(tag)
    }
}
