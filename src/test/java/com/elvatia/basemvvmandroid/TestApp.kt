package com.elvatia.basemvvmandroid

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvatia.basemvvmandroid.data.prefs.AppPreferencesHelper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The host's part in tests: the device, its screens and the passing of time. */
object TestApp {
    private val screens = mutableListOf<ActivityController<*>>()

    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    val prefs: AppPreferencesHelper get() = AppPreferencesHelper(app)

    /** What a device has and Robolectric leaves out: an ANDROID_ID and the manifest's provider. */
    fun device(androidId: String): MainApplication {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return app
    }

    fun <T : Activity> start(activityClass: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        screens += controller
        idle()
        return controller.get()
    }

    /** Starts the activity that [from] asked for. */
    fun follow(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        return start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** The value at a path of the database stand-in, as the phone remote reads it. */
    fun read(path: String): Any? {
        var value: Any? = null
        val ref = FirebaseDatabase.getInstance().reference.child(path)
        val listener = ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot.getValue(Any::class.java)
            }

            override fun onCancelled(error: DatabaseError) = Unit
        })
        idle()
        ref.removeEventListener(listener)
        return value
    }

    fun write(path: String, value: Any?) {
        FirebaseDatabase.getInstance().reference.child(path).setValue(value, null)
        idle()
    }

    /** The texts a person sees on the activity's window. */
    fun shownTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Ends every screen a test started, as Android does when the task goes, and empties the database. */
    fun closeAll() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
        write("", null)
    }
}
