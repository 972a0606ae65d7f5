/*
 * Exposes the live value of a database reference as an Observable of snapshots. Each subscriber
 * gets its own ValueEventListener, added when the subscription starts. The listener pushes every
 * snapshot the database reports and turns a listener cancellation into an error. The cancellable
 * detaches the listener when the subscription ends.
 */
package com.elvatia.basemvvmandroid.base.firebase.observable

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Cancellable
import timber.log.Timber

class ReferenceValueObservable(private val reference: DatabaseReference) {
    fun observeValue(): Observable<out DataSnapshot> = Observable.create<DataSnapshot> { emitter ->
        val listener = ReferenceValueListener(emitter)
        reference.addValueEventListener(listener)
        // This runs on dispose and also after onError, so in both cases the reference drops this
        // subscriber's listener.
        emitter.setCancellable(Cancellable {
            Timber.d("setCancellable()")
            reference.removeEventListener(listener)
        })
    }

    private inner class ReferenceValueListener(private val observer: ObservableEmitter<in DataSnapshot>) : ValueEventListener {
        override fun onDataChange(data: DataSnapshot) {
            Timber.d("onDataChange() data = $data")
            observer.onNext(data)
        }

        override fun onCancelled(databaseError: DatabaseError) {
            Timber.e(databaseError.toException(), "onCancelled()")
            // After this terminal error, the emitter ignores any further onNext calls.
            observer.onError(databaseError.toException())
        }
    }
}
