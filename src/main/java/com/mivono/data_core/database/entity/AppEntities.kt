package com.mivono.data_core.database.entity

/** One stored row: a JSON [entity] under its [key]. */
data class AppEntities(val key: String, val entity: String)
