/*
 * Hosts the phone-login flow, starting on LoginFragment and forwarding login requests from the
 * RxBus to the view model. It also reacts to the view model's streams. Loading toggles a progress
 * dialog, login errors show a snackbar on the container, and received verification codes are
 * reposted on the bus as OTP events. Auth codes push an OTPFragment onto the back stack, and a
 * sign-in result opens PlayerActivity and finishes this activity. Each subscription is bound to
 * DESTROY.
 */
package com.elvatia.basemvvmandroid.view.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.hlmsoft.karaoke.tv.R
import com.elvatia.basemvvmandroid.base.activity.BaseActivity
import com.elvatia.basemvvmandroid.base.events.bus.RxBus
import com.elvatia.basemvvmandroid.base.extensions.deferUntilEvent
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ActivityViewModel
import com.elvatia.basemvvmandroid.base.util.SnackbarHelper
import com.elvatia.basemvvmandroid.data.ui_model.AuthCode
import com.elvatia.basemvvmandroid.data.ui_model.VerifyCode
import com.elvatia.basemvvmandroid.view.auth.login.LoginFragment
import com.elvatia.basemvvmandroid.view.auth.otp.OTPEvent
import com.elvatia.basemvvmandroid.view.auth.otp.OTPFragment
import com.elvatia.basemvvmandroid.view.player.PlayerActivity
import com.trello.rxlifecycle3.android.ActivityEvent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class AuthActivity : BaseActivity<ActivityViewModel>(), HasSupportFragmentInjector {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject
  lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

  override fun getLayoutId(): Int {
    return R.layout.activity_login
  }

  override fun getContainerLayout(): ConstraintLayout? = null

  override fun supportFragmentInjector(): AndroidInjector<Fragment> {
    return fragmentInjector
  }

  override fun createViewModel(): ActivityViewModel {
    return initViewModel()
  }

  /**
   * The factory-built AuthViewModelImpl becomes the activity's view model. The PhoneLoginViewModel
   * casts in setupData depend on this type also being a PhoneLoginViewModel.
   */
  protected fun initViewModel(): AuthViewModelImpl {
    return ViewModelProviders.of(this, viewModelFactory).get(AuthViewModelImpl
    ::class.java)

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The login screen is added without a back-stack entry, so it forms the base that OTPFragment
    // is pushed on top of.
    addFragment(fragment = LoginFragment.newInstance(), tag = LoginFragment.tag,
        containerId = R.id.container, addToBackStack = false)
  }

  override fun onActivityResumed() {

  }

  override fun setupData() {
    super.setupData()

    // request login
    RxBus.observe(LoginAction::class.java)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe { loginAction ->
          return@subscribe when (loginAction) {
            is LoginAction.RequestLogin -> {
              // This cast throws ClassCastException if the view model is not a
              // PhoneLoginViewModel.
              val phoneLoginViewModel = viewModel as PhoneLoginViewModel

              phoneLoginViewModel.setPhoneNumber(loginAction.phoneNumber)
            }
          }
        }

    // The view-model streams are subscribed in this order, after super.setupData. authCodes alone
    // also passes through deferUntilEvent(RESUME) before it adds OTPFragment with a back-stack
    // entry, so back returns to login.
    viewModel.observeLoading()
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe { visible -> setProgressDialogVisible(visible) }

    (viewModel as PhoneLoginViewModel).loginErrors
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe { loginError ->
          SnackbarHelper.showMessage(getString(loginError.messageResId),
              findViewById<FrameLayout>(R.id.container))
        }

    (viewModel as PhoneLoginViewModel).verifyCodes
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe { verifyCode: VerifyCode ->
          RxBus.post(OTPEvent.ReceivedOTPCode(verifyCode.code!!))
        }

    (viewModel as PhoneLoginViewModel).authCodes
        .compose(deferUntilEvent(ActivityEvent.RESUME))
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe { verifyCode: AuthCode ->
          addFragment(fragment = OTPFragment.newInstance(verifyCode), tag = OTPFragment.tag,
              containerId = R.id.container, addToBackStack = true)
        }

    (viewModel as PhoneLoginViewModel).observeSignInResult()
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe {
          // The player intent is built from applicationContext, and finish removes the auth screen
          // so that back from the player does not return to login.
          startActivity(PlayerActivity.createIntent(context = applicationContext))
          finish()
        }
  }

  companion object {
    /**
     * The returned intent carries an empty extras bundle and no data of its own.
     */
    fun newIntent(context: Context): Intent {
      return Intent(context, AuthActivity::class.java).apply {
        putExtras(Bundle())
      }
    }
  }


}
