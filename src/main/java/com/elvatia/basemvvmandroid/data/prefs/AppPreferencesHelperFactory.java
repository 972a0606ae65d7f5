/*
 * Dependency provider that builds a new AppPreferencesHelper on each get, from the context that
 * the injected provider returns at that time.
 */
package com.elvatia.basemvvmandroid.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get can declare AppPreferencesHelper as its return type.
 */
public final class AppPreferencesHelperFactory implements Factory {

    private final Provider<Context> contextProvider;

    public AppPreferencesHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AppPreferencesHelper get() {
        return provideInstance(contextProvider);
    }

    /**
     * The context is resolved only when an instance is requested, not when the factory is built.
     */
    public static AppPreferencesHelper provideInstance(Provider<Context> contextProvider) {
        return new AppPreferencesHelper(contextProvider.get());
    }

    public static AppPreferencesHelperFactory create(Provider<Context> contextProvider) {
        return new AppPreferencesHelperFactory(contextProvider);
    }
}
