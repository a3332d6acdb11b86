/*
 * Parcelable config holding a separate Permission for location, storage and phone, each defaulting
 * to both flags true, while channel and version default to empty strings.
 */
package com.cyroro.wdqcz.entity

import android.os.Parcelable
import com.mivono.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionConf(
    var channel: String = "",
    var version: String = "",
    var location: Permission = Permission(),
    var storage: Permission = Permission(),
    var phone: Permission = Permission()
) : BaseBean(), Parcelable
