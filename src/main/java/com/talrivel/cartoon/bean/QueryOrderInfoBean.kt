/*
 * Bundles a mutable list of detail groups with one base info object.
 */
package com.talrivel.cartoon.bean

data class QueryOrderInfoBean (
    var result: MutableList<QueryOrderInfoDetailBean>,
    var baseInfo: QueryOrderCarInfoDetailBean
)
