package com.elvatia.basemvvmandroid

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.widget.AppCompatTextView
import com.elvatia.basemvvmandroid.view.player.PlayerActivity
import com.elvatia.basemvvmandroid.view.splash.SplashActivity
import com.hlmsoft.karaoke.tv.R
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsSplashThroughMainApplicationAndOpensPlayer() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "start0001")
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val code = player.findViewById<AppCompatTextView>(R.id.player_video_device_code_txt).text.toString()
        assertTrue(code, code.matches(Regex("[0-9a-f]{9,}")))
    }
}
