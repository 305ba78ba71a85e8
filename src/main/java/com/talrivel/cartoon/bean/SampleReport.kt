/*
 * Groups eight report strings, all non-null; every field is mutable and required at construction.
 */
package com.talrivel.cartoon.bean

data class SampleReport(
    var historyViolationsReport: String,
    var maintenanceReport: String,
    var violationsReport: String,
    var dangerReport: String,
    var detailReport: String,
    var historyDeductReport: String,
    var recallReport: String,
    var deductReport: String
)
