/*
 * Friend summary extending BaseBean. Both conversion methods divide the integer tribute counts by
 * 10000 for display.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

data class Friends(
    var nickName: String ="",
    var image: String? =null,
    var state: Int = 0,
    var tribute: Int = 0,
    var totalTribute: Int = 0,
    var videoCount: Int = 0,
    var videoTarget: Int = 0,
    var createTime : Long =0
) :BaseBean(){
    // 显示总酬勤
    fun convertTotalUnit(): Float {
        // Dividing by a Float gives a fractional result, so 15000 gives 1.5 rather than truncating
        // to 1.
        return totalTribute.div(10000f)
    }
    // 显示酬勤
    fun convertUnit(): Float {
        return tribute.div(10000f)
    }
}
