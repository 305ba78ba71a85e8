/*
 * Menu entry whose title defaults to Res.getString(titleId) unless passed explicitly.
 */
package com.talrivel.cartoon.bean

import com.talrivel.cartoon.utils.Res

data class MenuBean(
    var imgId: Int,
    var titleId: Int,
    var title: String = Res.getString(titleId)
)
