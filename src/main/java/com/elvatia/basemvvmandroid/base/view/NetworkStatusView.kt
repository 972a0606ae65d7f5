/*
 * A status bar built from a layout that animates its own showing and hiding. Every visibility
 * change starts a delayed transition on the parent that slides the view in or out from the bottom
 * edge.
 */
package com.elvatia.basemvvmandroid.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.Gravity
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.hlmsoft.karaoke.tv.R

class NetworkStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Passing attachToRoot true makes this ConstraintLayout the parent of the inflated views.
        LayoutInflater.from(context).inflate(R.layout.network_status_view_layout, this, true)
    }

    override fun setVisibility(visibility: Int) {
        // The cast is unconditional, so setVisibility may be called only while the view is
        // attached to a ViewGroup.
        val parent = getParent() as ViewGroup
        TransitionManager.beginDelayedTransition(parent, Slide(Gravity.BOTTOM))
        super.setVisibility(visibility)
    }
}
