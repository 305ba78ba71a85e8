/*
 * Carries the subsagreeurl and subsagreename strings between Android components by writing them
 * into a Parcel and rebuilding the object through CREATOR.
 */
package com.talrivel.cartoon.bean

import android.os.Parcel
import android.os.Parcelable

data class SubsAgree(var subsagreeurl: String, var subsagreename: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subsagreeurl)
        parcel.writeString(subsagreename)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubsAgree> = object : Parcelable.Creator<SubsAgree> {
            override fun createFromParcel(parcel: Parcel): SubsAgree {
                // Reads the strings in the same order writeToParcel writes them; if either read
                // returns null, !! throws a NullPointerException.
                return SubsAgree(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SubsAgree?> {
                return arrayOfNulls(size)
            }
        }
    }
}
