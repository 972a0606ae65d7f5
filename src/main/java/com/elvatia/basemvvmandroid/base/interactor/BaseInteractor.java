/*
 * Base for interactors that take a TParam, holding a scheduler provider, a composite of
 * disposables and a map of disposables keyed by object.
 */
package com.elvatia.basemvvmandroid.base.interactor;

import androidx.collection.SimpleArrayMap;

import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseInteractor<TParam>
{
    private final SchedulerProvider provider;

    private CompositeDisposable disposables;
    private SimpleArrayMap<Object, Disposable> cache;

    protected BaseInteractor(SchedulerProvider provider)
    {
        this.provider = provider;
        this.disposables = new CompositeDisposable();
        this.cache = new SimpleArrayMap<>();
    }

    /**
     * Disposes every subscription in the composite and empties the cache; a disposed
     * CompositeDisposable at once disposes anything added to it later.
     */
    public void dispose()
    {
        disposables.dispose();
        cache.clear();
    }
}
