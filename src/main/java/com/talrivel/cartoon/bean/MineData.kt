/*
 * Mutable holder pairing two boolean flags and an expiry string with MineListBean entries.
 */
package com.talrivel.cartoon.bean

data class MineData(
    var memberStatus: Boolean,
    var expireDate: String,
    var finishInvite:Boolean,
    var dynamicList: MutableList<MineListBean>
)
