package com.talrivel.cartoon.bean

/**
 * An image URL plus a mutable, reassignable list of QueryOrderInfoBeanList entries.
 */
data class QueryOrderCarInfoDetailBean(
    var imgUrl: String,
    var params: MutableList<QueryOrderInfoBeanList>
)
