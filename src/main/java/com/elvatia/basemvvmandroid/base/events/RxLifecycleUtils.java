/*
 * Builds EventGateTransformer instances that are gated on a lifecycle stream. deferUntilEvent
 * first narrows that stream to one event value and then wraps it; toEventGateTransformer wraps a
 * stream unchanged.
 */
package com.elvatia.basemvvmandroid.base.events;

import com.trello.rxlifecycle3.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

public class RxLifecycleUtils {

    public static <T, R> EventGateTransformer<T> deferUntilEvent(Observable<R> lifecycle, final R event) {
        // Both arguments are checked here, so a null lifecycle or event fails at once instead of
        // later inside the stream.
        Preconditions.checkNotNull(lifecycle, "lifecycle == null");
        Preconditions.checkNotNull(event, "event == null");
        return toEventGateTransformer(filterEvent(lifecycle, event));
    }

    private static <R> Observable<R> filterEvent(Observable<R> lifecycle, final R event) {
        return lifecycle.filter(new Predicate<R>() {
            @Override
            public boolean test(R r) throws Exception {
                // Matching uses equals on each emitted value, so only emissions equal to the given
                // event get through.
                return r.equals(event);
            }
        });
    }

    public static <T, R> EventGateTransformer<T> toEventGateTransformer(Observable<R> lifecycle) {
        return new EventGateTransformer<>(lifecycle);
    }
}
