/*
 * Mirrors the hosts object of a domain answer as four address strings.
 */
package com.cyronia.common.data

data class BaseUrlEntity(val hosts: Hosts) {
    data class Hosts(val ssp: String, val popup: String, val game: String, val shell: String)
}
