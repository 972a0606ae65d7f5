package com.elvatia.basemvvmandroid.view.player

import com.elvatia.basemvvmandroid.base.firebase2.FirebaseService
import com.elvatia.basemvvmandroid.data.ui_model.SongModel
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Defines what the player needs from remote storage for one device: streams of its control
 * signals, its id and its song queue, plus calls that reset its state, remove one song by key and
 * publish the current title and playing flag.
 */
interface PlayerRepository: FirebaseService {
    val playControl: Observable<Int>
    val nextControl: Observable<Int>
    val reloadControl: Observable<Int>
    val volumeDownControl: Observable<Int>
    val volumeUpControl: Observable<Int>
    val deviceId: Observable<String>
    val songList: Observable<List<SongModel>>

    fun updateDeviceState(): Observable<Boolean>
    fun removeSong(previousKey: String): Observable<Boolean>
    fun setSongTitle(title: String): Completable
    fun setPlaying(playing: Boolean): Completable
}
