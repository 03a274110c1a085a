/*
 * Stand-in for the ad SDK's logger: c(message, throwable) logs both as a warning.
 */
package com.google.android.gms.internal;

import android.util.Log;

final class me {

    static void c(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
