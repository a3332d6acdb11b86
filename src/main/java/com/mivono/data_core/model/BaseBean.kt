package com.mivono.data_core.model

/** Base type of the app's entities. */
open class BaseBean
