package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

/** The withdraw page: balance (in 1/10000 units) and the products that can be cashed. */
data class WithdrawData(
    var amount: Long? = 0,
    var itemList: List<Product>? = null
) : BaseBean()
