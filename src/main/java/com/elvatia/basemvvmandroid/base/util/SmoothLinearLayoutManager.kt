/*
 * Extends LinearLayoutManager without adding behaviour, passing a null context upward.
 */
package com.elvatia.basemvvmandroid.base.util

import androidx.recyclerview.widget.LinearLayoutManager

class SmoothLinearLayoutManager protected constructor() :
    LinearLayoutManager(null) {
}
