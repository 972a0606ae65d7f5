/*
 * Runs a two-phase entrance animation on a view inside one AnimationSet. The slide's startOffset
 * equals the duration, so the fade covers 0 to duration and the slide covers duration to twice
 * duration. For example, 300 ms gives 600 ms in total.
 */
package com.elvatia.basemvvmandroid.base.extensions

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

/**
 * Fades the view in, then slides it left by the parent's width.
 */
fun View.playEntranceAnimation(duration: Long) {
    val alphaAnim = AlphaAnimation(0.0f, 1.0f).apply {
        this.duration = duration
        interpolator = AccelerateInterpolator()
    }
    val slideAnim = TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,
        0f,
        Animation.RELATIVE_TO_PARENT,
        -1f,
        Animation.RELATIVE_TO_PARENT,
        0f,
        Animation.RELATIVE_TO_PARENT,
        0f
    ).apply {
        this.duration = duration
        interpolator = AccelerateInterpolator()
        startOffset = duration
    }
    val animSet = AnimationSet(true).apply {
        addAnimation(alphaAnim)
        addAnimation(slideAnim)
    }
    startAnimation(animSet)
}
