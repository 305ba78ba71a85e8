/*
 * Holds the isMust flag with updateUrl, updateTitle and updateDesc strings.
 */
package com.talrivel.cartoon.bean

data class Upgrade(
    var isMust: Boolean,
    var updateUrl: String,
    var updateTitle: String,
    var updateDesc: String
)
