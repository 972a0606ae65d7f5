/*
 * Turns the completion of a Firebase sign-in Task into Rx events: true followed by completion on
 * success, or the task's exception as an error on failure.
 */
package com.elvatia.basemvvmandroid.view.auth

import timber.log.Timber
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import io.reactivex.ObservableEmitter

class SignInResultListener(private val emitter: ObservableEmitter<Boolean>) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful()) {
            // Sign in succeeded
            Timber.d("signInWithPhoneAuthCredential:success")
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            // Sign in failed, pass the error on
            Timber.w("signInWithPhoneAuthCredential:failure", task.exception)
            // An error here ends the verifyCode chain before any user record is written.
            emitter.onError(task.exception!!)
        }
    }
}
