/*
 * Runs phone-number login. setPhoneNumber asks the repository for a login code. When that code is
 * a VerifyCode with no SMS code, it goes straight on to credential sign-in. Each result goes to
 * one of four PublishRelays that the screen observes: auth codes, codes to verify, sign-in success
 * and error kinds. Loading turns on before the request and off on any result or error, and the
 * subscription is bound to the DESTROY event.
 */
package com.elvatia.basemvvmandroid.view.auth

import android.content.Context
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.jakewharton.rxrelay2.PublishRelay
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.BaseActivityViewModelImpl
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ViewModelEvent
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable
import com.elvatia.basemvvmandroid.data.ui_model.AuthCode
import com.elvatia.basemvvmandroid.data.ui_model.LoginCode
import com.elvatia.basemvvmandroid.data.ui_model.PhoneAuth
import com.elvatia.basemvvmandroid.data.ui_model.VerifyCode
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy

class AuthViewModelImpl(
  private val context: Context,
  private val repository: AuthRepository,
  rxNetworkStateObservable: NetworkStateObservable,
  schedulerProvider: SchedulerProvider
) :
  BaseActivityViewModelImpl(repository, rxNetworkStateObservable,schedulerProvider), PhoneLoginViewModel {

  /**
   * Relays never terminate, so failures reach observers as values on errorRelay instead of ending
   * a stream.
   */
  private val authCodeRelay = PublishRelay.create<AuthCode>()
  override val authCodes: Observable<AuthCode> get() = authCodeRelay

  /**
   * Only ever carries true, pushed when the login chain ends in a PhoneAuth.
   */
  private val openHomeScreenRelay = PublishRelay.create<Boolean>()
  override fun observeSignInResult(): Observable<Boolean> = openHomeScreenRelay

  private val verifyCodeRelay = PublishRelay.create<VerifyCode>()
  override val verifyCodes: Observable<VerifyCode> get() = verifyCodeRelay

  private val errorRelay = PublishRelay.create<LoginErrorType>()
  override val loginErrors: Observable<LoginErrorType> get() = errorRelay


  override fun setPhoneNumber(phoneNumber: String) {
    setLoading(true)

    val obs = repository.login(phoneNumber)
        .flatMap { loginCode ->
          when (loginCode) {
            is VerifyCode -> {
              // No code to enter: sign in with the credential that came with it
              if (loginCode.code == null) {
                // The sign-in result becomes a PhoneAuth, which onNext routes to
                // openHomeScreenRelay.
                signInWithCredential(loginCode.credential!!, phoneNumber)
              } else {
                // A VerifyCode with a code passes through unchanged and ends up on
                // verifyCodeRelay.
                Observable.just<LoginCode>(loginCode)
              }
            }
            else -> {
              Observable.just(loginCode)
            }
          }
        }
        .compose(bindUntilEvent(ViewModelEvent.DESTROY))

    // Errors map to LoginErrorType: invalid credentials give phone_number_not_correct, too many
    // requests give phone_is_dissabled, and anything else gives other.
    obs.subscribeBy(onError = {
      setLoading(false)
      when (it) {
        is FirebaseAuthInvalidCredentialsException -> {
          errorRelay.accept(LoginErrorType.phone_number_not_correct)
        }
        is FirebaseTooManyRequestsException -> {
          errorRelay.accept(LoginErrorType.phone_is_dissabled)
        }
        else -> {
          errorRelay.accept(LoginErrorType.other)
        }
      }
    }, onNext = { it ->
      setLoading(false)
      when (it) {
        is AuthCode -> {
          authCodeRelay.accept(it)
        }
        is VerifyCode -> {
          verifyCodeRelay.accept(it)
        }
        is PhoneAuth -> {
            openHomeScreenRelay.accept(true)
        }
      }
    })
  }

  private fun signInWithCredential(credential: PhoneAuthCredential, phoneNumber: String): Observable<PhoneAuth> {

    // observeOn delivers the mapped PhoneAuth on the scheduler from schedulerProvider.
    return repository.signInWithPhoneAuthCredential(credential)
        .map(PhoneAuthMapper(phoneNumber))
        .observeOn(schedulerProvider.scheduler())


  }


  /**
   * Ignores the Boolean: true and false both become PhoneAuth(phoneNumber), so either outcome
   * reaches openHomeScreenRelay.
   */
  private class PhoneAuthMapper(val phoneNumber: String): Function<Boolean,PhoneAuth>{
    override fun apply(it: Boolean): PhoneAuth {
      return PhoneAuth(phoneNumber)
    }
  }
}
