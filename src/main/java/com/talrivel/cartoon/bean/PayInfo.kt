package com.talrivel.cartoon.bean

/**
 * Data 充值数据，接口获取
 */
data class PayInfo(
        val memberList: List<PayBean>,//会员列表
        val categoryDesc: List<PayData.CategoryDescBean>,//静态描述
        val payButton: String//按钮
)
