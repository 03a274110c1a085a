/*
 * Checks that the package's launch intent opens HelpActivity and that its OK button finishes it,
 * both on a fresh start and after a configuration change. It also calls ll.a with a Runnable and
 * with a Callable and checks the Futures it returns.
 */
package com.evlavan.ipholderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.widget.TextView;

import com.google.android.gms.internal.ll;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HelpAndPoolTest {

    @Test
    public void launcherOpensHelpAndOkClosesIt() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evlavan.ipholderlite");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, launch).setup().get();
        // The help text is read as the first child of the OK button's parent and must mention
        // Widgets.
        TextView text = (TextView) ((android.view.ViewGroup) help.findViewById(R.id.okButton).getParent()).getChildAt(0);
        assertTrue(text.getText().toString().contains("Widgets"));
        help.findViewById(R.id.okButton).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void okClosesHelpAfterConfigurationChange() {
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).setup();
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // controller.get() is read again after the change, so the click reaches whichever instance
        // the controller holds after the configuration change.
        controller.get().findViewById(R.id.okButton).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void poolRunsRunnableAndHandsBackCallableValue() throws Exception {
        // The single-slot array lets the anonymous Runnable record its thread for the test to read
        // afterwards.
        final Thread[] ranOn = new Thread[1];
        ll.a(new Runnable() {
            public void run() {
                ranOn[0] = Thread.currentThread();
            }
        }).get(5, TimeUnit.SECONDS);
        assertNotEquals(Thread.currentThread(), ranOn[0]);

        Future value = ll.a(new Callable() {
            public Object call() {
                return 42;
            }
        });
        // The Callable's 42 is boxed to an Integer and must come back unchanged through the
        // Future.
        assertEquals(42, value.get(5, TimeUnit.SECONDS));
    }
}
