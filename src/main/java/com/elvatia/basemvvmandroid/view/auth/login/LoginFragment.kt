/*
 * Handles the phone-number login step: the next button is enabled only while the trimmed phone
 * field has text, and tapping it posts a LoginAction.RequestLogin with the number in +84 form on
 * RxBus. The fragment never calls its view model directly; the request leaves the screen only
 * through the bus.
 */
package com.elvatia.basemvvmandroid.view.auth.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import butterknife.OnClick
import com.hlmsoft.karaoke.tv.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.elvatia.basemvvmandroid.AppResourceIds
import com.elvatia.basemvvmandroid.base.fragment.BaseFragment
import com.elvatia.basemvvmandroid.base.extensions.setEnabledWithDimming
import com.elvatia.basemvvmandroid.base.events.bus.RxBus
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.BaseViewModel
import com.elvatia.basemvvmandroid.view.auth.LoginAction
import com.trello.rxlifecycle3.android.FragmentEvent
import javax.inject.Inject

class LoginFragment : BaseFragment<BaseViewModel>() {

    /**
     * Must be injected before createViewModel runs; reading this lateinit property earlier throws.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun createViewModel(): BaseViewModel {
        return initViewModel()
    }

    protected fun initViewModel(): LoginViewModel {
        return ViewModelProviders.of(this, mViewModelFactory).get(LoginViewModelImpl::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled until initListeners sees non-blank phone text.
        view.findViewById<AppCompatButton>(AppResourceIds.ViewIds.login_next_btn).setEnabledWithDimming(false)
    }

    override fun initListeners() {
        // textChanges emits the current text on subscribe, so the button state is set at once;
        // whitespace-only input keeps the button disabled.
        requireView().findViewById<EditText>(AppResourceIds.ViewIds.login_phone_edt).textChanges()
                .compose<CharSequence>(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { sequence ->
                    requireView().findViewById<AppCompatButton>(AppResourceIds.ViewIds.login_next_btn).setEnabledWithDimming(sequence.trim().isNotEmpty())
                }
    }

    @OnClick
    fun onNextClicked() {
        // International format: one leading 0 is dropped and +84 is prefixed
        val phoneNumber = "+84" + view!!.findViewById<EditText>(AppResourceIds.ViewIds.login_phone_edt).text!!.trim().removePrefix("0")
        // Input " 0912345678 " trims to 0912345678, loses its 0 and is posted as +84912345678;
        // "00912" becomes +840912.
        RxBus.post(LoginAction.RequestLogin(phoneNumber))
    }

    companion object {
        val tag = ".LoginFragment"

        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
