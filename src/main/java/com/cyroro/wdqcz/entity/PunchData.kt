/*
 * Gson-mapped model of punch-in progress: active days, target, today's count, friends count and an
 * item list.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Gson fills itemList from key productList, or from activetList when only that key is sent;
 * nullable types accept explicit nulls.
 */
data class PunchData(
    @SerializedName("activeDays")
    val activeDays: Int? = 0,
    @SerializedName(value = "productList", alternate = ["activetList"])
    val itemList: List<Item>? = listOf(),
    @SerializedName("target")
    val target: Int? = 0,
    @SerializedName("todayCount")
    val todayCount: Int? = 0,
    @SerializedName("friendsCount")
    val friendsCount: Int? = 0,
) : BaseBean()
