/*
 * An immutable, serializable record of an image URL, a thumbnail URL list and a title; the list's
 * runtime type must also be serializable.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

data class Simipic(val imageUrl:String,val listThumbUrl:List<String>,val title:String):Serializable
