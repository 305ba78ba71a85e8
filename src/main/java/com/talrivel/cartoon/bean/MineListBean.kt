/*
 * Five mutable string fields for one entry; the data class supplies equality and copy.
 */
package com.talrivel.cartoon.bean

data class MineListBean(
    var icon: String,
    var useWord: String,
    var wordUrl: String,
    var color: String,
    var desc:String
)
