package com.elvatia.basemvvmandroid.base.events.bus;

import com.a.b.d;

import io.reactivex.Observable;

/**
 * Wraps the relay so RxBus only sees accept and observable.
 */
class EventSubject<T> {
    private final d<T> relay;

    EventSubject(d<T> relay) {
        this.relay = relay;
    }


    void accept(T value) {
        relay.b(value);
    }

    Observable<T> observable() {
        return relay.share();
    }

    static <T> EventSubject<T> create() {
        return new EventSubject<>(com.a.b.c.a());
    }
}
