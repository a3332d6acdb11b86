package com.mivono.data_core.model

/** The server's answer: [code] 200 is success, [data] the payload. */
class BaseEntity<T>(val code: Int = 0, val message: String? = null, val data: T? = null)
