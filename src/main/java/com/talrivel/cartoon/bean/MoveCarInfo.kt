/*
 * Six mutable string fields; price and id stay text, so nothing here parses numbers.
 */
package com.talrivel.cartoon.bean

data class MoveCarInfo(
    var id: String,
    var name: String,
    var price: String,
    var msg: String,
    var attr: String,
    var descr: String
)
