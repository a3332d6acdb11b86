/*
 * Parcelable bag settings: an integer list, a time, and a map.
 */
package com.cyroro.wdqcz.entity

import android.os.Parcelable

import com.mivono.data_core.model.BaseBean

import java.util.TreeMap

import kotlinx.parcelize.Parcelize

@Parcelize
data class CircleBags(
    var ad: MutableList<Int>?=null,
    var circleTime:Int= 0 ,
    var noad:TreeMap<String,Int>?=null
) : BaseBean(), Parcelable
