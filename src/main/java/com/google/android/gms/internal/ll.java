/*
 * Runs work on one shared pool of ten threads whose threads come from the factory in a. The
 * Runnable overload wraps its argument in an lm and passes it to the Callable overload, which
 * wraps it again in an ln before it submits it.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

public final class ll {
    private static final ThreadFactory a = new lo();
    private static final ExecutorService b = Executors.newFixedThreadPool(10, a);

    public static Future a(final Callable callable) {
        Future future;
        try {
            future = b.submit(new ln(callable));
        } catch (RejectedExecutionException rejectedexecutionexception) {
            me.c("Thread execution is rejected.", rejectedexecutionexception);
            // If the pool refuses the task, the exception goes to me.c with a message and the
            // caller still gets a non-null Future, an lt, so callers never see the exception.
            future = new lt();
        }
        return future;
    }

    public static Future a(final Runnable runnable) {
        return a(new lm(runnable));
    }
}
