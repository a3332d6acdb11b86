/*
 * Shares one Gson for the app's JSON; toEntity gives null instead of throwing when the text cannot
 * be parsed into the type.
 */
package com.mivono.data_core.helper

import com.google.gson.Gson

object GsonHelper {
    val gson = Gson()

    fun toJson(value: Any?): String? = gson.toJson(value)

    fun <T> toEntity(json: String?, type: Class<T>): T? = try {
        gson.fromJson(json, type)
    } catch (e: RuntimeException) {
        null
    }
}
