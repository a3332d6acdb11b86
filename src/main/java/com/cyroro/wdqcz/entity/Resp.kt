package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

data class Resp(//The ? after the type name allows the variable to accept null values
    var message: String?,
    var success: Boolean?
) : BaseBean()
