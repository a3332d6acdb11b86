/*
 * Holds a showTime and a disapTime as Long values, both defaulting to 0.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

data class Box(var disapTime: Long = 0, var showTime: Long = 0) : BaseBean()
