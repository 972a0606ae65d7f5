package com.elvatia.basemvvmandroid.base.extensions

import com.elvatia.basemvvmandroid.base.events.EventGateTransformer
import com.elvatia.basemvvmandroid.base.events.RxLifecycleUtils
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * Holds each item back until this activity emits the given lifecycle event, such as RESUME.
 */
fun <T> RxAppCompatActivity.deferUntilEvent(event: ActivityEvent): EventGateTransformer<T> {
    return RxLifecycleUtils.deferUntilEvent(this.lifecycle(), event)
}
