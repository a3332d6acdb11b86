/*
 * Parcelable pair of flags for one permission; force and apply both default to true.
 */
package com.cyroro.wdqcz.entity

import android.os.Parcelable
import com.mivono.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class Permission(
    var force: Boolean = true, // 是否强制
    var apply: Boolean = true // 是否申请
) : BaseBean(), Parcelable
