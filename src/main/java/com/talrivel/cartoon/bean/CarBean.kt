/*
 * Holds one car record as strings; being Serializable lets it travel whole, and it can fill a
 * picker wheel.
 */
package com.talrivel.cartoon.bean

import com.contrarywind.interfaces.IPickerViewData
import java.io.Serializable

data class CarBean(
    var id : String,
    var userId: String,
    var udid: String,
    var brand: String,
    var model: String,
    var leaveDate:String,
    var licensePlates: String,
    var vin: String,
    var engineNumber: String,
    var createTime: String,
    var updateTime: String,
    var state: String,
    var carImg:String
) : Serializable, IPickerViewData {
    /**
     * The picker labels each car by its model only.
     */
    override fun getPickerViewText(): String {
        return model
    }
}
