/*
 * Adds an HTTP Basic Authorization header to every request passing through this OkHttp
 * interceptor.
 */
package com.brivano.ls.lib.api.embedded

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

open class BasicAuth(username: String, password: String) : Interceptor {

    /**
     * Encoded once at construction, so all requests reuse the same header value.
     */
    private val credentials = Credentials.basic(username, password)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val authenticatedRequest: Request = request.newBuilder()
            .addHeader("Authorization", credentials).build()
        return chain.proceed(authenticatedRequest)
    }
}
