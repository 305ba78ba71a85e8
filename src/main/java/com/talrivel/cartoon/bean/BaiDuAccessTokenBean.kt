/*
 * Mutable holder for access and refresh token fields, all kept as strings, including expires_in.
 */
package com.talrivel.cartoon.bean

data class BaiDuAccessTokenBean(
    var refresh_token: String,
    var expires_in: String,
    var session_key: String,
    var access_token:String,
    var scope: String,
    var session_secret: String
)
