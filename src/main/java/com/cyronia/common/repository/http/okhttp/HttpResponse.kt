package com.cyronia.common.repository.http.okhttp

/**
 * The body of a 2xx answer; configs.getCode() and configs.get() read it.
 */
class HttpResponse(val body: String)
