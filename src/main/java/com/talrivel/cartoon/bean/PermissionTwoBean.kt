package com.talrivel.cartoon.bean

import java.io.Serializable

/**
 * Holds one mutable iswmark flag; Serializable, so Java serialization can write it.
 */
data class PermissionTwoBean(
    var iswmark: Boolean
): Serializable
