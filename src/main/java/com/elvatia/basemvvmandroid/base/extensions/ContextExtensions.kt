package com.elvatia.basemvvmandroid.base.extensions

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Used to get app's context from a fragment.
 */
val Fragment.appContext: Context
    get() = activity!!.applicationContext
