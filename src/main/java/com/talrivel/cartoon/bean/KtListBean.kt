/*
 * Four mutable strings; Serializable, which lets KtBean's list of these serialize.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

data class KtListBean(var icon: String, var pre: String, var bg: String, var bgId: String) :
    Serializable
