/*
 * Stand-in for the ad SDK's thread factory used by ll's pool: it names each thread it makes.
 */
package com.google.android.gms.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class lo implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(1);

    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AdWorker #" + count.getAndIncrement());
    }
}
