/*
 * Supplies the splash user status and, on the first call, stores a device id in preferences.
 */
package com.elvatia.basemvvmandroid.view.splash

import android.content.Context
import android.os.Build
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper
import com.elvatia.basemvvmandroid.base.firebase2.FirebaseServiceImpl
import com.elvatia.basemvvmandroid.base.util.DeviceUtils
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper
import io.reactivex.Observable
import timber.log.Timber

class SplashRepositoryImpl(
    private val appContext: Context,
    firebaseAuth: FirebaseAuth,
    pref: PreferencesHelper,
    databaseReference: DatabaseReference,
    rxFirebaseDatabase: FirebaseRxHelper
) : FirebaseServiceImpl(pref, firebaseAuth, databaseReference, rxFirebaseDatabase), SplashRepository {

    override fun observeUserStatus(): Observable<UserStatus> {
        // A new id is generated only while no device id is stored, so later calls keep the saved
        // value.
        if (pref.deviceId.isNullOrEmpty()) {
            val id = "${DeviceUtils.getUniqueId(appContext)}_${Build.VERSION.RELEASE}_${Build.MODEL}"
            // Hashids uses the device string as salt, a minimum length of 9 and a lowercase hex
            // alphabet, and encodes the number 1. The result therefore depends only on the salt.
            val hash = org.hashids.Hashids(id, 9, "0123456789abcdef").encode(1)
            Timber.d("id = $id, hash = $hash")
            pref.deviceId = hash
        }

        // Emits one logged_in_and_user_info_existed status and completes, so the ViewModel always
        // routes to home.
        return Observable.just<UserStatus>(UserStatus.logged_in_and_user_info_existed)
    }
}
