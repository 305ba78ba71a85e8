/*
 * Pairs a String id with its describ text, and both can be reassigned.
 */
package com.talrivel.cartoon.bean

data class WatermarkBean(
    var id:String,
    var describ:String
)
