/*
 * Holds a barrage user's nickname, which is non-null, and a nullable photo URL, both defaulting to
 * empty.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

data class BarrageModel(
    var nickName: String = "",
    var photoUrl: String? = ""
) : BaseBean()
