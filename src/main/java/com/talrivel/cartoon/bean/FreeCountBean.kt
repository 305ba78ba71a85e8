package com.talrivel.cartoon.bean

import java.util.Objects

data class FreeCountBean(
    var typeCode: String,
    var freeTimes: String,
    var hideInputBox: Boolean,
    var showTimes: Boolean
) {
    // Two beans match when their typeCode values are equal, whatever their counts and flags. A
    // bare type code never matches (String.equals decides indexOf(typeCode)), so look one up with
    // indexOfFirst { it.typeCode == typeCode }.
    override fun equals(obj: Any?): Boolean {
        return obj is FreeCountBean && Objects.equals(obj.typeCode, typeCode)
    }

    override fun hashCode(): Int = typeCode.hashCode()
}
