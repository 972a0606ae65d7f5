/*
 * Maps each upstream database snapshot to an Optional. An existing snapshot becomes a keyed
 * Optional that holds the value deserialized as clazz together with the snapshot's key, and a
 * missing snapshot becomes an empty Optional.
 */
package com.elvatia.basemvvmandroid.base.firebase.mapper

import com.google.firebase.database.DataSnapshot
import com.elvatia.basemvvmandroid.base.firebase.database.optional.Optional
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class SingleResourceTransformer<T>(private val clazz: Class<T>) : ObservableTransformer<DataSnapshot, Optional<T>> {
    override fun apply(upstream: Observable<DataSnapshot>): ObservableSource<Optional<T>> = upstream.map {
        mapSnapshot(it)
    }

    private fun mapSnapshot(snapshot: DataSnapshot): Optional<T> {
        if (snapshot.exists()) {
            // A null value or key throws here, and map reports that as onError.
            val value = snapshot.getValue(clazz)!!
            val key = snapshot.key!!
            return Optional.FACTORY.keyed(value, key)
        }
        return Optional.FACTORY.empty()
    }
}
