/*
 * Holds one car type tied to a brand by brandId.
 */
package com.talrivel.cartoon.bean

import com.contrarywind.interfaces.IPickerViewData

data class CarBrandDetailBean(
    var id: String,
    var brandId: String,
    var brandName: String,
    var typeName: String,
    var logo: String,
) : IPickerViewData {
    /**
     * Wheel text is typeName alone.
     */
    override fun getPickerViewText(): String {
        return typeName
    }

}
