package com.mivono.data_core.helper

import com.mivono.data_core.interceptor.Common
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetHelper {
    /** The system property that gives the server's base URL; the app's own hosts are hidden. */
    const val BASE_URL_PROPERTY = "wdqcz.baseUrl"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    /** A Retrofit on [url] resolved against the base URL (an empty [url] is the base URL itself). */
    fun newRetrofit(url: String): Retrofit {
        val base = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
        val client = OkHttpClient.Builder()
            .addInterceptor(Common)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(base.resolve(url) ?: base)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonHelper.gson))
            .build()
    }
}
