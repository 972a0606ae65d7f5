/*
 * Deletes the value at a database reference as a Completable. Each subscription issues one
 * removeValue call. Its completion listener completes on success, or errors with the database
 * error's exception.
 */
package com.elvatia.basemvvmandroid.base.firebase.observable

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class ReferenceRemoveCompletable(private val reference: DatabaseReference) {
    fun removeValue(): Completable = Completable.create { emitter ->
        val listener = RemoveCompletionListener(emitter)
        reference.removeValue(listener)
    }

    private inner class RemoveCompletionListener(private val emitter: CompletableEmitter) : DatabaseReference.CompletionListener {
        override fun onComplete(databaseError: DatabaseError?, ref: DatabaseReference) {
            // apply returns the non-null error, so the elvis branch runs only when databaseError
            // is null, which means success.
            databaseError?.apply {
                emitter.onError(toException())
            } ?: emitter.onComplete()
        }
    }
}
