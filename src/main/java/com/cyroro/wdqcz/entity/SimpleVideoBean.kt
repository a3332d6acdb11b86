/*
 * Holds one video entry that Gson fills from JSON and that can be written to an Android Parcel.
 */
package com.cyroro.wdqcz.entity

import android.os.Parcelable
import crypto.StringDecoder
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Gson also accepts "appName" for name and "videoUrl" for url.
 */
@Parcelize
data class SimpleVideoBean(
    var id:String=StringDecoder.decode(byteArrayOf(), byteArrayOf()),@SerializedName(alternate = ["appName"], value = "name") var name:String="",var thumb:String="",@SerializedName(alternate = ["videoUrl"], value = "url") var url:String=""
):Parcelable
