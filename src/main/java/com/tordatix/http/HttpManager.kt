/*
 * Lazily builds one client and one Retrofit from baseUrl and config, so both are fixed by whatever
 * values hold at their first read. The client's interceptor swaps the origin of each request when
 * the redirect property is set.
 */
package com.tordatix.http

import com.google.gson.Gson
import com.tordatix.base.config.HttpConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * One OkHttp client and Retrofit for the app. When the JVM property "http.redirect" holds an
 * origin (e.g. http://127.0.0.1:8080), every request goes there with its path and query kept.
 */
object HttpManager {

    const val REDIRECT = "http.redirect"

    val gson = Gson()

    var baseUrl = "https://api.host.example/"
        private set

    private var config = HttpConfig()

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(config.timeOut, TimeUnit.SECONDS)
            .readTimeout(config.timeOut, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                // The property is read on each request. A malformed value makes toHttpUrl throw,
                // and an origin without a port uses the scheme's default, such as 443 for https.
                val origin = System.getProperty(REDIRECT)?.toHttpUrl()
                    ?: return@addInterceptor chain.proceed(request)
                chain.proceed(
                    request.newBuilder().url(
                        request.url.newBuilder().scheme(origin.scheme).host(origin.host).port(origin.port).build()
                    ).build()
                )
            }
            .build()
    }

    val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).build()
    }

    /**
     * Must run before okHttpClient or retrofit is first read; later calls change fields the built
     * objects no longer read.
     */
    fun init(baseUrl: String, config: HttpConfig) {
        this.baseUrl = baseUrl
        this.config = config
    }
}
