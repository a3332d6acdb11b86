package com.cyroro.wdqcz.entity

import android.os.Parcelable
import crypto.StringDecoder
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c

@Parcelize
data class SimpleVideoBean(
    var id:String=StringDecoder.decode(byteArrayOf(), byteArrayOf()),@c(alternate = ["appName"], value = "name") var name:String="",var thumb:String="",@c(alternate = ["videoUrl"], value = "url") var url:String=""
):Parcelable
