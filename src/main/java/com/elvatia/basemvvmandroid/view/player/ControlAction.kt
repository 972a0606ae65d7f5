/*
 * Enumerates the remote playback commands the player view model emits to its view.
 */
package com.elvatia.basemvvmandroid.view.player

enum class ControlAction {
    play,
    pause,
    reload,
    next,
    volume_up,
    volume_down,
}
