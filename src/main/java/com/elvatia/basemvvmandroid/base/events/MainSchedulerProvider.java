/*
 * Supplies the Android main-thread scheduler through SchedulerProvider, so callers that take a
 * provider can deliver results on the UI thread.
 */
package com.elvatia.basemvvmandroid.base.events;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
