package com.elvatia.basemvvmandroid.base.extensions

import com.elvatia.basemvvmandroid.base.events.EventGateTransformer
import com.elvatia.basemvvmandroid.base.events.RxLifecycleUtils
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * Completes the stream when this activity emits the given lifecycle event, such as PAUSE.
 */
fun <T> RxAppCompatActivity.deferUntilEvent(event: ActivityEvent): EventGateTransformer<T> {
    return RxLifecycleUtils.bindUntilEvent(this.lifecycle(), event)
}
