package com.talrivel.cartoon.bean

import java.io.Serializable

/**
 * Pairs a title with Info entries; serializing it requires Info to be Serializable too.
 */
data class Product(
    val listInfo: List<Info>,
    val title: String
) : Serializable
