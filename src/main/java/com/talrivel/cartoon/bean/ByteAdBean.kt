/*
 * Mutable item record holding type, share text, content, user, publish time, media URLs and video
 * duration, all as strings.
 */
package com.talrivel.cartoon.bean

data class ByteAdBean(
    var newType:String,
    var shareText:String,
    var content:String,
    var userName:String,
    var publishTime:String,
    var imageUrl:String,
    var shareUrl:String,
    var videoDuration:String

)
