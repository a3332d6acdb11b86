/*
 * Holds barrage content text and an image string, both nullable and defaulting to empty.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

data class BarrageEntity(
    var content: String? = "",
    var image: String? = ""
) : BaseBean()
