/*
 * Stores the application object when it is created, so instance() returns null until onCreate
 * runs.
 */
package com.cyronia.common

import android.app.Application

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private var instance: BaseApplication? = null
        fun instance() = instance
    }
}
