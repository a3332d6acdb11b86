package app.system

import crypto.StringDecoder

object Preconditions {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun checkPair(firstArg: String, tag: String = TAG) {
        // Nothing is done beyond the parameters' null checks.
    }

    fun checkSingle(firstArg: String) {
        // Nothing is done beyond the parameter's null check.
    }
}
