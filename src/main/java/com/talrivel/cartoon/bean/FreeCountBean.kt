package com.talrivel.cartoon.bean

import java.util.Objects

data class FreeCountBean(
    var typeCode: String,
    var freeTimes: String,
    var hideInputBox: Boolean,
    var showTimes: Boolean
) {
    // Matches against a type code, so lookups such as indexOf(typeCode) find the entry
    override fun equals(obj: Any?): Boolean {
        // When obj is another FreeCountBean, its equals is called with this typeCode, so two beans
        // match when their typeCode values are equal.
        return Objects.equals(obj, typeCode)
    }
}
