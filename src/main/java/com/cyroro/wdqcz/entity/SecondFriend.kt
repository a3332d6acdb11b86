/*
 * Mutable disciple record; the tributeValue getter divides the stored float by 10000, so 25000
 * reads as 2.5.
 */
package com.cyroro.wdqcz.entity

class SecondFriend {
    var discipleId: Int = 0
    var createTime: Long = 0
    var status: Int = 0
    // Stored in units of 1/10000
    var tributeValue: Float = 0f
        get() = field / 10000f
    var discipleImg: String? = null
    var discipleName: String? = null
    var grandMasterId: Int = 0
}
