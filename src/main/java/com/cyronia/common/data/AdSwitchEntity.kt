/*
 * Holds the ad switch status, kept as a string rather than a number.
 */
package com.cyronia.common.data

data class AdSwitchEntity(val status: String)
