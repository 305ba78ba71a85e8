/*
 * Pairs two mutable Int counts; the data class supplies equality, hashing, copy and toString.
 */
package com.talrivel.cartoon.bean

data class NewestCountBean(
    var topic_count: Int,
    var event_count: Int
)
