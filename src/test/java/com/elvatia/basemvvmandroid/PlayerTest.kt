/*
 * Checks PlayerActivity against the realtime database paths a remote uses: devices/songs/<id> is
 * the queue, devices/controls/<id> holds command values, and devices/info/<id> reports what is
 * playing. openPlayer starts from the splash, sends a connectivity broadcast and finds the
 * WebView. It then takes the WebView's YouTubePlayerBridge and fires the ready callbacks so the
 * player takes loads. Tests act as the YouTube page through bridge.sendStateChange and sendError,
 * and read the JavaScript the activity sends from the WebView's lastLoadedUrl. The lateinit fields
 * are filled by openPlayer and used for the rest of the test.
 */
package com.elvatia.basemvvmandroid

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import com.elvatia.basemvvmandroid.TestApp.app
import com.elvatia.basemvvmandroid.TestApp.idle
import com.elvatia.basemvvmandroid.TestApp.prefs
import com.elvatia.basemvvmandroid.TestApp.read
import com.elvatia.basemvvmandroid.TestApp.shownTexts
import com.elvatia.basemvvmandroid.TestApp.write
import com.elvatia.basemvvmandroid.view.player.PlayerActivity
import com.elvatia.basemvvmandroid.view.splash.SplashActivity
import com.hlmsoft.karaoke.tv.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private lateinit var player: PlayerActivity
    private lateinit var webView: WebView
    private lateinit var bridge: YouTubePlayerBridge
    private lateinit var id: String

    @After
    fun tearDown() = TestApp.closeAll()

    @Test
    fun thePlayerPlaysTheQueueThatTheRemoteWrites() {
        openPlayer("player0001")
        assertTrue(shownTexts(player).contains(id))
        assertNotNull(player.findViewById<ImageView>(R.id.player_video_bar_code_image).drawable)
        // Polls up to 40 times, about a second in all, for the banner logo, which loads off the
        // main thread.
        repeat(40) { if (logo() == null) { Thread.sleep(25); idle(25) } }
        assertNotNull(logo())
        // On opening, the player resets every control to -1 and reports no play, no song and
        // volume -1.
        assertEquals(mapOf("next" to -1L, "play" to -1L, "reload" to -1L, "volume_down" to -1L, "volume_up" to -1L),
            read("devices/controls/$id"))
        assertEquals(mapOf("play" to false, "song" to "", "user_name" to "", "volume" to -1L), read("devices/info/$id"))
        assertTrue(shownTexts(player).contains("NO SONG IN THE QUEUE"))

        // queued by index, not by key
        write("devices/songs/$id", mapOf(
            "a" to mapOf("index" to 2, "videoId" to "vidB", "title" to "Song B"),
            "b" to mapOf("index" to 1, "videoId" to "vidA", "title" to "Song A"),
            "c" to mapOf("index" to 3, "videoId" to "vidC", "title" to "Song C")))
        // Index 1 is under key "b", so vidA loads first and "b" is removed from the queue, leaving
        // "a" and "c" and a count of 2.
        assertEquals("javascript:loadVideo('vidA', 0.0)", shadowOf(webView).lastLoadedUrl)
        assertTrue(shownTexts(player).containsAll(listOf("PLAYING SONG A", "Songs in queue: 2")))
        assertEquals(setOf("a", "c"), (read("devices/songs/$id") as Map<*, *>).keys)
        assertEquals("Song A", read("devices/info/$id/song"))
        // The banner is hidden while a song plays.
        assertEquals(View.GONE, player.findViewById<View>(R.id.player_video_banner_layout).visibility)

        bridge.sendStateChange("ENDED")
        idle()
        assertEquals("javascript:loadVideo('vidB', 0.0)", shadowOf(webView).lastLoadedUrl)
        assertTrue(shownTexts(player).containsAll(listOf("PLAYING SONG B", "Songs in queue: 1")))

        // Deleting "c" remotely empties the queue, so the next ENDED shows the empty message,
        // brings the banner back and clears the reported song.
        write("devices/songs/$id/c", null)
        bridge.sendStateChange("ENDED")
        idle()
        assertTrue(shownTexts(player).contains("NO SONG IN THE QUEUE"))
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.player_video_banner_layout).visibility)
        assertEquals("", read("devices/info/$id/song"))
    }

    @Test
    fun remoteControlsDriveThePlayer() {
        openPlayer("player0002")
        write("devices/songs/$id/s1", mapOf("index" to 1, "videoId" to "vid1", "title" to "One"))
        bridge.sendStateChange("PLAYING")
        idle()

        // play toggles by the last state the player reported
        write("devices/controls/$id/play", 5)
        // Any value other than -1 counts as a press; the player last reported PLAYING, so 5
        // pauses.
        assertEquals("javascript:pauseVideo()", shadowOf(webView).lastLoadedUrl)
        bridge.sendStateChange("PAUSED")
        idle()
        // -1 is no command
        write("devices/controls/$id/play", -1)
        assertEquals("javascript:pauseVideo()", shadowOf(webView).lastLoadedUrl)
        write("devices/controls/$id/play", 6)
        assertEquals("javascript:playVideo()", shadowOf(webView).lastLoadedUrl)

        write("devices/controls/$id/reload", 1)
        assertEquals("javascript:loadVideo('vid1', 0.0)", shadowOf(webView).lastLoadedUrl)

        // next with an empty queue is dropped: the song goes on
        write("devices/controls/$id/next", 1)
        assertTrue(shownTexts(player).contains("PLAYING ONE"))
        write("devices/songs/$id/s2", mapOf("index" to 2, "videoId" to "vid2", "title" to "Two"))
        // A different value from the last press (2 after 1) triggers next again, now that the
        // queue has a song.
        write("devices/controls/$id/next", 2)
        assertEquals("javascript:loadVideo('vid2', 0.0)", shadowOf(webView).lastLoadedUrl)

        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = 5
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        write("devices/controls/$id/volume_up", 1)
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        write("devices/controls/$id/volume_down", 1)
        // Two writes with different values lower the volume twice: 5 + 1 - 2 gives 4.
        write("devices/controls/$id/volume_down", 2)
        assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun playerStatesAreWrittenAndAnErrorSkipsTheSong() {
        openPlayer("player0003")
        write("devices/songs/$id", mapOf(
            "s1" to mapOf("index" to 1, "videoId" to "vid1", "title" to "One"),
            "s2" to mapOf("index" to 2, "videoId" to "vid2", "title" to "Two")))

        bridge.sendStateChange("PAUSED")
        idle()
        assertEquals(false, read("devices/info/$id/play"))
        assertTrue(shownTexts(player).contains("Paused"))
        bridge.sendStateChange("BUFFERING")
        idle()
        // BUFFERING is reported as playing and hides the state text.
        assertEquals(true, read("devices/info/$id/play"))
        assertFalse(player.findViewById<View>(R.id.player_video_state_txt).isShown)

        bridge.sendStateChange("PLAYING")
        idle()
        // a cued video plays
        bridge.sendStateChange("VIDEO_CUED")
        idle()
        assertEquals("javascript:loadVideo('vid1', 0.0)", shadowOf(webView).lastLoadedUrl)

        // An error shows a toast naming the failed song and loads the next song in the queue.
        bridge.sendError("2")
        idle()
        assertEquals("Could not play One", ShadowToast.getTextOfLatestToast())
        assertEquals("javascript:loadVideo('vid2', 0.0)", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aFinishedPlayerTakesNoMoreSongsOffTheQueue() {
        openPlayer("player0004")
        // After closeAll the player is no longer listening, so the song stays queued; takeIf turns
        // "" into null, so an empty or absent info song both pass.
        TestApp.closeAll()
        prefs.deviceId = id
        write("devices/songs/$id/s1", mapOf("index" to 1, "videoId" to "vid1", "title" to "One"))
        assertEquals(setOf("s1"), (read("devices/songs/$id") as Map<*, *>).keys)
        assertNull(read("devices/info/$id/song").takeIf { it != "" })
    }

    /** Opens the player as the splash does, and plays the YouTube page's part through its bridge. */
    private fun openPlayer(androidId: String) {
        TestApp.device(androidId)
        player = TestApp.follow(TestApp.start(SplashActivity::class.java)) as PlayerActivity
        id = prefs.deviceId
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        webView = find(player.window.decorView)!!
        bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        idle()
    }

    private fun logo() = player.findViewById<ImageView>(R.id.banner_layout_logo_img).drawable

    /**
     * Depth-first search that returns the first WebView found under the view.
     */
    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
