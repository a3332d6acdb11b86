/*
 * Holds a version check result; every text field defaults to null and force defaults to false.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

data class VersionCheckEntity(
    var version: String? = null,
    var desc: String? = null,
    var downloadUrl: String? = null,
    var force: Boolean = false // a forced update (OverlayUpdateMust)
) : BaseBean()
