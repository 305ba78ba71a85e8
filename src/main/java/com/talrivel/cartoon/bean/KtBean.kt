/*
 * Named group whose ArrayList of KtListBean serializes too, since both are Serializable.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

data class KtBean(var name: String, var list: ArrayList<KtListBean>) : Serializable
