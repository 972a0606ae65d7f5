/*
 * Drives the one-time-code step of login from an AuthCode holding the phone number, verification
 * id and resend token. Text from the code field goes to OTPViewModel, whose streams set loading,
 * errors, countdown text, button and field states, and finally open the player screen. A code
 * arriving as an OTPEvent on RxBus is typed into the field and follows the same path. Resend and
 * verify calls take their ids from the AuthCode, which is kept in arguments and saved state under
 * one key.
 */
package com.elvatia.basemvvmandroid.view.auth.otp

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import butterknife.OnClick
import com.hlmsoft.karaoke.tv.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.elvatia.basemvvmandroid.AppResourceIds
import com.elvatia.basemvvmandroid.base.fragment.BaseFragment
import com.elvatia.basemvvmandroid.base.extensions.appContext
import com.elvatia.basemvvmandroid.base.extensions.setEnabledWithDimming
import com.elvatia.basemvvmandroid.base.events.bus.RxBus
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.BaseViewModel
import com.elvatia.basemvvmandroid.base.util.SnackbarHelper
import com.elvatia.basemvvmandroid.data.ui_model.AuthCode
import com.elvatia.basemvvmandroid.view.player.PlayerActivity
import com.trello.rxlifecycle3.android.FragmentEvent
import java.util.Locale
import javax.inject.Inject

class OTPFragment : BaseFragment<BaseViewModel>() {

    @Inject lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onViewCreated and written back in onSaveInstanceState, so it must be initialised
     * before any state save happens.
     */
    private lateinit var authCode: AuthCode

    override fun getLayoutId(): Int = R.layout.fragment_otp

    override fun createViewModel(): BaseViewModel {
        return initViewModel()
    }

    protected fun initViewModel(): OTPViewModel {
        return ViewModelProviders.of(this, mViewModelFactory).get(OTPViewModelImpl::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments, so a restored fragment reuses the AuthCode it saved;
        // with neither bundle present the !! throws.
        val bundle = savedInstanceState ?: arguments
        authCode = bundle!!.getParcelable(AUTH_CODE)
        // Locale.US keeps the formatting of the template's arguments independent of the device
        // locale.
        view.findViewById<TextView>(AppResourceIds.ViewIds.opt_title_txt).text = String.format(Locale.US, getString(R.string.otp_title_txt), authCode.phoneNumber)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(AUTH_CODE, authCode)
    }

    override fun initListeners() {
        // Every subscription below ends at DESTROY_VIEW, so none touches a view after it is gone;
        // the OTPViewModel casts hold because initViewModel returns that type.
        viewModel.observeLoading()
                .compose<Boolean>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { isShowing -> setLoading(isShowing) }

        (viewModel as OTPViewModel).error
                .compose<OTPError>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { err -> SnackbarHelper.showMessage(getString(err.messageResId), view) }

        (viewModel as OTPViewModel).countdownValue
                .compose<Long>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { value -> view!!.findViewById<TextView>(AppResourceIds.ViewIds.opt_resend_code_txt).text = String.format(Locale.US, getString(R.string.otp_resent_code_title), value) }

        (viewModel as OTPViewModel).clearInput
                .compose<Boolean>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { clearInput -> requireView().findViewById<EditText>(AppResourceIds.ViewIds.otp_code_edt).setText("") }

        (viewModel as OTPViewModel).codeInputEnabled
                .compose<Boolean>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { enabled -> requireView().findViewById<EditText>(AppResourceIds.ViewIds.otp_code_edt).setEnabledWithDimming(enabled) }

        (viewModel as OTPViewModel).retryButtonHidden
                .compose<Boolean>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { hidden ->
                    if (hidden) {
                        // INVISIBLE rather than GONE keeps the button's space in the layout, so
                        // nearby views do not shift when it toggles.
                        requireView().findViewById<AppCompatButton>(AppResourceIds.ViewIds.opt_resend_code_btn).visibility = View.INVISIBLE
                    } else {
                        requireView().findViewById<AppCompatButton>(AppResourceIds.ViewIds.opt_resend_code_btn).visibility = View.VISIBLE
                    }
                }

        (viewModel as OTPViewModel).countdownTimerHidden
                .compose<Boolean>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { hidden ->
                    if (hidden) {
                        requireView().findViewById<TextView>(AppResourceIds.ViewIds.opt_resend_code_txt).visibility = View.INVISIBLE
                    } else {
                        requireView().findViewById<TextView>(AppResourceIds.ViewIds.opt_resend_code_txt).visibility = View.VISIBLE
                    }
                }

        (viewModel as OTPViewModel).validateCode
                .compose<Boolean>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { valid -> requireView().findViewById<AppCompatButton>(AppResourceIds.ViewIds.otp_next_btn).setEnabledWithDimming(valid) }

        (viewModel as OTPViewModel).openHomeScreen
                .compose<Boolean>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe {
                    // Any emission opens the player; the Boolean value is not read.
                    startActivity(PlayerActivity.createIntent(appContext))
                    // Finishing the host activity means pressing back in the player does not
                    // return to this screen.
                    requireActivity().finish()
                }

        // Each edit, including the current text emitted on subscribe, is passed to
        // onCodeTextChanged as a plain String.
        requireView().findViewById<EditText>(AppResourceIds.ViewIds.otp_code_edt).textChanges()
                .compose<CharSequence>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { sequence -> (viewModel as OTPViewModel).onCodeTextChanged(sequence.toString()) }

        RxBus.observe(OTPEvent::class.java)
                .compose<OTPEvent>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe {
                    if (it is OTPEvent.ReceivedOTPCode) {
                        // Setting the text fires the textChanges stream above, so an auto-received
                        // code goes through onCodeTextChanged like typed input; other OTPEvent
                        // types are ignored.
                        requireView().findViewById<EditText>(AppResourceIds.ViewIds.otp_code_edt).setText(it.code)
                    }
                }
    }

    @OnClick
    fun onBackClicked() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }

    /**
     * Resends using the phone number and resend token from the stored AuthCode.
     */
    @OnClick
    fun onResendClicked() {
        (viewModel as OTPViewModel).resendVerificationCode(authCode.phoneNumber, authCode.resendToken)
    }

    /**
     * Verifies the trimmed field text against the AuthCode's verification id, so spaces around a
     * pasted code are dropped.
     */
    @OnClick
    fun onNextClicked() {
        (viewModel as OTPViewModel).verifyCode(authCode.verificationId, requireView().findViewById<EditText>(AppResourceIds.ViewIds.otp_code_edt).text.toString().trim())
    }

    companion object {
        /**
         * Same key for fragment arguments and saved state, which lets onViewCreated read either
         * bundle.
         */
        val AUTH_CODE = "com.hlmsoft.karaoke.tv.AUTH_CODE"
        val tag = ".OTPFragment"

        fun newInstance(authCode: AuthCode): OTPFragment {

            val fragment = OTPFragment()
            val args = Bundle()
            // Putting the AuthCode in arguments lets it survive fragment recreation before any
            // saved state exists.
            args.putParcelable(AUTH_CODE, authCode)
            fragment.arguments = args
            return fragment
        }
    }
}
