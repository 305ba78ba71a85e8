/*
 * Parcelable by hand: writeToParcel writes the twelve properties in declaration order, and CREATOR
 * reads them back in the same order. Adding or moving a property therefore means changing both.
 */
package com.talrivel.cartoon.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 会员套餐。subs 为 "alipay" 时走支付宝，否则打开 payUrl；defaultshow 为 1 的套餐默认选中。
 */
data class PayBean(
    var id: Int,
    var name: String,
    var describ: String,
    var message: String,
    var attr: String,
    var money: Double,
    var subs: String,
    var payUrl: String,
    var payButton: String,
    var defaultshow: Int,
    var memberagree: MemberAgree?,
    var subsagree: SubsAgree?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(describ)
        parcel.writeString(message)
        parcel.writeString(attr)
        parcel.writeDouble(money)
        parcel.writeString(subs)
        parcel.writeString(payUrl)
        parcel.writeString(payButton)
        parcel.writeInt(defaultshow)
        // writeParcelable accepts null, so an absent memberagree or subsagree is written and read
        // back as null.
        parcel.writeParcelable(memberagree, flags)
        parcel.writeParcelable(subsagree, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayBean> = object : Parcelable.Creator<PayBean> {
            override fun createFromParcel(parcel: Parcel): PayBean {
                // The string reads use !!, so each string must have been written non-null; the
                // Kotlin types already require that.
                return PayBean(
                    parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readDouble(), parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readInt(),
                    parcel.readParcelable(MemberAgree::class.java.classLoader),
                    parcel.readParcelable(SubsAgree::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<PayBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
