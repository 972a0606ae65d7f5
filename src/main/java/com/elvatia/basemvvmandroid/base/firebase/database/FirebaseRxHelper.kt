/*
 * Exposes Firebase database reads and writes as RxJava streams. Reads come from the observable
 * wrapper classes and are then mapped by resource transformers. A single reference becomes an
 * Optional of the given class, and a query becomes a list of items. Writes and removals are
 * returned as Completables that finish when the database call does.
 */
package com.elvatia.basemvvmandroid.base.firebase.database

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.elvatia.basemvvmandroid.base.firebase.mapper.ListResourceTransformer
import com.elvatia.basemvvmandroid.base.firebase.mapper.SingleResourceTransformer
import com.elvatia.basemvvmandroid.base.firebase.observable.ReferenceValueObservable
import com.elvatia.basemvvmandroid.base.firebase.observable.QueryValueObservable
import com.elvatia.basemvvmandroid.base.firebase.observable.ReferenceRemoveCompletable
import com.elvatia.basemvvmandroid.base.firebase.observable.ReferenceSetCompletable
import com.elvatia.basemvvmandroid.base.firebase.database.optional.KeyHolder
import com.elvatia.basemvvmandroid.base.firebase.database.optional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

class FirebaseRxHelper {

    fun <T> observeValue(ref: DatabaseReference, clazz: Class<T>): Observable<Optional<T>> {
        return ReferenceValueObservable(ref).observeValue()
            .compose(SingleResourceTransformer(clazz))
    }

    /**
     * T must extend KeyHolder so each mapped child can carry its key, and the list transformer is
     * given the class to map each child into.
     */
    fun <T : KeyHolder> observeQuery(query: Query, clazz: Class<T>): Observable<List<T>> {
        return QueryValueObservable(query).observeQuery()
            .compose(ListResourceTransformer(clazz))
    }

    fun <T> setValue(ref: DatabaseReference, o: T): Completable {
        return ReferenceSetCompletable(ref, o).setValue()
    }

    fun removeValue(ref: DatabaseReference): Completable {
        return ReferenceRemoveCompletable(ref).removeValue()
    }

}
