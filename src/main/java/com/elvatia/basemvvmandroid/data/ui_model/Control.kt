/*
 * Realtime Database model of five integer controls. Defaulting each to -1 also gives Firebase its
 * no-argument constructor.
 */
package com.elvatia.basemvvmandroid.data.ui_model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class Control(
    var next:Int=-1,
    var play:Int=-1,
    var reload:Int=-1,
    var volume_down:Int=-1,
    var volume_up:Int=-1
) {
}
