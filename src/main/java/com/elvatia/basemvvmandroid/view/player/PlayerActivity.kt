/*
 * Shows a full-screen YouTube player that is driven by PlayerViewModel streams. setupViews hooks
 * the player view and its listener, and setupData subscribes to the video id, error, queue count,
 * device id and queue-empty streams until destroy. onActivityResumed subscribes to control
 * actions, the header message and the playing state until pause. The player reference is stored
 * only when onReady fires, which then asks the view model to reload. Later, the view model gets
 * the player's state changes, and an ENDED state or an error moves on to the next entry.
 */
package com.elvatia.basemvvmandroid.view.player

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.zxing.BarcodeFormat
import com.hlmsoft.karaoke.tv.R
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.elvatia.basemvvmandroid.base.activity.BaseActivity
import com.elvatia.basemvvmandroid.base.extensions.playEntranceAnimation
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ActivityViewModel
import com.elvatia.basemvvmandroid.base.util.DeviceUtils
import com.elvatia.basemvvmandroid.base.util.ImageLoader
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.trello.rxlifecycle3.android.ActivityEvent.DESTROY
import com.trello.rxlifecycle3.android.ActivityEvent.PAUSE
import javax.inject.Inject

class PlayerActivity : BaseActivity<PlayerViewModel>() {

    /**
     * Read only by initViewModel, so injection must finish before createViewModel runs, or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var audioManager: AudioManager
    @Inject lateinit var pref: PreferencesHelper

    /**
     * Stays null until the listener's onReady, so play, pause and loadVideo are no-ops before
     * then.
     */
    private var youTubePlayer: YouTubePlayer? = null

    override fun createViewModel(): PlayerViewModel {
        return initViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_player
    }

    /**
     * ViewModelProviders keys the instance by class for this activity, so the same
     * PlayerViewModelImpl comes back across configuration changes.
     */
    protected fun initViewModel(): PlayerViewModelImpl {
        return ViewModelProviders.of(this, mViewModelFactory).get(PlayerViewModelImpl::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hardware volume keys then change the same music stream that incrementVolume and
        // decrementVolume adjust.
        volumeControlStream = AudioManager.STREAM_MUSIC
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback when the activity returns to the foreground. On the first resume the
        // player is usually not ready yet, so this does nothing.
        play()
    }

    override fun getContainerLayout(): ConstraintLayout? {
        return null
    }

    override fun setupViews() {
        super.setupViews()
        timber.log.Timber.d("screenHeight = ${DeviceUtils.getScreenHeight(this)}")
        // keep screen always on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //Hide system ui control
        window.decorView.systemUiVisibility = (
                // Hide the nav bar and status bar
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // The player view gets this activity's lifecycle events, so the library can follow start,
        // stop and destroy without manual calls.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.main_youtube_player_view))
        // Playback events reach youTubeListener, which stores the player and routes state changes
        // to the view model.
        findViewById<YouTubePlayerView>(R.id.main_youtube_player_view)
            .addYouTubePlayerListener(youTubeListener)
        // show deviceId
        findViewById<AppCompatTextView>(R.id.player_video_device_code_txt)
            .text = pref.deviceId
        //setup barcode banner
        ImageLoader.load(findViewById(R.id.banner_layout_logo_img), R.drawable.ic_app_web, R.dimen.player_bar_code_size)
    }

    override fun setupData() {
        super.setupData()
        // Bound to DESTROY, so this subscription lasts through pause and resume cycles. Empty ids
        // are filtered out before loading.
        viewModel.videoId
            .compose(bindUntilEvent(DESTROY))
            .filter {
                it.isNotEmpty()
            }
            .subscribe {
                timber.log.Timber.d("videoId# loadVideo is called")
                // youTubePlayer is read when the id is emitted. An id that arrives before onReady
                // is lost here, because loadVideo gets null.
                loadVideo(youTubePlayer, it)
            }
        viewModel.errorMessage
            .compose(bindUntilEvent(DESTROY))
            .subscribe {
                showToast(it)
            }
        viewModel.queueCount
            .compose(bindUntilEvent(DESTROY))
            .subscribe {
                findViewById<AppCompatTextView>(R.id.player_video_queue_count_txt)
                    .text = getString(R.string.player_video_queue_count_txt).format(it)
            }

        viewModel.deviceId
            .compose(bindUntilEvent(DESTROY))
            .subscribe {
                try {
                    // The QR bitmap is square, with both sides set to this dimension in pixels. If
                    // encoding fails, the exception is only logged and the image view keeps its
                    // previous content.
                    val barQRSize = resources.getDimensionPixelSize(R.dimen.player_bar_code_size)
                    val barEncoder = BarcodeEncoder()
                    val bitmap = barEncoder.encodeBitmap(it, BarcodeFormat.QR_CODE, barQRSize, barQRSize)
                    findViewById<AppCompatImageView>(R.id.player_video_bar_code_image)
                        .setImageBitmap(bitmap)
                } catch (e: Exception) {
                    timber.log.Timber.d(e, "can not encode barcode")
                }
            }

        viewModel.isQueueEmpty
            .compose(bindUntilEvent(DESTROY))
            .map {
                // true means an empty queue, which shows the banner. false uses GONE, so the
                // banner also stops taking up layout space.
                if (it) View.VISIBLE else View.GONE
            }
            .subscribe {
                val banner = findViewById<View>(R.id.player_video_banner_layout)
                banner.visibility = it
            }
    }

    override fun onActivityResumed() {
        super.onActivityResumed()
        // Subscribed again on every resume and ended at PAUSE, so subscriptions never pile up.
        // Actions emitted while paused are not handled here.
        viewModel.controlActions
            .compose(bindUntilEvent(PAUSE))
            .subscribe {
                when (it) {
                    ControlAction.play -> play()
                    ControlAction.pause -> pause()
                    ControlAction.reload -> viewModel.reload()
                    ControlAction.next -> viewModel.playNext()
                    ControlAction.volume_down -> decrementVolume()
                    ControlAction.volume_up -> incrementVolume()
                }
            }
        viewModel.headerMessage
            .compose(bindUntilEvent(PAUSE))
            .subscribe {
                findViewById<TextView>(R.id.player_video_play_txt)
                    .text = it.toUpperCase()
            }
        viewModel.isPlaying
            .compose(bindUntilEvent(PAUSE))
            .subscribe {
                findViewById<TextView>(R.id.player_video_play_txt)
                    .playEntranceAnimation(PlayerViewModelImpl.animationDuration)
            }
    }

    private val youTubeListener: AbstractYouTubePlayerListener = object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            // The player is kept only from onReady on. Until then, play, pause and loadVideo do
            // nothing because of their null-safe calls.
            this@PlayerActivity.youTubePlayer = youTubePlayer
            // Reload runs once the player exists, so that any video it triggers has a player to
            // load into.
            viewModel.reload()
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            timber.log.Timber.d("current video state = $state")
            // The view model hears the new state before the label is updated.
            viewModel.onPlayerStateChanged(state)
            when (state) {
                PlayerConstants.PlayerState.UNSTARTED, PlayerConstants.PlayerState.UNKNOWN -> {
                    findViewById<AppCompatTextView>(R.id.player_video_state_txt)
                        .visibility = View.GONE
                }
                PlayerConstants.PlayerState.BUFFERING -> {
                    findViewById<AppCompatTextView>(R.id.player_video_state_txt)
                        .visibility = View.GONE
                }
                PlayerConstants.PlayerState.PLAYING -> {
                    findViewById<AppCompatTextView>(R.id.player_video_state_txt).apply {
                        // The playing text is set but kept hidden; only the paused state shows the
                        // label.
                        text = getString(R.string.player_video_state_playing)
                        visibility = View.GONE
                    }
                }
                PlayerConstants.PlayerState.PAUSED -> {
                    findViewById<AppCompatTextView>(R.id.player_video_state_txt).apply {
                        text = getString(R.string.player_video_state_paused)
                        visibility = View.VISIBLE
                    }
                }
                PlayerConstants.PlayerState.VIDEO_CUED -> {
                    findViewById<AppCompatTextView>(R.id.player_video_state_txt)
                        .visibility = View.GONE
                    // A cued video that is not playing triggers another reload.
                    viewModel.reload()
                }
                PlayerConstants.PlayerState.ENDED -> {
                    findViewById<AppCompatTextView>(R.id.player_video_state_txt)
                        .visibility = View.GONE
                    // When a video finishes, the queue advances to the next one.
                    viewModel.playNext()
                }
                else -> {
                }
            }
        }

        override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
            timber.log.Timber.d("onPlaybackQualityChange# quality = $playbackQuality")
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
            // The failed song is reported first, then playback moves on, so one bad video does not
            // stop the queue.
            viewModel.reportSongError()
            viewModel.playNext()
        }
    }

    private fun loadVideo(player: YouTubePlayer?, videoId: String) {
        // Always starts from 0 seconds.
        player?.loadVideo(videoId, 0f)
    }

    private fun play() {
        youTubePlayer?.play()
    }

    private fun pause() {
        youTubePlayer?.pause()
    }

    private fun incrementVolume() {
        // Raises the music stream by one step and shows the system volume panel.
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_RAISE,
            AudioManager.FLAG_SHOW_UI
        )
    }

    private fun decrementVolume() {
        // Lowers the music stream by one step and shows the system volume panel.
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_LOWER,
            AudioManager.FLAG_SHOW_UI
        )
    }


    companion object Launcher {
        /**
         * Builds an explicit intent for this activity. The attached bundle is empty, so the screen
         * reads no launch arguments.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, PlayerActivity::class.java)
            val extras = Bundle()
            intent.putExtras(extras)
            return intent
        }
    }
}
