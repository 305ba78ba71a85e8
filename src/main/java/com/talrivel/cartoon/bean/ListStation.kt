/*
 * One page of Station entries, with the page number held as a String.
 */
package com.talrivel.cartoon.bean

data class ListStation(var listStation: List<Station>, var currentPage: String)
