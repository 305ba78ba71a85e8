/*
 * Top-level properties delegated to Preference, each under its own string key with a default
 * value, plus a login check that depends only on whether a UserBean instance exists.
 */
package com.talrivel.cartoon.cache

import com.dravevel.mvvm.network.UserBean
import com.talrivel.cartoon.utils.Preference

var showXt by Preference("showxt", false)

var isCloseIndividuation by Preference("isCloseIndividuation", false)

var isFirstStartApp by Preference("isFirstStartApp", true)

var androidId by Preference("androidId", "")

var mac by Preference("mac", "")

var imei by Preference("imei", "")

var countDownTime by Preference("countDownTime", 60L)

var isFirstClickMoments by Preference("isFirstClickMoments", true)

//是否禁止摄像照相权限
var refuseCameraPermission by Preference("refuseCameraPermission", false)

//是否禁止存储权限
var refuseStorePermission by Preference("refuseStorePermission", false)

//是否禁止/显示定位权限
var refuseLocationPermission by Preference("refuseLocationPermission", false)

fun isLogin(): Boolean {
    // Reports logged in exactly when UserBean.getInstance() returns non-null; no other state is
    // checked.
    return UserBean.getInstance() != null
}
