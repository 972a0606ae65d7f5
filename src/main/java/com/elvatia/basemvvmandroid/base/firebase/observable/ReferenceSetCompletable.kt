/*
 * Writes the given value to a database reference as a Completable. The write is issued on each
 * subscription, not at construction, so subscribing twice writes twice. The completion listener
 * turns the outcome into onComplete or onError.
 */
package com.elvatia.basemvvmandroid.base.firebase.observable

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class ReferenceSetCompletable<T>(private val reference: DatabaseReference, private val value: T) {
    fun setValue(): Completable = Completable.create { emitter ->
        val listener = SetCompletionListener(emitter)
        reference.setValue(value, listener)
    }

    private inner class SetCompletionListener(private val emitter: CompletableEmitter) : DatabaseReference.CompletionListener {
        override fun onComplete(databaseError: DatabaseError?, ref: DatabaseReference) {
            // Exactly one terminal event is sent: onError with the error's exception if present,
            // otherwise onComplete.
            databaseError?.apply {
                emitter.onError(toException())
            } ?: emitter.onComplete()
        }
    }
}
