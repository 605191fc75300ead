package com.tordatix.http.request

import kotlinx.coroutines.Deferred

/**
 * A request being built: GET params go into the query string, POST params into the form body.
 */
class HttpRequest(val method: String, val url: String) {
    /**
     * Keeps the order parameters were added in. A repeated key replaces its value but keeps its
     * first position.
     */
    val params = LinkedHashMap<String, Any>()
    val headers = HashMap<String, String>()

    /**
     * The running call, kept so that its owner can cancel it.
     */
    var deferred: Deferred<*>? = null
}

/**
 * Returns the receiver as its own type, so calls chain on subclasses too.
 */
fun <T : HttpRequest> T.addParam(key: String, value: Any): T = apply { params[key] = value }

fun <T : HttpRequest> T.addHeader(key: String, value: String): T = apply { headers[key] = value }
