/*
 * Wraps a database query's value listener as an Observable. Each subscription registers its own
 * listener, which forwards every data change as onNext and a cancellation as onError. Disposing
 * the subscription removes that listener, so the query stays attached only while a subscriber
 * exists.
 */
package com.elvatia.basemvvmandroid.base.firebase.observable

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Cancellable
import timber.log.Timber

class QueryValueObservable(private val query: Query) {
    fun observeQuery(): Observable<out DataSnapshot> = Observable.create<DataSnapshot> { emitter ->
        val listener = QueryValueListener(emitter)
        query.addValueEventListener(listener)
        // Without this cancellable, the listener would stay registered after dispose and keep
        // receiving updates.
        emitter.setCancellable(Cancellable {
            Timber.d("setCancellable()")
            query.removeEventListener(listener)
        })
    }

    private inner class QueryValueListener(private val observer: ObservableEmitter<in DataSnapshot>) : ValueEventListener {
        override fun onDataChange(data: DataSnapshot) {
            Timber.d("onDataChange() data = $data")
            observer.onNext(data)
        }

        override fun onCancelled(databaseError: DatabaseError) {
            Timber.e(databaseError.toException(), "onCancelled()")
            // onError ends the stream and disposes the emitter, which runs the cancellable and
            // detaches the listener.
            observer.onError(databaseError.toException())
        }
    }
}
