package com.talrivel.cartoon.bean

/**
 * Holds one mutable auth string; unlike PermissionTwoBean it is not Serializable.
 */
data class PermissionBean(
    var auth: String
)
