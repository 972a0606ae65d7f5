package com.elvatia.basemvvmandroid

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvatia.basemvvmandroid.data.prefs.AppPreferencesHelper
import com.google.firebase.database.FirebaseDatabase
import com.squareup.picasso.PicassoProvider
import org.json.JSONArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        val app = RuntimeEnvironment.getApplication()
        // what a device has and Robolectric leaves out
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68")
        Robolectric.setupContentProvider(PicassoProvider::class.java)

        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            idle()
            intent = shadowOf(activity).nextStartedActivity
        }

        System.getProperty("songs")?.takeIf { it.isNotEmpty() }?.let { path ->
            // queued as the phone remote would, after the player has cleared its queue
            val deviceId = AppPreferencesHelper(app).deviceId
            val songs = JSONArray(File(path).readText())
            val queue = (0 until songs.length()).map { songs.getJSONObject(it) }.associate { song ->
                "song${song.getInt("index")}" to mapOf("index" to song.getInt("index"),
                    "videoId" to song.getString("videoId"), "title" to song.getString("title"))
            }
            FirebaseDatabase.getInstance().reference.child("devices/songs/$deviceId").setValue(queue, null)
            idle()
        }

        val root = activity!!.window.decorView
        println("== ${activity.javaClass.simpleName} shows:")
        visibleTexts(root).forEach { println("  $it") }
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

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
