/*
 * An immutable pair of strings that Java serialization can write and read back.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

data class Shitu (val  stButton:String,val stDesc:String):Serializable
