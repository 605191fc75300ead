package com.tordatix.core.request

import com.tordatix.core.api.CoreService
import com.tordatix.http.HttpManager
import com.tordatix.http.request.HttpRequest
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val coreService: CoreService by lazy { HttpManager.retrofit.create(CoreService::class.java) }

/**
 * Sends the request through CoreService: GET params go into the query string, POST params into the
 * form body.
 */
suspend fun HttpRequest.execute(service: CoreService): Response<ResponseBody> =
    if (method == "POST") {
        // Any method other than exactly "POST" falls through to GET. params is copied into a fresh
        // HashMap for the form body.
        service.doPost(url, headers, HashMap(params))
    } else {
        val query = url.toHttpUrl().newBuilder()
        // Each value goes in as its toString(), so a null value becomes the text "null".
        params.forEach { (key, value) -> query.addQueryParameter(key, value.toString()) }
        service.doGet(headers, query.build().toString())
    } ?: throw IOException("no response")

/**
 * Executes on the IO dispatcher and reads the whole body.
 */
suspend fun HttpRequest.executeString(): String = withContext(Dispatchers.IO) {
    // The body is read on the IO dispatcher too, and a null body throws an IOException instead of
    // returning "".
    execute(coreService).body()?.string() ?: throw IOException("request body is null")
}
