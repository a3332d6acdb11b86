/*
 * Mutable counter plus last-record string, defaulting to zero and empty.
 */
package com.cyroro.wdqcz.entity

data class CircleRecord(
    var curCount:Int= 0,
    var lastRecord:String="",
)
