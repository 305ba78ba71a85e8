/*
 * Holds a share title, URL and content text as mutable strings.
 */
package com.talrivel.cartoon.bean

data class ShareBean(
        var shareTitle: String,
        var shareUrl: String,
        var shareContent: String)
