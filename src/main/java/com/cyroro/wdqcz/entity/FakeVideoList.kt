/*
 * Groups SimpleVideoBean items with the dsp string, videoType and recentDayNum, each given a
 * default.
 */
package com.cyroro.wdqcz.entity

import kotlin.collections.emptyList

data class FakeVideoList(
    var list : List<SimpleVideoBean> = emptyList(),
    var dsp : String = "",
    var videoType : Int = 1,
    var recentDayNum : Int = 7
)
