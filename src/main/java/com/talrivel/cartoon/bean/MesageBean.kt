/*
 * Message record; time and url default to empty, isRead to false.
 */
package com.talrivel.cartoon.bean

data class MesageBean(
    var after_open: String,
    var title: String,
    var text: String,
    var time: String = "",
    var url: String = "",
    var isRead: Boolean = false
)
