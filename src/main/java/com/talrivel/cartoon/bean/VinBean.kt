/*
 * Groups three mutable String fields, and data class equality compares each one.
 */
package com.talrivel.cartoon.bean

data class VinBean(
    var plateNumber:String,
    var vin:String,
    var engineno:String
)
