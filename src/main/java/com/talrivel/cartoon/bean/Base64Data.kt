/*
 * Wraps one base64-encoded string as a single named field.
 */
package com.talrivel.cartoon.bean

data class Base64Data(
    val base64: String
)
