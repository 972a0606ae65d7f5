package com.elvatia.basemvvmandroid

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.json.JSONArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android would, with Robolectric as the host; run it with
 * `mvn -B verify -Dtest=Launcher [-Dsongs=/path/songs.json]` (see README). It is no test and
 * asserts nothing: it prints what the screen shows and saves the window as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class Launcher {

    @Test
    fun launch() {
        val app = TestApp.device("5f3a9c2e71d04b68")

        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = TestApp.start(activityClass, intent)
            idle()
            intent = shadowOf(activity).nextStartedActivity
        }

        System.getProperty("songs")?.takeIf { it.isNotEmpty() }?.let { path ->
            // queued as the phone remote would, after the player has cleared its queue
            val deviceId = TestApp.prefs.deviceId
            val songs = JSONArray(File(path).readText())
            val queue = (0 until songs.length()).map { songs.getJSONObject(it) }.associate { song ->
                "song${song.getInt("index")}" to mapOf("index" to song.getInt("index"),
                    "videoId" to song.getString("videoId"), "title" to song.getString("title"))
            }
            TestApp.write("devices/songs/$deviceId", queue)
            idle()
        }

        val root = activity!!.window.decorView
        println("== ${activity.javaClass.simpleName} shows:")
        TestApp.shownTexts(activity).filter { it.isNotBlank() }.forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== window saved to $png")
    }

    /** Lets the main looper run for half a second, so that work from other threads (Picasso) lands. */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        Thread.sleep(25)
    }
}
