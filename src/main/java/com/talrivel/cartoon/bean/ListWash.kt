/*
 * One page of Wash entries, with the page number held as a String.
 */
package com.talrivel.cartoon.bean

data class ListWash(var listWash: List<Wash>, var currentPage: String)
