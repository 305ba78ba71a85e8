/*
 * Holds a description, image URL, more-info URL and text, and is Serializable so Java
 * serialization can write it.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

data class Baike(
    val desc: String,
    val imgUrl: String,
    val moreUrl: String,
    val text: String
): Serializable
