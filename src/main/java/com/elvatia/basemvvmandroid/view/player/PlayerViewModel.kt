package com.elvatia.basemvvmandroid.view.player

import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ActivityViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import io.reactivex.Observable

/**
 * Playback state is exposed as streams, and the view drives playback through reload, playNext and
 * reportSongError.
 */
interface PlayerViewModel: ActivityViewModel {
    val videoId: Observable<String>
    val headerMessage: Observable<String>
    val errorMessage: Observable<String>
    val isPlaying: Observable<Boolean>
    val isQueueEmpty: Observable<Boolean>
    val queueCount: Observable<Int>
    val deviceId: Observable<String>
    val controlActions: Observable<ControlAction>

    fun reportSongError()
    fun playNext()
    fun reload()
    fun onPlayerStateChanged(state: PlayerConstants.PlayerState)
}
