/*
 * A single-method callback with no argument, usable as a Kotlin lambda.
 */
package com.mivono.base.call

fun interface Call {
    fun call()
}
