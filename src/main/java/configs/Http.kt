/*
 * Supplies the one shared KueOkHttp and reads the JSON envelope of its answers: code as an
 * integer, and data mapped by Gson to a given class.
 */
package configs

import com.cyronia.common.Kue
import com.cyronia.common.repository.http.okhttp.HttpResponse
import com.cyronia.common.repository.http.okhttp.KueOkHttp
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Lazy, so the base URL is copied from API.BASE_URL only on first use.
 */
private val http by lazy { KueOkHttp().configs { baseUrl = API.BASE_URL } }
private val gson = Gson()

/** The one shared client. */
fun Kue.getHttp() = http

private fun HttpResponse.json() = JsonParser.parseString(body).asJsonObject

/**
 * Null when the code is absent; a body that is not a JSON object throws.
 */
fun HttpResponse.getCode(): Int? = json().get("code")?.asInt

fun <T> HttpResponse.get(type: Class<T>): T = gson.fromJson(json().get("data"), type)

inline fun <reified T> HttpResponse.get(): T = get(T::class.java)
