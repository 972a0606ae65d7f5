/*
 * Base class for mapped database models that carry their key, which stays empty until assigned.
 */
package com.elvatia.basemvvmandroid.base.firebase.database.optional

open class KeyHolder {
    var key: String = ""
}
