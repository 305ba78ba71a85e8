/*
 * Plain holder of three text values, all non-null mutable Strings.
 */
package com.talrivel.cartoon.bean

data class TopicTextBean(
    var works: String, var identify: String, var help: String
)
