/*
 * Serializable group of SameInfo entries under a single title.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

data class Same(
    val listSameInfo: List<SameInfo>,
    val title: String
): Serializable
