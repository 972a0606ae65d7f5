/*
 * Robolectric tests for the splash screen's device id and user-status routing and for taking in
 * app links. The splash view model is built directly around a one-method repository whose
 * Observable fixes the user status, and test observers record its loading, login and home streams.
 * The activity tests go through TestApp, which sets up the device, starts activities and runs the
 * main looper. After each test, every started screen is closed and the database is emptied.
 */
package com.elvatia.basemvvmandroid

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elvatia.basemvvmandroid.TestApp.app
import com.elvatia.basemvvmandroid.TestApp.prefs
import com.elvatia.basemvvmandroid.base.events.MainSchedulerProvider
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable
import com.elvatia.basemvvmandroid.view.AppLinkActivity
import com.elvatia.basemvvmandroid.view.splash.SplashActivity
import com.elvatia.basemvvmandroid.view.splash.SplashRepository
import com.elvatia.basemvvmandroid.view.splash.SplashViewModelImpl
import com.elvatia.basemvvmandroid.view.splash.UserStatus
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAndAppLinkTest {

    @After
    fun tearDown() = TestApp.closeAll()

    @Test
    fun aStoredDeviceIdIsKept() {
        TestApp.device("splash0002")
        // The id is stored before the splash starts, so the assertion checks that an existing id
        // survives startup unchanged.
        prefs.deviceId = "0123abcdef"
        TestApp.start(SplashActivity::class.java)
        assertEquals("0123abcdef", prefs.deviceId)
    }

    @Test
    fun notLoggedInGoesToLoginAndLoadingIsOnlyOnWhileReading() {
        val viewModel = splashViewModel(Observable.just(UserStatus.not_logged_in))
        // All three observers subscribe before onCreate, so they record every value the view model
        // pushes during it.
        val loading = viewModel.observeLoading().test()
        val login = viewModel.observeLoginState().test()
        val home = viewModel.observeHomeState().test()
        viewModel.onCreate()

        login.assertValue(true)
        home.assertNoValues()
        // The sequence false, true, false shows that loading was turned on once and turned off
        // again after the single status arrived.
        loading.assertValues(false, true, false)
        // a status with no screen of its own pushes none
        val other = splashViewModel(Observable.just(UserStatus.user_Info_not_existed))
        val otherLogin = other.observeLoginState().test()
        val otherHome = other.observeHomeState().test()
        other.onCreate()
        otherLogin.assertNoValues()
        otherHome.assertNoValues()
        // nor does a failed read, and its error reaches no global handler (which would crash the app)
        val crashes = mutableListOf<Throwable>()
        // This collects errors that would otherwise reach RxJava's global handler; the finally
        // block restores the default so later tests are unaffected.
        RxJavaPlugins.setErrorHandler { crashes += it }
        try {
            val failed = splashViewModel(Observable.error(IllegalStateException("read failed")))
            val failedLogin = failed.observeLoginState().test()
            failed.onCreate()
            failedLogin.assertNoValues()
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun anAppLinkIsSavedAndTheSplashStartsInACleanTask() {
        TestApp.device("link0001")
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("hq-clone://room/42"))
        // This resolves through the manifest, so it fails if the hq-clone scheme is not routed to
        // AppLinkActivity.
        assertEquals(AppLinkActivity::class.java.name,
            app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)

        val link = TestApp.start(AppLinkActivity::class.java, view)

        assertEquals("hq-clone://room/42", savedLink())
        val next = shadowOf(link).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Masking with the three flags requires each of them to be set while allowing any other
        // flags.
        assertEquals(flags, next.flags and flags)
        assertTrue(link.isFinishing)
    }

    @Test
    fun aLinkWithoutTheSchemeIsNotSavedButTheSplashStillStarts() {
        TestApp.device("link0002")
        // An https link does not use the hq-clone scheme, so nothing is saved, yet the splash
        // still follows.
        val link = TestApp.start(AppLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/room/42")))

        assertNull(savedLink())
        assertEquals(SplashActivity::class.java.name, shadowOf(link).nextStartedActivity.component!!.className)
        assertTrue(link.isFinishing)
    }

    private fun savedLink(): String? =
        app.getSharedPreferences("elvatia_pref", Context.MODE_PRIVATE).getString("PREF_CURRENT_APP_LINK", null)

    /**
     * Only the status stream is faked; the network observable and the scheduler provider are the
     * ones the app uses.
     */
    private fun splashViewModel(status: Observable<UserStatus>) = SplashViewModelImpl(app, object : SplashRepository {
        override fun observeUserStatus(): Observable<UserStatus> = status
    }, NetworkStateObservable(app), MainSchedulerProvider())
}
