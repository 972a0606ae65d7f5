/*
 * Realtime Database player state. The defaults give Firebase a no-argument constructor, and
 * unknown keys are skipped.
 */
package com.elvatia.basemvvmandroid.data.ui_model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class PlayerInfo(
    var play:Boolean=false,
    var song:String="",
    var user_name:String="",
    var volume:Int=-1
) {
}
