package com.elvatia.basemvvmandroid.base.events

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Holds each upstream item until [event] emits once; a newer upstream item replaces a pending one.
 */
class EventGateTransformer<T>(private val event: Observable<*>) : ObservableTransformer<T, T> {
    /**
     * switchMap drops a pending wait when a newer item arrives. take(1) releases each held item
     * once.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.switchMap { observedValue -> event.take(1).map { observedValue } }
}
