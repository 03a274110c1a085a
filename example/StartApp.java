/*
 * Starts the app under Robolectric as a phone would, doing the home screen's part: it opens the
 * launcher activity, adds one folder widget (a new widget id, its configure activity, Save
 * pressed), then taps the widget so that the folder popup opens, and prints what each screen
 * shows. Run with: mvn -B -Pstart test
 */
package com.evlavan.ipholderlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        // Each AsyncTask's background work now runs at once on the calling thread, so the screens'
        // loaders finish that part before the next step; their results still wait on the main
        // looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity help = Robolectric.buildActivity(HelpActivity.class, launch).setup().get();
        show("Help screen", help);
        help.findViewById(R.id.okButton).performClick();

        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Registers a new widget id for the Widget provider, with its view inflated from
        // widgetupdate.
        int widgetId = shadowOf(widgets).createWidget(Widget.class, R.layout.widgetupdate);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.getPackageName());
        // Finds the package's activity handling APPWIDGET_CONFIGURE; get(0) throws if none is
        // declared, and only the first match is used.
        ResolveInfo configurer = app.getPackageManager().queryIntentActivities(configure, 0).get(0);
        configure.setClassName(app, configurer.activityInfo.name).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        Activity config = Robolectric.buildActivity(Popupselect_app.class, configure).setup().get();
        show("Configure screen for widget " + widgetId, config);
        config.findViewById(R.id.shortcut_button).performClick();
        // Waits for Save to finish the screen, checking every 10 ms up to 500 times (about 5
        // seconds), then carries on either way.
        for (int i = 0; i < 500 && !config.isFinishing(); i++) {
            Thread.sleep(10);
        }
        // Runs what is queued on the main looper before the result code is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Configure screen closed with result " + shadowOf(config).getResultCode());

        View widget = shadowOf(widgets).getViewFor(widgetId);
        show("Saved widget", widget);
        widget.findViewById(R.id.iconview).performClick();
        // Clicking the icon fires its pending intent; the shadow records the started activity
        // instead of launching it, and the folder popup is then built from that intent.
        Intent tap = shadowOf(app).getNextStartedActivity();
        Activity folder = Robolectric.buildActivity(LaunchActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show("Folder popup", folder);
    }

    private static void show(String screen, Activity activity) {
        show(screen, activity.getWindow().getDecorView());
    }

    private static void show(String screen, View root) {
        System.out.println("== " + screen);
        print(root);
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE is skipped with all its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested first, so a Button prints its label; an ImageView without a drawable
        // prints nothing.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint; a null hint prints nothing.
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (shown != null) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + ": picture " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x" + ((ImageView) view).getDrawable().getIntrinsicHeight());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
