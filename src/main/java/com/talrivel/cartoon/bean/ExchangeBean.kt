/*
 * Pairs a description text with a type code, and both fields stay mutable.
 */
package com.talrivel.cartoon.bean

data class ExchangeBean (
    var desc: String,
    var typeCode: String
)
