/*
 * Reward amount paired with its target, both defaulting to zero.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

data class PunchReward(
    var reward: Int? = 0,
    var target: Int = 0
) : BaseBean()
