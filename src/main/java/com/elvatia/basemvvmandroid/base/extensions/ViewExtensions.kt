/*
 * Disables a view and dims it to 60% opacity, restoring full opacity when enabled.
 */
package com.elvatia.basemvvmandroid.base.extensions

import android.view.View

fun View.setEnabledWithDimming(enabled: Boolean) {
    alpha = if (enabled) 1.0f else 0.6f
    isEnabled = enabled
}
