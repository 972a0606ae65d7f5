package com.elvatia.basemvvmandroid.view.player

import com.elvatia.basemvvmandroid.base.mvvm.viewmodel.ActivityViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import io.reactivex.Observable

/**
 * Playback state is exposed as streams, and the view drives playback through reload, pause and
 * play.
 */
interface PlayerViewModel: ActivityViewModel {
    val songKey: Observable<String>
    val videoId: Observable<String>
    val songTitle: Observable<String>
    val isPlaying: Observable<Boolean>
    val isLoading: Observable<Boolean>
    val volume: Observable<Int>
    val userName: Observable<String>
    val controlActions: Observable<ControlAction>

    fun reload()
    fun pause()
    fun play()
    fun addPlayerListener(listener: PlayerConstants.PlayerState)
}
