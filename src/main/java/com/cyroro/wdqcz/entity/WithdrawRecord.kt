package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

/** One withdrawal: amount and "date time". */
data class WithdrawRecord(
    var amount: Long? = 0,
    var createTime: String? = null
) : BaseBean()
