/*
 * Holds a value and its key, but only the value is exposed.
 */
package com.elvatia.basemvvmandroid.base.firebase.database.optional

class ValueOptional<T>(private val value: T, private val key: String) : Optional<T>() {

    override fun getValue(): T? = this.value

}
