/*
 * Holds step reward settings that Gson reads from snake_case JSON keys, and can be written to a
 * Parcel.
 */
package com.cyroro.wdqcz.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Keys absent from JSON leave an empty range and zero limits.
 */
@Parcelize
data class StepReward(
    @SerializedName("first_step_reward") var firstRange:List<Int> = listOf(),
    @SerializedName("first_step_show") var firstLimit:Int=0,
    @SerializedName("second_step_show") var secondLimit:Int=0
):Parcelable
