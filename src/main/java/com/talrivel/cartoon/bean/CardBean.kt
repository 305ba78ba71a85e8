/*
 * Holds a card code, an archives code and an engine number.
 */
package com.talrivel.cartoon.bean

data class CardBean(var CardCode:String,var ArchivesCode : String, var engineno : String)
