package com.tordatix.base.config

/**
 * HTTP client settings; timeOut is in seconds.
 */
data class HttpConfig(val timeOut: Long = 15)
