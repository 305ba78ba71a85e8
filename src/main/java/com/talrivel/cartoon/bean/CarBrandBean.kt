/*
 * Holds one car brand that a picker wheel can list.
 */
package com.talrivel.cartoon.bean

import com.contrarywind.interfaces.IPickerViewData

data class CarBrandBean(
    var id: String,
    var name: String,
    var initial: String,
    var logo: String,
    var brandId: String,
) : IPickerViewData {
    /**
     * Wheel text is the brand name.
     */
    override fun getPickerViewText(): String {
        return name
    }

}
