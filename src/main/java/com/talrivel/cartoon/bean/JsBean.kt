/*
 * Mutable pair of strings; unlike its Serializable neighbours, this class is not Serializable.
 */
package com.talrivel.cartoon.bean

data class JsBean(var execjs: String, var url: String)
