package com.mivono.data_core.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** The common request headers: every call carries each entry that has a name and a value. */
object Common : Interceptor {
    val headers: MutableMap<String, String?> = LinkedHashMap()

    fun init(app: String, first: String, second: String) {
        headers["app"] = app
        headers["first"] = first
        headers["second"] = second
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((k, v) in headers.toMap()) {
            if (k.isNotEmpty() && v != null) builder.header(k, v)
        }
        return chain.proceed(builder.build())
    }
}
