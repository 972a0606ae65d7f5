/*
 * Turns each upstream database snapshot into a list of its existing children, each deserialized as
 * clazz and given its child key through KeyHolder. A snapshot that does not exist maps to an empty
 * list.
 */
package com.elvatia.basemvvmandroid.base.firebase.mapper

import com.google.firebase.database.DataSnapshot
import com.elvatia.basemvvmandroid.base.firebase.database.optional.KeyHolder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ListResourceTransformer<T : KeyHolder>(private val clazz: Class<T>) : ObservableTransformer<DataSnapshot, List<T>> {
    override fun apply(upstream: Observable<DataSnapshot>): ObservableSource<List<T>> = upstream.map {
        mapChildren(it)
    }

    private fun mapChildren(snapshot: DataSnapshot): List<T> =
        if (snapshot.exists()) {
            snapshot.children
                .filter { it.exists() }
                .map {
                    // If a child deserializes to null, the !! throws, and map turns that into
                    // onError, which ends the stream.
                    val value = it.getValue(clazz)!!
                    value.key = it.key!!
                    value
                }
                .toList()
        } else {
            emptyList()
        }
}
