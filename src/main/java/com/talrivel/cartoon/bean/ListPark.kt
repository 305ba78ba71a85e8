/*
 * One page of Park entries; the page number is held as a String.
 */
package com.talrivel.cartoon.bean

data class ListPark(var listPark: List<Park>, var currentPage: String)
