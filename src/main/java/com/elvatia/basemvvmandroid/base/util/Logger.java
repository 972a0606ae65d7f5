/*
 * Thin wrapper that forwards debug messages and their format arguments to Timber.
 */
package com.elvatia.basemvvmandroid.base.util;

public final class Logger {

    // Logging needs no setup.
    public static void init() {
    }

    public static void logDebug(String message, Object... args) {
        timber.log.Timber.d(message, args);
    }
}
