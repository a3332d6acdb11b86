/*
 * Holds counts, amounts and text fields parsed from JSON; three float fields are scaled down
 * whenever read.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

import com.google.gson.annotations.SerializedName

class InviteDataModel : BaseBean() {
    var amount = 0f
    var friendCount = 0

    var income = 0f
    /** 分润 */
    var discipleTribute = 0f
        get() = field / 10000f
    // Getters return the stored value divided by 10000
    var apprenTribute =  0f
        get() = field / 10000f

    /**
     * A stored 25000 reads as 2.5; setters store unscaled, so writing 2.5 then reading gives
     * 0.00025.
     */
    var yearIncome = 0f
        get() = field / 10000f

    var newCoopConf: StepReward? = null
    var invited = false

    // 师傅昵称
    var masterNick: String? = null

    // 师傅头像
    var masterImage: String? = null

    // 邀请状态
    var onceState: Int = 0
    var validPrenticeDesc: String? = null
    var friendDiff = 0
    var friendDiffReward = 0
    // 单次邀请有效次数
    @SerializedName(value = "validCondition", alternate = ["validVideoNum"])
    var validCondition = 0
    var maxProfit = 48f
    var onceReward: OnceReward? = null
}
