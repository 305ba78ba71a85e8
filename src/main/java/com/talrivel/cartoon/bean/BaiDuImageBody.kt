/*
 * Request body wrapping a single image string, with no type or field options.
 */
package com.talrivel.cartoon.bean

data class BaiDuImageBody(
    val image: String
)
