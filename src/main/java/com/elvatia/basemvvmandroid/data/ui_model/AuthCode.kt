/*
 * Parcelable login step that carries the phone number, verification id and resend token as one
 * value, and passes the phone number up to LoginCode.
 */
package com.elvatia.basemvvmandroid.data.ui_model

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.auth.PhoneAuthProvider

class AuthCode(
    val phone: String,
    val verificationId: String,
    val resendToken: PhoneAuthProvider.ForceResendingToken
) :LoginCode(phone), Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. The !! operators make a
     * missing string or token throw instead of yielding null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(AuthCode::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(verificationId)
        parcel.writeParcelable(resendToken, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static creator it needs to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AuthCode> {
        override fun createFromParcel(parcel: Parcel): AuthCode {
            return AuthCode(parcel)
        }

        override fun newArray(size: Int): Array<AuthCode?> {
            return arrayOfNulls(size)
        }
    }

}
