/*
 * Read-only holder of five strings; Serializable, so Java serialization can carry it whole.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

data class Info(
    val buyurl: String,
    val desc: String,
    val imgUrl: String,
    val source: String,
    val text: String
) : Serializable
