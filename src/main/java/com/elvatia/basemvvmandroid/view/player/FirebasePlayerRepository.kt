/*
 * Reads and writes one device's nodes in a Firebase Realtime Database, keyed by the device id held
 * in preferences. Control streams watch devices/controls/<id>/<name> as integers, and the song
 * list watches devices/songs/<id>. Writers update fields under devices/info/<id>. Each path is
 * built when its getter or method runs, so a changed device id affects only streams and writes
 * created after the change.
 */
package com.elvatia.basemvvmandroid.view.player

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper
import com.elvatia.basemvvmandroid.base.firebase.database.optional.ValueOptional
import com.elvatia.basemvvmandroid.base.firebase2.FirebaseServiceImpl
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper
import com.elvatia.basemvvmandroid.data.ui_model.Control
import com.elvatia.basemvvmandroid.data.ui_model.PlayerInfo
import com.elvatia.basemvvmandroid.data.ui_model.SongModel
import io.reactivex.Completable
import io.reactivex.Observable

class FirebasePlayerRepository(
    firebaseAuth: FirebaseAuth,
    pref: PreferencesHelper,
    databaseReference: DatabaseReference,
    rxFirebaseDatabase: FirebaseRxHelper
) : FirebaseServiceImpl(pref, firebaseAuth, databaseReference, rxFirebaseDatabase), PlayerRepository {

    /**
     * Each read of a control property builds a new stream rather than reusing one, so every caller
     * gets its own database listener.
     */
    override val playControl: Observable<Int>
        get() = getControlValue("devices/controls/%s/play")

    override val nextControl: Observable<Int>
        get() = getControlValue("devices/controls/%s/next")

    override val reloadControl: Observable<Int>
        get() = getControlValue("devices/controls/%s/reload")

    override val volumeDownControl: Observable<Int>
        get() = getControlValue("devices/controls/%s/volume_down")

    override val volumeUpControl: Observable<Int>
        get() = getControlValue("devices/controls/%s/volume_up")

    // Resets the device's control and info nodes to defaults and clears its song list
    override fun updateDeviceState(): Observable<Boolean> {
        // The keys match the path suffixes used by the control getters, so listeners on those
        // nodes receive Control's default values after a reset.
        val control = Control()
        val controlMap = linkedMapOf<String, Any?>(
            "next" to control.next,
            "play" to control.play,
            "reload" to control.reload,
            "volume_down" to control.volume_down,
            "volume_up" to control.volume_up
        )

        val deviceInfo = PlayerInfo()
        val deviceMap = linkedMapOf<String, Any?>(
            "play" to deviceInfo.play,
            "song" to deviceInfo.song,
            "user_name" to deviceInfo.user_name,
            "volume" to deviceInfo.volume
        )

        val deviceId = pref.deviceId
        val controlNode = databaseReference.child("devices/controls/%s".format(deviceId))
        val deviceNode = databaseReference.child("devices/info/%s".format(deviceId))
        val songsNode = databaseReference.child("devices/songs/%s".format(deviceId))

        // The three writes run strictly in order: control node, then info node, then removal of
        // the whole song list. An error at any step skips the remaining steps and reaches the
        // subscriber as an error. Success emits a single true and completes.
        return rxFirebaseDatabase.setValue(controlNode, controlMap).toSingleDefault(true)
            .flatMap { rxFirebaseDatabase.setValue(deviceNode, deviceMap).toSingleDefault(true) }
            .flatMap { rxFirebaseDatabase.removeValue(songsNode).toSingleDefault(true) }
            .toObservable()
    }

    override val songList: Observable<List<SongModel>>
        get() {
            val deviceId = pref.deviceId
            val songsNode = databaseReference.child("devices/songs/%s".format(deviceId))
            // Entries are ordered by their index child, so the emitted list follows queue order
            // rather than key order.
            val query = songsNode.orderByChild("index")
            return rxFirebaseDatabase.observeQuery(query, SongModel::class.java)
        }

    override fun removeSong(previousKey: String): Observable<Boolean> {
        return removeSongEntry(previousKey)
    }

    override val deviceId: Observable<String>
        get() = Observable.fromCallable {
            pref.deviceId
        }

    private fun removeSongEntry(key: String): Observable<Boolean> {
        val deviceId = pref.deviceId
        // Only the one child is deleted, so the rest of the queue stays; for example, key "k1" on
        // device "d1" removes devices/songs/d1/k1.
        val songsNode = databaseReference.child("devices/songs/%s/%s".format(deviceId, key))
        return rxFirebaseDatabase.removeValue(songsNode).toSingleDefault(true).toObservable()
    }

    // Emits the control node's value, skipping empty snapshots
    private fun getControlValue(path: String): Observable<Int> {
        val deviceId = pref.deviceId
        // The path must hold exactly one %s, which format replaces with the device id.
        val node = databaseReference.child(path.format(deviceId))
        return rxFirebaseDatabase.observeValue(node, Int::class.java)
            .filter { it -> it is ValueOptional<*> }
            .map { it.getValue() }
    }

    override fun setSongTitle(title: String): Completable {
        // Only the song field is overwritten; play, user_name and volume under the same info node
        // are left as they are.
        val node = databaseReference.child("devices/info/%s/song".format(pref.deviceId))
        return rxFirebaseDatabase.setValue(node, title)
    }

    override fun setPlaying(playing: Boolean): Completable {
        // Writes the flag only, leaving the current song title unchanged.
        val node = databaseReference.child("devices/info/%s/play".format(pref.deviceId))
        return rxFirebaseDatabase.setValue(node, playing)
    }
}
