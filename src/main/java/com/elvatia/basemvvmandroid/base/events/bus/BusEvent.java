/*
 * Marker type that every object passed to RxBus.post must implement.
 */
package com.elvatia.basemvvmandroid.base.events.bus;

public interface BusEvent {
}
