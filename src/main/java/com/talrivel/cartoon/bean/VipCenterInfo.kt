/*
 * Holds the list of PayBean packages as memberList.
 */
package com.talrivel.cartoon.bean

data class VipCenterInfo(val memberList: List<PayBean>)
