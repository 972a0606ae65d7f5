/*
 * Open Realtime Database user record. The empty constructor lets Firebase instantiate it, and the
 * other constructor sets only device_id and phone.
 */
package com.elvatia.basemvvmandroid.data.ui_model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
open class User {
    var user_name: String = ""
    var avatar_url: String = ""
    var device_id:String = ""
    var phone:String=""

    constructor() {}

    constructor(
        device_id: String,phone: String
    ) {
        this.phone = phone
        this.device_id = device_id
    }
}
