/*
 * Wraps a database read result. empty() gives an EmptyOptional that throws on access, and keyed()
 * gives a ValueOptional that stores its key.
 */
package com.elvatia.basemvvmandroid.base.firebase.database.optional

abstract class Optional<T> {

    abstract fun getValue(): T?

    companion object FACTORY {
        fun <T> empty(): Optional<T> =
            EmptyOptional()

        fun <T> keyed(value: T, key: String): Optional<T> =
            ValueOptional(value, key)
    }

}
