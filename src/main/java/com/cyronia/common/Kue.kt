package com.cyronia.common

/**
 * The app's shared core; configs.getHttp() gives its HTTP client.
 */
object Kue {
    fun instance() = this
}
