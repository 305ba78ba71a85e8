package com.talrivel.cartoon.bean

import java.io.Serializable

/**
 * 充值页数据
 */
class PayData {
    /**
     * 会员权益说明
     */
    data class CategoryDescBean(val categoryIcon: String, val categoryName: String, val categoryDesc: String) : Serializable
}
