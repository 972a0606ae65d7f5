/*
 * Plays a song queue and relays remote commands to a video player through Rx relays. The
 * repository's song list fills videosRelay, and whenever no song is current, playNext takes the
 * head of the list, shows it in the header, sends it through currentSongRelay into videoIdRelay
 * and removes it from the repository. Player states reported by the view are cached in playerState
 * and written back to the repository as a playing flag. Remote commands from the repository become
 * ControlAction values that the view consumes. onCreate wires all of these subscriptions, so the
 * other streams carry nothing until it has run.
 */
package com.elvatia.basemvvmandroid.view.player

import android.content.Context
import com.hlmsoft.karaoke.tv.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.BaseActivityViewModelImpl
import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ViewModelEvent
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable
import com.elvatia.basemvvmandroid.data.ui_model.SongModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import io.reactivex.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Player ViewModel: plays the queued songs and forwards remote control commands to the player.
 */
class PlayerViewModelImpl(private val context: Context,
                          private val repository: PlayerRepository,
                          rxNetworkStateObservable: NetworkStateObservable,
                          schedulerProvider: SchedulerProvider)
    : BaseActivityViewModelImpl(repository, rxNetworkStateObservable, schedulerProvider), PlayerViewModel {


    /**
     * The PublishRelays drop values that arrive while nothing is subscribed, whereas the
     * BehaviorRelays replay their latest value to a late subscriber.
     */
    private val errorMessageRelay = PublishRelay.create<String>()
    private val videoIdRelay = BehaviorRelay.create<String>()
    private val currentSongRelay = BehaviorRelay.create<SongModel>()
    private val videosRelay = BehaviorRelay.create<List<SongModel>>()
    private val playerStateRelay = PublishRelay.create<PlayerConstants.PlayerState>()
    private val controlActionRelay = PublishRelay.create<ControlAction>()
    /**
     * Holds the queue size, which queueCount exposes. It starts at 0 before the first list arrives.
     */
    private val videoQueueCountRelay = BehaviorRelay.createDefault(0)
    private val deviceIdRelay = BehaviorRelay.create<String>()
    private val headerMessageRelay = BehaviorRelay.create<String>()
    /**
     * Starts true, so the queue counts as empty until playNext finds a song.
     */
    private val emptySongRelay = BehaviorRelay.createDefault(true)
    /**
     * Null means no song is current, and it is the gate loadFirstSongIfIdle checks before starting
     * playback.
     */
    private var currentSong : SongModel? = null
    override val errorMessage: Observable<String>
        get() = errorMessageRelay
    override val videoId: Observable<String>
        get() = videoIdRelay
    override val controlActions: Observable<ControlAction>
        get() = controlActionRelay
    override val queueCount: Observable<Int>
        get() = videoQueueCountRelay
    override val deviceId: Observable<String>
        get() = deviceIdRelay

    override val headerMessage: Observable<String>
        get() = headerMessageRelay //for playing header message

    override val isQueueEmpty: Observable<Boolean>
        get() = emptySongRelay

    /**
     * Starts as UNKNOWN, so the first remote play command maps to play rather than pause.
     */
    private var playerState: PlayerConstants.PlayerState= PlayerConstants.PlayerState.UNKNOWN

    /**
     * Each read builds a new timer that ticks at 0 ms and then every 10000 ms (pollPeriodMs * 2),
     * emitting true only once a header message exists; it never emits false.
     */
    override val isPlaying: Observable<Boolean>
        get() =
             Observable.interval(0, pollPeriodMs * 2, TimeUnit.MILLISECONDS)
                .filter{ headerMessageRelay.hasValue()}
                 .map{true}
                 .observeOn(schedulerProvider.scheduler())


    override fun onCreate() {
        super.onCreate()
        playerStateRelay.compose(bindUntilEvent(ViewModelEvent.DESTROY))
                .subscribe({
                    playerState = it
                   // The flag is true for every state except PAUSED, so BUFFERING or ENDED also
                   // report playing.
                   subscribeWithRetry(repository.setPlaying(it != PlayerConstants.PlayerState.PAUSED).toObservable<Boolean>()) {}

                })

        // Each new current song is both forwarded as a video id and cached in currentSong, which
        // closes the idle gate.
        subscribeWithRetry(currentSongRelay) {
            videoIdRelay.accept(it.videoId)
            currentSong = it
        }
        subscribeWithRetry(repository.updateDeviceState()) {}
        // This is subscribed before songList feeds videosRelay, so the very first list already
        // meets this filter.
        loadFirstSongIfIdle()
        bindControlActions()
        subscribeWithRetry(repository.songList)
                {
                    // The count is taken from the repository list as delivered, including the song
                    // that is about to be removed.
                    videoQueueCountRelay.accept(it.size)
                    videosRelay.accept(it)
                }
        repository.deviceId
                .compose(bindUntilEvent(ViewModelEvent.DESTROY))
                .subscribe(deviceIdRelay)
    }

    override fun reload() {
        // Re-emitting the same id lets observers load the video again; before any song has been
        // chosen this does nothing.
        if (videoIdRelay.hasValue()) {
            videoIdRelay.accept(videoIdRelay.value)
        }
    }

    override fun onPlayerStateChanged(state: PlayerConstants.PlayerState) {
        playerStateRelay.accept(state)
    }

    override fun playNext() {
        // Clearing first means that if the queue is empty, the next non-empty list reopens the
        // idle gate and starts playback.
        currentSong = null
        if (videosRelay.hasValue() && !videosRelay.value.isEmpty()) {
            emptySongRelay.accept(false)
            // The head of the list is played; for example, with [A, B], A becomes current and is
            // removed from the repository, leaving B for the next call.
            val songModel = videosRelay.value[0]
            headerMessageRelay.accept(String.format(context.getString(R.string.player_video_playing_txt), songModel.title))
            currentSongRelay.accept(songModel)
            subscribeWithRetry(repository.removeSong(songModel.key)) {}
            subscribeWithRetry(repository.setSongTitle(songModel.title).toObservable<Boolean>()) {}
        } else {
            // With nothing left, the repository title is blanked and the header switches to the
            // no-song message.
            subscribeWithRetry(repository.setSongTitle("").toObservable<Boolean>()) {}
            headerMessageRelay.accept(context.getString(R.string.player_video_no_song_txt))
            emptySongRelay.accept(true)
        }
    }

    override fun reportSongError() {
        if (currentSongRelay.hasValue()) {
            val songModel = currentSongRelay.value
            // Nothing is reported when no song has been current yet.
            val msg = String.format(Locale.US, context.getString(R.string.player_video_song_error_txt), songModel.title)
            errorMessageRelay.accept(msg)
        }
    }

    private fun bindControlActions() {
        // Values of -1 are dropped on every control stream; play toggles between pause and play
        // using the cached playerState.
        subscribeWithRetry(repository.playControl.filter { model -> model != -1 }
                .map{
                    // The play command toggles based on the last state the player reported, so it
                    // needs onPlayerStateChanged to be kept current.
                    if (playerState == PlayerConstants.PlayerState.PLAYING) ControlAction.pause else ControlAction.play
                }) {
                    controlActionRelay.accept(it)
                }
        subscribeWithRetry(repository.reloadControl.filter { aBoolean -> aBoolean != -1 }) { controlActionRelay.accept(ControlAction.reload) }
        // Next is sent only while the queue holds at least one song, so a skip command on an empty
        // queue is ignored.
        subscribeWithRetry(repository.nextControl.filter { model -> model != -1 }
                .filter { videosRelay.hasValue() && !videosRelay.value.isEmpty() })
                { controlActionRelay.accept(ControlAction.next) }
        subscribeWithRetry(repository.volumeUpControl.filter { model -> model != -1 })
                { controlActionRelay.accept(ControlAction.volume_up) }
        subscribeWithRetry(repository.volumeDownControl.filter { aBoolean -> aBoolean != -1 }) { controlActionRelay.accept(ControlAction.volume_down) }
    }

    /**
     * Each queue update that arrives while no song is current starts the first song through
     * playNext().
     */
    private fun loadFirstSongIfIdle() {
        subscribeWithRetry(videosRelay
                .filter { songModels -> currentSong == null }) { playNext() }

    }

    companion object {

        /**
         * 轮询时间
         */
         private var pollPeriodMs: Long = 5000
        /**
         * Returns the same 5000 ms base that isPlaying doubles for its tick period.
         */
        fun getPollPeriod() : Long {
            return pollPeriodMs
        }

        /**
         * The entrance animation runs twice this long, one isPlaying tick (pollPeriodMs * 2).
         */
        val animationDuration: Long
            get() = pollPeriodMs
    }
}
