/*
 * Holds a raw response body; the JSON helpers in configs parse it each time they are called.
 */
package com.cyronia.common.repository.http.okhttp

class HttpResponse(val body: String)
