/*
 * Represents an absent value; getValue throws IllegalStateException instead of returning null.
 */
package com.elvatia.basemvvmandroid.base.firebase.database.optional

class EmptyOptional<T> : Optional<T>() {

    override fun getValue(): T? =
        throw IllegalStateException("No value")

}
