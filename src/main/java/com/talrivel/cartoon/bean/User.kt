/*
 * Holds user fields as read-only vals, so changes need the data class copy().
 */
package com.talrivel.cartoon.bean

data class User(
    val headImage:String,
    val memberStatus:Boolean,
    val token:String,
    val udid:String,
    val userId:Int,
    val userName:String,
)
