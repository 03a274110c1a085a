/*
 * Drives Widget's onUpdate and onDeleted with rows saved through Phone. It then checks the views
 * that the shadow AppWidgetManager holds for each widget id and the provider rows left afterward.
 * Data must be saved before the widget call, since the widget reads it then.
 */
package com.evlavan.ipholderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    Application app = RuntimeEnvironment.getApplication();
    AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    @Test
    public void updateDrawsEachStoredFolderAndClickOpensIt() {
        ComponentName mail = Phone.installApp("org.example.mail", "Mail");
        // Three widget ids are bound to Widget; ids[2] gets no folder, so its name is expected
        // empty.
        int[] ids = shadowOf(widgets).createWidgets(Widget.class, R.layout.widgetupdate, 3);
        Phone.saveFolder(ids[0], "Work", "", 0);
        Phone.saveFolder(ids[1], "Play", "", 0);
        // Five Mail items at orders 0 to 4 plus one type 2 item at order 5 make six stored items.
        for (int i = 0; i < 5; i++) {
            Phone.saveItem(ids[1], i, 0, mail.getPackageName(), mail.getClassName(), "Mail");
        }
        Phone.saveItem(ids[1], 5, 2, "News", "http://news.example/", "News");
        new Widget().onUpdate(app, widgets, ids);

        TextView name = shadowOf(widgets).getViewFor(ids[1]).findViewById(R.id.apName);
        assertEquals("Play", name.getText().toString());
        assertEquals(0xFF00FF00, name.getCurrentTextColor());
        ImageView folder = shadowOf(widgets).getViewFor(ids[1]).findViewById(R.id.apIcon);
        String drawn = shadowOf(((android.graphics.drawable.BitmapDrawable) folder.getDrawable()).getBitmap()).getDescription();
        // The shadow bitmap's description holds one line per drawing: the six saved items plus two
        // more lines.
        assertEquals(6 + 2, drawn.split("\n").length);
        // The last drawing is the type 2 item at order 5, a 33 by 33 bookmark_1 at (84,47).
        assertTrue(drawn.endsWith("drawable/bookmark_1 at (84,47) with height=33 and width=33"));
        assertEquals("Work", ((TextView) shadowOf(widgets).getViewFor(ids[0]).findViewById(R.id.apName)).getText().toString());
        assertEquals("", ((TextView) shadowOf(widgets).getViewFor(ids[2]).findViewById(R.id.apName)).getText().toString());

        shadowOf(widgets).getViewFor(ids[1]).findViewById(R.id.iconview).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), open.getComponent().getClassName());
        // The default of -1 makes a missing widget id extra fail the check.
        assertEquals(ids[1], open.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void deletingAWidgetRemovesOnlyItsFolder() {
        // Literal ids 3 and 4 are used without createWidgets, since onDeleted here only needs the
        // ids.
        Phone.saveFolder(3, "Work", "", 0);
        Phone.saveItem(3, 0, 2, "News", "http://news.example/", "News");
        Phone.saveFolder(4, "Play", "", 0);
        Phone.saveItem(4, 0, 2, "News", "http://news.example/", "News");
        new Widget().onDeleted(app, new int[] {3});
        assertEquals(Collections.emptyList(), Phone.savedLabels(3));
        assertEquals(Arrays.asList("News"), Phone.savedLabels(4));
        // Only widget 4's folder row should remain.
        assertEquals(1, Phone.resolver().query(IPDContentProvider.ipholderUri, null, null, null, null).getCount());
    }
}
