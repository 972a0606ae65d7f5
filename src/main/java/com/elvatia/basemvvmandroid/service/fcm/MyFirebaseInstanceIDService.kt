/*
 * Handles instance-ID token refreshes by logging the new token and checking whether a current user
 * id is stored in preferences; no request is sent from here. onCreate injects the dependencies
 * before onTokenRefresh uses them, and onDestroy disposes the use case.
 */
package com.elvatia.basemvvmandroid.service.fcm

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper
import dagger.android.AndroidInjection
import timber.log.Timber
import javax.inject.Inject

class MyFirebaseInstanceIDService : FirebaseInstanceIdService() {
  @Inject
  lateinit var myFirebaseUseCase: MyFirebaseUseCase
  @Inject
  lateinit var prefs: PreferencesHelper

  override fun onCreate() {
    super.onCreate()
    AndroidInjection.inject(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    myFirebaseUseCase.dispose()
  }

  override fun onTokenRefresh() {
    // Get updated InstanceID token.
    val refreshedToken = FirebaseInstanceId.getInstance().token!!
    Timber.d("onTokenRefresh>> Refreshed token: $refreshedToken")

    sendRegistrationToServer(refreshedToken)
  }

  /**
   * Logs whether the refreshed token can be associated with the current user.
   *
   * @param token The new token.
   */
  private fun sendRegistrationToServer(token: String) {
    val userId = prefs.getCurrentUserId()
    // A null or empty user id only logs that the update is deferred; otherwise the user id and the
    // token are logged.
    if (userId.isNullOrEmpty()) {
      Timber.d("sendRegistrationToServer>> user is not existed, we will be update later")
    } else {
      Timber.d("sendRegistrationToServer>> start update firbase token: userId = $userId, token = $token")
    }
  }
}
