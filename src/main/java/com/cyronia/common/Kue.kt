/*
 * A singleton whose instance() returns itself, giving extensions such as getHttp a receiver.
 */
package com.cyronia.common

object Kue {
    fun instance() = this
}
