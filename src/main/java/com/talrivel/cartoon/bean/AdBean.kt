/*
 * Ad request payload: device udid required, other fields default empty.
 */
package com.talrivel.cartoon.bean

data class AdBean(
    val udid: String,
    val id: String = "",
    var processType: String = "",
    var bgId: String = ""
)
