/*
 * Pairs a name with a URL; toString joins both with decoded text and a closing parenthesis.
 */
package com.cyroro.wdqcz.business.market.open

import crypto.StringDecoder

data class MData(val name: String, val url: String) {
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url + ")"
    }
}
