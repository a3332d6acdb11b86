/*
 * Holds a single mutable flag for whether game voice is on.
 */
package com.cyroro.wdqcz.entity

data class GameVoice(
    var on: Boolean
)
