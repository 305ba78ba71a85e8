/*
 * Holds a single orderId string; unlike the comment beans, it does not implement Serializable.
 */
package com.talrivel.cartoon.bean

data class CreateOrderBean(
    var orderId : String
)
