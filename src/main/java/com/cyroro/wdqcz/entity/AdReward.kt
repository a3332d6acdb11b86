package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

import crypto.StringDecoder

import com.google.gson.annotations.SerializedName as c

data class AdReward(
    @c("bags")
    var red: Int = 0,
    @c("gold")
    var gold: Int = 0,
    @c(alternate = ["redBag"], value = "reward")
    val reward:Int? = 0,
    val saving:Int? = 0
) : BaseBean() {
    override fun toString(): String {
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + red + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + gold + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + reward + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + saving + ")"
    }
}
