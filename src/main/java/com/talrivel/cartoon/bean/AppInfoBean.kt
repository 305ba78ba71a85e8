/*
 * Data holder for five mutable values, all typed as String.
 */
package com.talrivel.cartoon.bean

data class AppInfoBean(
    var udid: String,
    var appName: String,
    var packageName: String,
    var versionCode: String,
    var firstInstallTime: String
)
