/*
 * Six mutable String fields; lng and lat are text, so numeric use needs parsing first.
 */
package com.talrivel.cartoon.bean

data class Wash(
    var name:String,
    var address:String,
    var distance:String,
    var lng:String,
    var lat:String,
    var telephone:String
)
