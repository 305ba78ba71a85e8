/*
 * Request body carrying an image string, its image_type label and the requested face_field value.
 */
package com.talrivel.cartoon.bean

data class BaiDuBody(
    val image: String,
    val image_type: String,
    val face_field: String
)
