/*
 * Writes debug messages to the Android log only when the level is 2 or lower. The level starts at
 * 5, so nothing is logged until setLevel lowers it.
 */
package app.system

import android.util.Log
import crypto.StringDecoder

object Logger {
    @JvmField
    var level = initialLevel(false)


    /**
     * Passing false also sets the shared level to 5, in addition to returning it.
     */
    fun initialLevel(toggle:Boolean):Int
    {
     return if (toggle)1
        else {
            setLevel(5)
            5
        }
    }


    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun setLevel(newLevel: Int) {
        level = newLevel
    }

    fun logWithOtherTag(vararg args: Any?) {
        log(
        StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ), *args
        )
    }

    fun logDebug(vararg args: Any?) {
        log(
            TAG,
            *args
        )
    }

    fun log(tag: String?, vararg args: Any?) {
        if (level <= 2) {

            val message = joinArgs(*args)
            Log.d(tag, message)

        }
    }


    /**
     * A single argument becomes its toString. Two to 99 arguments are joined with the decoded
     * separator. None, or 100 or more, give an empty string.
     */
    fun joinArgs(vararg args: Any?): String {
        return when (args.size) {
            1 -> args[0].toString()
            // the elements joined with the decoded separator
            in 1..99 -> args.joinToString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            else -> ""
        }
    }
}
