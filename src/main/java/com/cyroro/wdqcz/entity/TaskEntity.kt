/*
 * Groups a Task list with gold, redBag and canCash values, all nullable.
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

data class TaskEntity(var taskList: List<Task>? = null,var gold:Int?=0,var redBag:Int?=0,var canCash:CanCash?=null):BaseBean()
