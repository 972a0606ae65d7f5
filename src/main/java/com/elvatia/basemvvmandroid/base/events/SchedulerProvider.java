/*
 * Abstraction over which scheduler to use, so MainSchedulerProvider can be swapped for another
 * implementation.
 */
package com.elvatia.basemvvmandroid.base.events;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler scheduler();
}
