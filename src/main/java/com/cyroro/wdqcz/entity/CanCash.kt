/*
 * Holds two nullable integer cash amounts, each defaulting to zero.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

data class CanCash(
    var bagCash: Int?=0,
    var goldCash: Int?=0
) : BaseBean()
