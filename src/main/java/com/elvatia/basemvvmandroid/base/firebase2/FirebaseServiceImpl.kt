/*
 * Implements FirebaseService with no behaviour of its own. It only holds preferences, Firebase
 * auth, a database reference and a FirebaseRxHelper as protected properties, for subclasses to
 * use.
 */
package com.elvatia.basemvvmandroid.base.firebase2

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper

open class FirebaseServiceImpl constructor(
    protected val pref: PreferencesHelper,
    protected val firebaseAuth: FirebaseAuth,
    protected val databaseReference: DatabaseReference,
    protected val rxFirebaseDatabase: FirebaseRxHelper
) : FirebaseService
