/*
 * Stand-in for the ad SDK's banner view, which is not available here. It is a plain View that
 * layouts can hold: it loads, shows and fetches no ad and reaches no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Load an ad for the request: the stand-in shows none. */
    public void a(c_2 request) {
    }

    /** Pause, with the activity. */
    public void b() {
    }

    /** Resume, with the activity. */
    public void c() {
    }
}
