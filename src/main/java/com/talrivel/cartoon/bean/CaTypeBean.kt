/*
 * Picker option pairing a plateType key with desc, which getPickerViewText returns as the shown
 * label.
 */
package com.talrivel.cartoon.bean

import com.contrarywind.interfaces.IPickerViewData

data class CaTypeBean(
    var plateType: String,
    var desc: String
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return desc
    }
}
