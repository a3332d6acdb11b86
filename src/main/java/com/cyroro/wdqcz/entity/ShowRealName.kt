package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

/**
 * 实名认证显示信息
 * @property isShow 是否显示实名
 * @property adultSymbol 是否成年人标志
 * @property isChannelMatch 渠道是否匹配
 */
data class ShowRealName(
    var    isShow:Boolean,var adultSymbol:Boolean?=null,var isChannelMatch:Boolean=false
):BaseBean()
