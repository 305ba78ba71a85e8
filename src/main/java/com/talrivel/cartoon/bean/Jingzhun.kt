/*
 * Read-only pair of strings; being Serializable, Java serialization can carry it whole.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

data class Jingzhun(
    val jzButton: String,
    val jzDesc: String
) : Serializable
