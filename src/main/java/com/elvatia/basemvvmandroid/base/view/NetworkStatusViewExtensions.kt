/*
 * Adds the status view to a ConstraintLayout root at full width and wrapped height, pinned to the
 * parent's bottom edge.
 */
package com.elvatia.basemvvmandroid.base.view

import androidx.constraintlayout.widget.ConstraintLayout

fun NetworkStatusView.attachTo(rootView: ConstraintLayout) {
    rootView.addView(this, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    })
}
