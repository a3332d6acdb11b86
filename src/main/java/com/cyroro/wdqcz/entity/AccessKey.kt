/*
 * Holds an access key in a data bean whose toString joins a decoded prefix, the key and a closing
 * parenthesis, so a null key prints as "null".
 */
package com.cyroro.wdqcz.entity

import com.mivono.data_core.model.BaseBean

import crypto.StringDecoder

data class AccessKey(
    var accessKey: String? = null
): BaseBean(){
    override fun toString(): String =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + accessKey + ")"

}
