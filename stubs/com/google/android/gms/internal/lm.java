/*
 * Stand-in from the ad SDK: turns a Runnable into a Callable that runs it and returns null.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;

final class lm implements Callable {
    private final Runnable runnable;

    lm(Runnable runnable) {
        this.runnable = runnable;
    }

    public Object call() {
        runnable.run();
        return null;
    }
}
