/*
 * Bundles three WatermarkBean instances, and equality compares each nested data class by value.
 */
package com.talrivel.cartoon.bean

data class WatermarkListBean(
    var single:WatermarkBean,
    var now:WatermarkBean,
    var member:WatermarkBean
)
