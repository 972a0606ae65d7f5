/*
 * Returns the default Firebase Auth and Database singletons, plus a new FirebaseRxHelper on each
 * getDatabaseObservables call.
 */
package com.elvatia.basemvvmandroid.base.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper

class FirebaseProvider {

    fun getAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    fun getDatabase(): FirebaseDatabase = FirebaseDatabase.getInstance()

    fun getDatabaseObservables(): FirebaseRxHelper = FirebaseRxHelper()

}
