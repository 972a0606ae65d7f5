package com.elvatia.basemvvmandroid.base.interactor;

import androidx.c.i;

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;

import io.reactivex.b.a_2;
import io.reactivex.b.b_2;

public abstract class BaseInteractor<TParam>
{
    private final SchedulerProvider provider;

    private a_2 disposables;
    private i<Object, b_2> cache;

    protected BaseInteractor(SchedulerProvider provider)
    {
        this.provider = provider;
        this.disposables = new a_2();
        this.cache = new i<>();
    }

    /**
     * Both fields are set in the constructor and never reassigned, so dispose cannot meet a null
     * field.
     */
    public void dispose()
    {
        disposables.dispose();
        cache.clear();
    }
}
