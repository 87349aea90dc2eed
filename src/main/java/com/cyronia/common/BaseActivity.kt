/*
 * Holds whichever BaseActivity resumed last; a pause clears it only if that same activity is still
 * the current one.
 */
package com.cyronia.common

import android.app.Activity

open class BaseActivity : Activity() {
    override fun onResume() {
        super.onResume()
        current = this
    }

    override fun onPause() {
        super.onPause()
        if (current === this) current = null
    }

    companion object {
        private var current: BaseActivity? = null
        fun currentActivity() = current
    }
}
