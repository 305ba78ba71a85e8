/*
 * Immutable, Java-serializable set of texts: three titles, a string list, description, button and
 * detail.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

data class Pay(
    val payTitle: String,
    val payTitle2: String,
    val payTitle3: String,
    val payList: List<String>,
    val payDesc: String,
    val payButton: String,
    val payDetail: String
) : Serializable
