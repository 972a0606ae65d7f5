/*
 * Drives the phone-number login of AuthActivity through its views under Robolectric, and tests the
 * auth and OTP view models directly. UI tests go through authScreen, which sets up a device by
 * Android id and starts AuthActivity, and requestCode, which types a local number, taps next and
 * idles so the code screen can appear. PhoneAuthProvider's lastCodeSentTo and completeInstantly
 * are used to read the code sent to a number and to trigger automatic verification. View-model
 * tests use failingRepository, so every AuthRepository call errors with a chosen Throwable and the
 * test checks how that error is classified.
 */
package com.elvatia.basemvvmandroid

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.elvatia.basemvvmandroid.TestApp.app
import com.elvatia.basemvvmandroid.TestApp.idle
import com.elvatia.basemvvmandroid.TestApp.prefs
import com.elvatia.basemvvmandroid.TestApp.shownTexts
import com.elvatia.basemvvmandroid.base.events.MainSchedulerProvider
import com.elvatia.basemvvmandroid.base.events.bus.RxBus
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable
import com.elvatia.basemvvmandroid.data.ui_model.LoginCode
import com.elvatia.basemvvmandroid.view.auth.AuthActivity
import com.elvatia.basemvvmandroid.view.auth.AuthRepository
import com.elvatia.basemvvmandroid.view.auth.AuthViewModelImpl
import com.elvatia.basemvvmandroid.view.auth.LoginErrorType
import com.elvatia.basemvvmandroid.view.auth.otp.OTPError
import com.elvatia.basemvvmandroid.view.auth.otp.OTPEvent
import com.elvatia.basemvvmandroid.view.auth.otp.OTPFragment
import com.elvatia.basemvvmandroid.view.auth.otp.OTPViewModelImpl
import com.elvatia.basemvvmandroid.view.player.PlayerActivity
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.hlmsoft.karaoke.tv.R
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    @After
    fun tearDown() {
        TestApp.closeAll()
        // One test installs a TestScheduler as the main-thread scheduler, and resetting here gives
        // later tests the normal scheduler back.
        RxAndroidPlugins.reset()
    }

    @Test
    fun nextSendsTheNumberAndOpensTheCodeScreenOverLogin() {
        val auth = authScreen("auth0001")
        val next = auth.findViewById<Button>(R.id.login_next_btn)
        assertFalse(next.isEnabled)
        assertEquals(0.6f, next.alpha)
        // Whitespace-only input must keep next disabled, so the enable check looks at trimmed text
        // rather than raw length.
        auth.findViewById<EditText>(R.id.login_phone_edt).setText("  ")
        assertFalse(next.isEnabled)
        auth.findViewById<EditText>(R.id.login_phone_edt).setText("0912345678")
        assertTrue(next.isEnabled)
        assertEquals(1.0f, next.alpha)

        next.performClick()
        // The progress dialog is up straight after the click and is dismissed only once idle()
        // lets the login result arrive.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle()

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(auth.supportFragmentManager.findFragmentByTag(OTPFragment.tag)!!.isAdded)
        // One back-stack entry means the code screen was pushed onto the stack, which is what lets
        // the previous button in aCodeFromTheBusFillsTheFieldAndBackReturnsToLogin return to
        // login.
        assertEquals(1, auth.supportFragmentManager.backStackEntryCount)
        // one leading 0 gives way to +84
        assertTrue(shownTexts(auth).contains("Enter the code sent to +84912345678"))
    }

    @Test
    fun theCodeScreenWaitsUntilTheLoginScreenIsResumed() {
        TestApp.device("auth0008")
        val controller = Robolectric.buildActivity(AuthActivity::class.java, AuthActivity.newIntent(app)).setup()
        val auth = controller.get()
        auth.findViewById<EditText>(R.id.login_phone_edt).setText("0966666666")
        auth.findViewById<Button>(R.id.login_next_btn).performClick()
        // Pausing before idle() makes the login result arrive while the activity is paused, and
        // the code screen must not be added until resume.
        controller.pause()
        idle()
        assertNull(auth.supportFragmentManager.findFragmentByTag(OTPFragment.tag))

        controller.resume()
        idle()
        assertTrue(auth.supportFragmentManager.findFragmentByTag(OTPFragment.tag)!!.isAdded)
        controller.pause().stop().destroy()
    }

    @Test
    fun aNumberTheServiceRejectsShowsPhoneNotCorrect() {
        val auth = authScreen("auth0002")
        // "12" becomes "+8412", which the phone service rejects, so an error message is shown and
        // no code screen is added.
        requestCode(auth, "12")
        assertTrue(shownTexts(auth).contains(app.getString(R.string.login_your_phone_not_correct_msg)))
        assertNull(auth.supportFragmentManager.findFragmentByTag(OTPFragment.tag))
    }

    @Test
    fun anAutomaticVerificationSignsInAndOpensThePlayer() {
        val auth = authScreen("auth0003")
        requestCode(auth, "0911111111")
        // Automatic verification for this number signs in without any code being typed.
        PhoneAuthProvider.getInstance().completeInstantly("+84911111111")
        idle()

        assertEquals(PlayerActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        assertTrue(auth.isFinishing)
        assertEquals(FirebaseAuth.getInstance().uid!!, prefs.currentUserId)
    }

    @Test
    fun theSentCodeSignsInStoresTheUserAndOpensThePlayer() {
        val auth = authScreen("auth0004")
        requestCode(auth, "0922222222")
        val code = auth.findViewById<EditText>(R.id.otp_code_edt)
        val next = auth.findViewById<Button>(R.id.otp_next_btn)
        assertTrue(code.isEnabled)
        // While the countdown runs, the resend button is invisible and its text shows the full 60
        // seconds; next stays off until a valid code is typed.
        assertEquals(View.INVISIBLE, auth.findViewById<View>(R.id.opt_resend_code_btn).visibility)
        assertTrue(shownTexts(auth).contains("Resend code in 60 s"))
        assertFalse(next.isEnabled)

        code.setText(PhoneAuthProvider.getInstance().lastCodeSentTo("+84922222222"))
        assertTrue(next.isEnabled)
        next.performClick()
        idle()

        val uid = FirebaseAuth.getInstance().uid!!
        val user = TestApp.read("users/$uid") as Map<*, *>
        assertEquals("auth0004", user["device_id"])
        assertEquals("+84922222222", user["phone"])
        assertEquals("auth0004", prefs.deviceId)
        assertEquals(uid, prefs.currentUserId)
        // The login mode is read with -1 as the default, so any other value shows it was written;
        // this flow must store 3.
        assertEquals(3, app.getSharedPreferences("elvatia_pref", 0).getInt("PREF_LOGGED_IN_MODE", -1))
        assertEquals(PlayerActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        assertTrue(auth.isFinishing)
    }

    @Test
    fun aWrongCodeShowsCodeNotCorrect() {
        val auth = authScreen("auth0005")
        requestCode(auth, "0933333333")
        val sent = PhoneAuthProvider.getInstance().lastCodeSentTo("+84933333333")
        // Picks a code guaranteed to differ from the sent one: "111111" if "000000" was sent,
        // otherwise "000000".
        auth.findViewById<EditText>(R.id.otp_code_edt).setText(if (sent == "000000") "111111" else "000000")
        auth.findViewById<Button>(R.id.otp_next_btn).performClick()
        idle()

        assertTrue(shownTexts(auth).contains(app.getString(R.string.login_verify_code_not_correct_msg)))
        assertFalse(auth.isFinishing)
    }

    @Test
    fun theCountdownEndLocksTheInputAndResendStartsItAgain() {
        // the countdown ticks on the main thread scheduler; a test scheduler keeps its time
        val clock = TestScheduler()
        RxAndroidPlugins.setMainThreadSchedulerHandler { clock }
        val auth = authScreen("auth0006")
        requestCode(auth, "0944444444")
        val code = auth.findViewById<EditText>(R.id.otp_code_edt)
        code.setText("123456")
        // At 59 seconds the field is still usable; the 60th second ends the countdown, which
        // clears the text, disables the field and next, hides the countdown text and shows resend.
        clock.advanceTimeBy(59, TimeUnit.SECONDS)
        assertTrue(code.isEnabled)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)

        assertEquals("", code.text.toString())
        assertFalse(code.isEnabled)
        assertFalse(auth.findViewById<Button>(R.id.otp_next_btn).isEnabled)
        assertEquals(View.INVISIBLE, auth.findViewById<TextView>(R.id.opt_resend_code_txt).visibility)
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.opt_resend_code_btn).visibility)

        // Resend needs idle() for the new code result, after which the field is enabled again and
        // the countdown text replaces the button.
        auth.findViewById<View>(R.id.opt_resend_code_btn).performClick()
        idle()
        assertTrue(code.isEnabled)
        assertEquals(View.VISIBLE, auth.findViewById<TextView>(R.id.opt_resend_code_txt).visibility)
        assertEquals(View.INVISIBLE, auth.findViewById<View>(R.id.opt_resend_code_btn).visibility)

        // the code the phone has after the resend signs in
        code.setText(PhoneAuthProvider.getInstance().lastCodeSentTo("+84944444444"))
        auth.findViewById<Button>(R.id.otp_next_btn).performClick()
        idle()
        assertEquals(PlayerActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCodeFromTheBusFillsTheFieldAndBackReturnsToLogin() {
        val auth = authScreen("auth0007")
        requestCode(auth, "0955555555")
        // A code posted on RxBus reaches the field with no idle(), so the delivery happens at
        // once.
        RxBus.post(OTPEvent.ReceivedOTPCode("654321"))
        assertEquals("654321", auth.findViewById<EditText>(R.id.otp_code_edt).text.toString())

        // The previous button pops the back stack, removing the code screen and showing the phone
        // field again.
        auth.findViewById<View>(R.id.otp_previous_btn).performClick()
        idle()
        assertNull(auth.supportFragmentManager.findFragmentByTag(OTPFragment.tag))
        assertTrue(auth.findViewById<View>(R.id.login_phone_edt).isShown)
    }

    @Test
    fun eachErrorTypeGoesToItsMessage() {
        // Login maps invalid credentials to phone_number_not_correct, too-many-requests to
        // phone_is_dissabled, and any other error to other.
        val errors = listOf(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "bad"),
            FirebaseTooManyRequestsException("quota"), IllegalStateException("other"))
        val login = errors.map { error ->
            val viewModel = AuthViewModelImpl(app, failingRepository(error), NetworkStateObservable(app), MainSchedulerProvider())
            val observer = viewModel.loginErrors.test()
            viewModel.setPhoneNumber("+84900000000")
            // single() also asserts that each failed login emits exactly one error.
            observer.values().single()
        }
        assertEquals(listOf(LoginErrorType.phone_number_not_correct, LoginErrorType.phone_is_dissabled, LoginErrorType.other), login)
        assertEquals(listOf(R.string.login_your_phone_not_correct_msg, R.string.login_your_phone_is_dissabled_msg,
            R.string.login_verify_phone_number_failed_msg), login.map { it.messageResId })

        // The OTP model is checked only for invalid credentials, which map to
        // verify_code_not_correct, and for a generic error, which maps to other.
        val otp = listOf(errors[0], errors[2]).map { error ->
            val viewModel = OTPViewModelImpl(app, failingRepository(error), MainSchedulerProvider())
            val observer = viewModel.error.test()
            viewModel.verifyCode("id", "123456")
            observer.values().single()
        }
        assertEquals(listOf(OTPError.verify_code_not_correct, OTPError.other), otp)
        assertEquals(R.string.login_verify_code_not_correct_msg, OTPError.verify_code_not_correct.messageResId)
    }

    @Test
    fun aCodeIsValidOnlyWithExactlySixCharactersAfterTrimming() {
        val viewModel = OTPViewModelImpl(app, failingRepository(IllegalStateException()), MainSchedulerProvider())
        val valid = viewModel.validateCode.test()
        listOf("12345", " 123456 ", "1234567", "abcdef").forEach { viewModel.onCodeTextChanged(it) }
        // Length is checked after trimming, with no digit rule: "12345" fails, " 123456 " passes,
        // "1234567" fails and "abcdef" passes.
        valid.assertValues(false, true, false, true)
    }

    /**
     * Sets the device's Android id before starting, because the device id used later depends on
     * it.
     */
    private fun authScreen(androidId: String): AuthActivity {
        TestApp.device(androidId)
        return TestApp.start(AuthActivity::class.java, AuthActivity.newIntent(app))
    }

    /**
     * The idle() lets the login result arrive, whether that is the code screen, an error or
     * automatic sign-in.
     */
    private fun requestCode(auth: AuthActivity, localNumber: String) {
        auth.findViewById<EditText>(R.id.login_phone_edt).setText(localNumber)
        auth.findViewById<Button>(R.id.login_next_btn).performClick()
        idle()
    }

    /**
     * Every method fails with the same error, so a view model under test sees that error whichever
     * call it makes first.
     */
    private fun failingRepository(error: Throwable) = object : AuthRepository {
        override fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential): Observable<Boolean> = Observable.error(error)
        override fun login(phoneNumber: String): Observable<LoginCode> = Observable.error(error)
        override fun resendVerificationCode(phone: String, token: PhoneAuthProvider.ForceResendingToken): Observable<LoginCode> = Observable.error(error)
        override fun verifyCode(code: String, phone: String): Observable<Boolean> = Observable.error(error)
    }
}
