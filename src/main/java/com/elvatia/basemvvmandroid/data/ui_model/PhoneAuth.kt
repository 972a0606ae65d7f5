/*
 * Parcelable login step holding only a phone number, which it also hands to LoginCode.
 */
package com.elvatia.basemvvmandroid.data.ui_model

import android.os.Parcel
import android.os.Parcelable

class PhoneAuth(
    val phone: String
) : LoginCode(phone), Parcelable {
    /**
     * Reads back the single string written by writeToParcel and throws if it is null.
     */
    constructor(parcel: Parcel) : this(
       parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<PhoneAuth> {
        override fun createFromParcel(parcel: Parcel): PhoneAuth {
            return PhoneAuth(parcel)
        }

        override fun newArray(size: Int): Array<PhoneAuth?> {
            return arrayOfNulls(size)
        }
    }
}
