/*
 * Holds three mutable price strings; Station embeds one of these.
 */
package com.talrivel.cartoon.bean

data class StationPrice(var oil92:String,var oil95:String,var oil98:String)
