/*
 * Drives the OTP screen around a 60-second countdown that starts on create, enables code input and
 * hides the retry button. When the countdown ends, resetTrigger disables and clears the input,
 * hides the timer and shows retry. Typing re-checks whether the code has six characters.
 * verifyCode and resendVerificationCode call the repository, toggle loading, and end in either
 * openHomeScreen or an OTPError. Every subscription is bound until DESTROY.
 */
package com.elvatia.basemvvmandroid.view.auth.otp

import android.content.Context
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.BaseViewModelImpl
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ViewModelEvent
import com.elvatia.basemvvmandroid.data.ui_model.PhoneAuth
import com.elvatia.basemvvmandroid.data.ui_model.VerifyCode
import com.elvatia.basemvvmandroid.view.auth.AuthRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class OTPViewModelImpl(
    private val context: Context,
    private val repository: AuthRepository,
    schedulerProvider: SchedulerProvider
) : BaseViewModelImpl(schedulerProvider), OTPViewModel {
    // Output
    private val errorSubject = PublishRelay.create<OTPError>()
    /**
     * Internal signal fired by the countdown's doFinally; onCreate subscribes to it and applies
     * the reset state.
     */
    private val resetTrigger = PublishRelay.create<Boolean>()
    private val openHomeScreenSubject = PublishRelay.create<Boolean>()
    private val validateCodeSubject = PublishRelay.create<Boolean>()
    /**
     * Behavior relays replay their latest value, so a view that subscribes late still gets the
     * current visibility; the Publish relays only deliver later emissions.
     */
    private val countdownTimerHiddenSubject = BehaviorRelay.createDefault(false)
    private val retryButtonHiddenSubject = BehaviorRelay.createDefault(false)
    private val codeInputEnabledSubject = PublishRelay.create<Boolean>()
    private val clearInputSubject = PublishRelay.create<Boolean>()
    private val countdownValueSubject = PublishRelay.create<Long>()

    override val error: Observable<OTPError>
        get() = errorSubject

    override val openHomeScreen: Observable<Boolean>
        get() = openHomeScreenSubject

    override val validateCode: Observable<Boolean>
        get() = validateCodeSubject

    override val countdownTimerHidden: Observable<Boolean>
        get() = countdownTimerHiddenSubject

    override val retryButtonHidden: Observable<Boolean>
        get() = retryButtonHiddenSubject

    override val codeInputEnabled: Observable<Boolean>
        get() = codeInputEnabledSubject

    override val clearInput: Observable<Boolean>
        get() = clearInputSubject

    override val countdownValue: Observable<Long>
        get() = countdownValueSubject

    override fun onCreate() {
        super.onCreate()
        startCountdown()

        // Reset
        resetTrigger
            .compose(bindUntilEvent(ViewModelEvent.DESTROY))
            .subscribe {
                // Reset turns submit off, empties and disables the input, hides the timer and
                // shows the retry button.
                validateCodeSubject.accept(false)
                clearInputSubject.accept(true)
                codeInputEnabledSubject.accept(false)
                countdownTimerHiddenSubject.accept(true)
                retryButtonHiddenSubject.accept(false)
            }
    }

    override fun onCodeTextChanged(text: String) {
        // Trimmed length, so " 123456 " enables submit while "12345" does not; no digit check is
        // made.
        validateCodeSubject.accept(text.trim().length == 6)
    }

    override fun verifyCode(verificationID: String, verificationCode: String) {
        // Loading is set on subscribe and cleared by either outcome; an invalid-credentials
        // exception becomes verify_code_not_correct and any other error becomes other.
        val observable = repository
            .verifyCode(verificationID, verificationCode)
            .compose(bindUntilEvent(ViewModelEvent.DESTROY))
            .doOnSubscribe { setLoading(true) }

        observable.subscribeBy(onError = {
            Timber.e(it, "verifyCode is failed")
            setLoading(false)
            when (it) {
                is FirebaseAuthInvalidCredentialsException ->
                    errorSubject.accept(OTPError.verify_code_not_correct)
                else ->
                    errorSubject.accept(OTPError.other)
            }
        }, onNext = {
            setLoading(false)
            openHomeScreenSubject.accept(true)
        })
    }

    override fun resendVerificationCode(phoneNumber: String, resendToken: PhoneAuthProvider.ForceResendingToken) {
        // Set before the request is built; only onError and onNext below clear it.
        setLoading(true)
        val observable = repository
            .resendVerificationCode(phoneNumber, resendToken)
            .compose(bindUntilEvent(ViewModelEvent.DESTROY))
            .flatMap {
                when (it) {
                    is VerifyCode -> {
                        // If credential is also null, the !! throws inside flatMap, and that
                        // reaches onError as OTPError.other.
                        if (it.code == null) {
                            // No code to enter: the credential was verified automatically
                            signInWithPhone(it.credential!!, phoneNumber)
                        } else {
                            // A VerifyCode carrying a code passes through, so onNext starts a
                            // fresh countdown for the resent code.
                            Observable.just(it)
                        }
                    }
                    else -> Observable.just(it)
                }
            }

        // In onNext, a PhoneAuth means sign-in finished and opens home; any other item restarts
        // the countdown.
        observable.subscribeBy(onError = {
            setLoading(false)
            when (it) {
                is FirebaseAuthException -> {
                    // The error code is only logged; both branches report the same OTPError.other.
                    Timber.e("resendVerificationCode# failed errorCode = ${it.errorCode}")
                    errorSubject.accept(OTPError.other)
                }
                else -> {
                    errorSubject.accept(OTPError.other)
                }
            }
        }, onNext = {
            setLoading(false)
            when (it) {
                is PhoneAuth -> openHomeScreenSubject.accept(true)
                else -> startCountdown()
            }
        })
    }

    /**
     * interval emits 0, 1, 2… once a second starting immediately; takeWhile keeps 0..59 and map
     * turns them into 60 down to 1 (tick 59 shows 1). doOnSubscribe pushes 60 first, so 60 is
     * shown twice. doFinally fires resetTrigger both on completion and when DESTROY disposes the
     * timer.
     */
    fun startCountdown() {
        Observable
            .interval(0, 1000, TimeUnit.MILLISECONDS, schedulerProvider.scheduler())
            .takeWhile { it < 60 }
            .map { 60 - it }
            .compose(bindUntilEvent(ViewModelEvent.DESTROY))
            .doOnSubscribe {
                countdownValueSubject.accept(60)
                codeInputEnabledSubject.accept(true)
                countdownTimerHiddenSubject.accept(false)
                retryButtonHiddenSubject.accept(true)
            }
            .doFinally { resetTrigger.accept(true) }
            .subscribe {
                countdownValueSubject.accept(it)
            }
    }

    /**
     * Maps each sign-in result to PhoneAuth(phoneNumber), which onNext treats as a successful
     * login.
     */
    private fun signInWithPhone(credential: PhoneAuthCredential, phoneNumber: String): Observable<PhoneAuth> =
        repository
            .signInWithPhoneAuthCredential(credential)
            .map { PhoneAuth(phoneNumber) }
}
