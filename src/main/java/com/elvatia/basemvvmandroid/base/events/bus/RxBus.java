/*
 * Static event bus. Every event goes through one relay, stored in a class-keyed map under
 * BusEvent. post pushes a non-null event into that relay, and observe filters the same stream down
 * to the requested event class, so subscribers only see events posted after they subscribe.
 */
package com.elvatia.basemvvmandroid.base.events.bus;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RxBus {
    private static Map<Class, EventSubject> subjects = new HashMap<>();

    static {
        // This is the only entry ever put in the map, and both observe and post look up this
        // BusEvent key.
        EventSubject<BusEvent> subject = EventSubject.create();
        subjects.put(BusEvent.class, subject);
    }


    private static <T> EventSubject<T> getSubject(Class<T> eventType) {
        return (EventSubject<T>) subjects.get(eventType);
    }


    /**
     * An event passes when its class is exactly eventType or its direct superclass is; a class two
     * levels below eventType is dropped, and ofType then casts what remains.
     */
    public static <T extends BusEvent> Observable<T> observe(final Class<T> eventType) {
        return (Observable<T>) getSubject(BusEvent.class)
                .observable()
                .filter(event -> isSameEventType(eventType, event))
                .ofType(eventType);
    }

    private static boolean isSameEventType(Class eventType, BusEvent event) throws Exception {
        return event.getClass().equals(eventType) || event.getClass().getSuperclass().equals(eventType);
    }


    public static void post(BusEvent event) {
        // A null event returns here without reaching the relay.
        if (event == null) {
            return;
        }
        getSubject(BusEvent.class).accept(event);
    }
}
