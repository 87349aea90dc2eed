/*
 * A notification's title and content; data-class equality lets the tests compare results by value.
 */
package com.cyronia.common.data

data class NotifyInfoEntity(val title: String, val content: String)
