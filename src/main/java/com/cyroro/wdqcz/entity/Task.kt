/*
 * Holds one task's fields as a BaseBean data class. parseExtra fills target and count from the
 * JSON text in extra, so callers must call it before those two fields mean anything.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean
import crypto.StringDecoder
import org.json.JSONException
import org.json.JSONObject

data class Task(var desc:String?="",
                var extra:String?="",
                var rewardMax:Int=0,
                var rewardMin:Int=0,
                var state:Int=0,
                var taskId:Int=0,
                var taskTimes:Int?=0,
                var title:String?="",
                var type:String = "",
                var target:Int=0,
                var count:Int=0
):BaseBean(){
    // Reads target and count from the JSON held in extra
    fun parseExtra(){
        try {
            // If extra is null, nothing is parsed and target and count keep their previous values.
            extra?.run {
                // Malformed text throws JSONException here, which is caught below, leaving both
                // fields unchanged.
                val jsonObject = JSONObject(this)
                // The keys come from StringDecoder, and optInt yields 0 when a key is absent or
                // not numeric.
                target = jsonObject.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                count = jsonObject.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
