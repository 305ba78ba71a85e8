/*
 * Holds one order's shipping, payment and contact details as plain mutable strings, without typed
 * dates or prices.
 */
package com.talrivel.cartoon.bean

/**
 * Every field is a non-null String with no default.
 */
data class LogisticsBean(
    var movcarId: String,
    var movcarName: String,
    var movcarNumber: String,
    var createDate: String,
    var sendDate: String,
    var receiveDate: String,
    var refundDate: String,
    var orderState: String,
    var remark: String,
    var expressName: String,
    var expressNo: String,
    var orderPrice: String,
    var payDate: String,
    var addressInfo: String,
    var contactsName: String,
    var contactsPhone: String,
    var orderId: String

)
