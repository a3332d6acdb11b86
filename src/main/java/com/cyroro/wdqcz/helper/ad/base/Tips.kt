/*
 * Holds one tip's text, its colour string and a newline flag.
 */
package com.cyroro.wdqcz.helper.ad.base

import com.mivono.data_core.model.BaseBean

data class Tips(
    var content: String,
    var color: String,
    var newline: Boolean,
): BaseBean()
