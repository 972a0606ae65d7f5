/*
 * Parcelable login step holding the phone number plus an optional code and PhoneAuthCredential,
 * both null by default.
 */
package com.elvatia.basemvvmandroid.data.ui_model

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.auth.PhoneAuthCredential

class VerifyCode(
    val phone: String,
    val code: String?=null,
    val credential: PhoneAuthCredential?=null
) : LoginCode(phone), Parcelable {
    /**
     * Only phone is forced non-null on read. code and credential come back null when they were
     * written as null, because writeParcelable records the null and readParcelable returns it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable<PhoneAuthCredential?>(VerifyCode::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(code)
        parcel.writeParcelable(credential, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator that Android looks up by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VerifyCode> {
        override fun createFromParcel(parcel: Parcel): VerifyCode {
            return VerifyCode(parcel)
        }

        override fun newArray(size: Int): Array<VerifyCode?> {
            return arrayOfNulls(size)
        }
    }

}
