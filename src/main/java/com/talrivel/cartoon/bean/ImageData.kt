/*
 * Wraps one image string as the single img property.
 */
package com.talrivel.cartoon.bean

data class ImageData(val img: String)
