/*
 * Three mutable String fields; data class equals and hashCode compare all three.
 */
package com.talrivel.cartoon.bean

data class UserInfo(
    var phone:String,
    var userid:String,
    var udid:String
)
