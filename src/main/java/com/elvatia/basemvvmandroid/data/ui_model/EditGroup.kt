/*
 * Parcelable holder of a group's id and its current name, description and optional image path,
 * passed around as one value.
 */
package com.elvatia.basemvvmandroid.data.ui_model

import android.os.Parcel
import android.os.Parcelable

class EditGroup(
    val groupId:String,
    val currentHouseName: String,
    val currentDescription: String,
    val currentImagePath: String?
): Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them. Only the image path may
     * come back null; the other three throw on null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    /**
     * The order here must stay in step with the Parcel constructor, and writeString also accepts
     * the null image path.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(currentHouseName)
        parcel.writeString(currentDescription)
        parcel.writeString(currentImagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditGroup> {
        override fun createFromParcel(parcel: Parcel): EditGroup {
            return EditGroup(parcel)
        }

        override fun newArray(size: Int): Array<EditGroup?> {
            return arrayOfNulls(size)
        }
    }

}
