/*
 * A single-method callback that hands back one value of type T.
 */
package com.mivono.base.call

fun interface DCall<T> {
    fun back(value: T)
}
