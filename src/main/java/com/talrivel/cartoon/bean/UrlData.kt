/*
 * Wraps one url string as its only property.
 */
package com.talrivel.cartoon.bean

data class UrlData(val url: String)
