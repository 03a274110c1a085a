/*
 * Stand-in for the ad SDK's request builder: a() builds the request that AdView.a takes. It holds
 * nothing, since the stand-in AdView loads no ad.
 */
package com.google.android.gms.ads;

public final class c_2 {

    public c_2 a() {
        return this;
    }
}
