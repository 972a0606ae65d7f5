/*
 * Wraps a relay so values can be pushed in with accept and watched through observable; create
 * builds one backed by a PublishRelay, which sends each value only to current subscribers.
 */
package com.elvatia.basemvvmandroid.base.events.bus;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

class EventSubject<T> {
    private final Relay<T> relay;

    EventSubject(Relay<T> relay) {
        this.relay = relay;
    }


    void accept(T value) {
        relay.accept(value);
    }

    Observable<T> observable() {
        // share lets all subscribers of one returned observable use a single upstream subscription
        // to the relay.
        return relay.share();
    }

    static <T> EventSubject<T> create() {
        return new EventSubject<>(PublishRelay.create());
    }
}
