package com.talrivel.cartoon.bean

/**
 * 附近停车bean
 */
data class Park(
    var name: String,//停车场名称
    var address: String,//停车场地址
    var lng: String,//停车场坐标
    var lat: String,
    var num: String,//总共车位
    var leftnum: String,//剩余车位
    var price: String,//收费
    var priceunit: String,//收费单位
    var pricedesc: String,//价格描述
    var distance: String //距离
)
