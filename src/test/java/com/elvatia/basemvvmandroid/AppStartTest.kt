/*
 * Checks the cold start under Robolectric. The package's launch intent must name SplashActivity.
 * Starting the splash must then store a device id derived from the Android id, OS release and
 * model, and subscribe to the "notify_all" topic. The splash must finish, and the activity that
 * follows must be a PlayerActivity that shows the same id. tearDown calls TestApp.closeAll after
 * the test.
 */
package com.elvatia.basemvvmandroid

import android.os.Build
import androidx.appcompat.widget.AppCompatTextView
import com.elvatia.basemvvmandroid.TestApp.prefs
import com.elvatia.basemvvmandroid.view.player.PlayerActivity
import com.elvatia.basemvvmandroid.view.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.hlmsoft.karaoke.tv.R
import org.hashids.Hashids
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = TestApp.closeAll()

    @Test
    fun theLauncherStartsTheSplashWhichMakesTheDeviceIdAndOpensThePlayer() {
        val app = TestApp.device("start0001")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = TestApp.start(SplashActivity::class.java, launch)

        // The expected id uses Hashids with the salt "start0001_<release>_<model>", a minimum
        // length of 9 and a lowercase hex alphabet, and encodes the number 1, so it changes
        // whenever the emulated release or model does.
        val expected = Hashids("start0001_${Build.VERSION.RELEASE}_${Build.MODEL}", 9, "0123456789abcdef").encode(1)
        assertEquals(expected, prefs.deviceId)
        assertTrue(FirebaseMessaging.getInstance().topics.contains("notify_all"))
        assertTrue(splash.isFinishing)
        val player = TestApp.follow(splash)
        assertTrue(player is PlayerActivity)
        assertEquals(expected, player.findViewById<AppCompatTextView>(R.id.player_video_device_code_txt).text.toString())
    }
}
