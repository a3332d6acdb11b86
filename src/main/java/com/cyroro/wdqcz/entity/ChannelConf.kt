/*
 * Parcelable pair of channel and version strings, both empty by default.
 */
package com.cyroro.wdqcz.entity

import android.os.Parcelable

import com.mivono.data_core.model.BaseBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelConf(
    var channel: String ="",
    var version: String="",
):BaseBean(), Parcelable
