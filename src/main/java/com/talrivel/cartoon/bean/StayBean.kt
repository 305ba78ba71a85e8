/*
 * Holds four strings: method and current are fixed at construction, while cid and target can be
 * reassigned.
 */
package com.talrivel.cartoon.bean

data class StayBean  (val method:String,val current:String,var cid:String,var target:String)
