/*
 * Stand-in from the ad SDK: wraps the Callable that ll's pool runs, logs a failure through me and
 * hands back the Callable's value.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;

final class ln implements Callable {
    private final Callable callable;

    ln(Callable callable) {
        this.callable = callable;
    }

    public Object call() throws Exception {
        try {
            return callable.call();
        } catch (Exception e) {
            me.c("Task failed.", e);
            throw e;
        }
    }
}
