/*
 * Pairs a description string with a mutable list of entries.
 */
package com.talrivel.cartoon.bean

data class QueryOrderInfoDetailBean (
    var desc: String,
    var list: MutableList<QueryOrderInfoBeanList>
)
