/*
 * Carries a membership agreement's URL and name, and flattens them into a Parcel so Android can
 * pass them between components.
 */
package com.talrivel.cartoon.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 会员协议。
 * @param memberagreeurl 协议Url
 * @param memberagreename 协议名称
 */

data class MemberAgree(
    var memberagreeurl: String,
    var memberagreename: String
): Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the URL before the name; createFromParcel reads in that same order, so the two must
     * stay aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberagreeurl)
        parcel.writeString(memberagreename)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberAgree> = Creator()
    }
    class Creator : Parcelable.Creator<MemberAgree> {
        override fun createFromParcel(parcel: Parcel): MemberAgree {
            // The !! throws if either string was written as null.
            return MemberAgree(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MemberAgree?> {
            return arrayOfNulls(size)
        }
    }


}
