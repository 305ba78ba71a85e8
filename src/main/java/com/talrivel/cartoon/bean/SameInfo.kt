/*
 * Serializable record of one entry: title, abstract, image, link and website.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

data class SameInfo(
    val abstractDesc: String,
    val imageSrc: String,
    val titleDesc: String,
    val url: String,
    val website: String
): Serializable
