/*
 * Holds an ad reward bean read by Gson. red is read from the JSON name "bags" and gold from
 * "gold". reward comes from "reward", or from "redBag" as an alternate name, and saving keeps its
 * own name. toString joins decoded labels with the four values and ends with a closing
 * parenthesis.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

import crypto.StringDecoder

import com.google.gson.annotations.SerializedName

data class AdReward(
    @SerializedName("bags")
    var red: Int = 0,
    @SerializedName("gold")
    var gold: Int = 0,
    @SerializedName(alternate = ["redBag"], value = "reward")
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
