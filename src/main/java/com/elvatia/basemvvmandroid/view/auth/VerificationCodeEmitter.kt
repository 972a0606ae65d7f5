package com.elvatia.basemvvmandroid.view.auth

import timber.log.Timber
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.elvatia.basemvvmandroid.data.ui_model.AuthCode
import com.elvatia.basemvvmandroid.data.ui_model.LoginCode
import com.elvatia.basemvvmandroid.data.ui_model.VerifyCode
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.concurrent.TimeUnit

/**
 * Emits AuthCode when an SMS is sent and VerifyCode when verification finishes without the user
 * typing the code. Only automatic completion ends the stream normally.
 */
class VerificationCodeEmitter(private val phoneNumber: String) : ObservableOnSubscribe<LoginCode> {
    override fun subscribe(emitter: ObservableEmitter<LoginCode>) {
        // Times out after 60 seconds, and the callbacks run on the main thread, so every emitter
        // call happens there.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber,        // Phone number to verify
                60,                 // Timeout duration
                TimeUnit.SECONDS,   // Unit of timeout
                TaskExecutors.MAIN_THREAD,           // Executor for the callbacks
                object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                        // This callback will be invoked in two situations:
                        // 1 - Instant verification. In some cases the phone number can be instantly verified
                        //     without needing to send or enter a verification code.
                        // 2 - Auto-retrieval. On some devices Google Play services can automatically detect the incoming verification SMS and perform verification without user action.
                        Timber.d("onVerificationCompleted credential = $credential")
                        val verifyCode = VerifyCode(code = credential.getSmsCode(), phone = phoneNumber, credential = credential)
                        emitter.onNext(verifyCode)
                        // Verification is final, so nothing more follows.
                        emitter.onComplete()
                    }

                    override fun onVerificationFailed(e: FirebaseException) {
                        // This callback is invoked in an invalid request for verification is made,
                        // for instance if the the phone number format is not valid.
                        Timber.d(e, "onVerificationFailed")
                        // Any failure ends the stream, and no later code is emitted.
                        emitter.onError(e)
                    }

                    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                        // The SMS verification code has been sent to the provided phone number, we
                        // now need to ask the user to enter the code and then construct a credential
                        // by combining the code with a verification ID.
                        val code = AuthCode(phone = phoneNumber, verificationId = verificationId, resendToken = token)
                        Timber.d("onCodeSent code = $code")
                        // The stream is left open, so a later onVerificationCompleted or
                        // onVerificationFailed within the timeout still reaches the subscriber.
                        emitter.onNext(code)
                    }
                })
    }
}
