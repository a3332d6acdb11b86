/*
 * Wraps a single required integer city code with no default.
 */
package com.cyroro.wdqcz.entity

data class CityCode (
    var cityCode:Int
)
