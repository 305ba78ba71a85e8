/*
 * Groups four mutable strings as one value, with data-class equality and copy.
 */
package com.talrivel.cartoon.bean

data class StartUpPay (var jxprice:String,var yuanjia:String,var jinxu:String,var desc:String)
