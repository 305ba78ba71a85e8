/*
 * Keeps four values as mutable Strings, so any arithmetic on them needs parsing first.
 */
package com.talrivel.cartoon.bean

data class WashBean(
    var oil92:String,
    var oil95:String,
    var oil98:String,
    var updatetime:String
)
