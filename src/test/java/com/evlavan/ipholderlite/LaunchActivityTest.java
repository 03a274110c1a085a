/*
 * Robolectric tests for LaunchActivity, the popup that shows the saved folder for the widget id in
 * EXTRA_APPWIDGET_ID. Tests seed a folder and its items through Phone, then check the title and
 * skin, item order, and what tapping an app, contact or bookmark starts. They also cover each way
 * the popup closes, the PIN dialog, long-press drag to reorder or remove, filling an empty folder
 * through AppleList, and the settings button. The shown list is the static
 * LaunchActivity.launchApps, while the saved order is read back with Phone.savedLabels and polled
 * with Phone.waitFor.
 */
package com.evlavan.ipholderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    static final int WIDGET = 7;
    ComponentName mail, maps;

    @Before
    public void setUp() {
        Phone.runTasksInline();
        mail = Phone.installApp("org.example.mail", "Mail");
        maps = Phone.installApp("org.example.maps", "Maps");
    }

    private ActivityController<LaunchActivity> open(int widgetId) {
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        // Idling lets the folder's items load before the controller is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private LaunchActivity openFolderOfApps(String password) {
        // Folder type 2 selects the ft2 and fb2 skins. Items are saved out of order, with one item
        // whose package is not installed and one bookmark (type 2).
        Phone.saveFolder(WIDGET, "Work", password, 2);
        Phone.saveItem(WIDGET, 1, 0, maps.getPackageName(), maps.getClassName(), "Maps");
        Phone.saveItem(WIDGET, 0, 0, mail.getPackageName(), mail.getClassName(), "Mail");
        Phone.saveItem(WIDGET, 2, 0, "org.example.gone", "org.example.gone.Main", "Gone");
        Phone.saveItem(WIDGET, 3, 2, "News", "http://news.example/", "News");
        return open(WIDGET).get();
    }

    @Test
    public void opensFolderWithItsNameSkinAndItemsInOrder() {
        LaunchActivity folder = openFolderOfApps("");
        assertEquals("Work", ((TextView) folder.findViewById(R.id.Ctext)).getText().toString());
        assertEquals(R.drawable.ft2, shadowOf(folder.findViewById(R.id.ActTitle).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.fb2, shadowOf(folder.findViewById(R.id.linear_grid).getBackground()).getCreatedFromResId());
        // Gone's package is not installed, so it is left out. The other items appear in saved
        // position order: Mail at 0, Maps at 1, News at 3.
        assertEquals(Arrays.asList("Mail", "Maps", "News"), Phone.labels(LaunchActivity.launchApps));
        assertEquals(3, folder.launchGrid.getCount());
    }

    @Test
    public void launchesAppsContactsAndBookmarks() {
        Phone.saveFolder(WIDGET, "", "", 0);
        Phone.saveItem(WIDGET, 0, 0, mail.getPackageName(), mail.getClassName(), "Mail");
        // A contact item has type 1 and keeps its number where an app keeps its class name.
        Phone.saveItem(WIDGET, 1, 1, "Ann", "555-1234", "Ann");
        Phone.saveItem(WIDGET, 2, 2, "News", "http://news.example/", "News");
        Phone.addContact(1, "Ann", "555-1234", false);
        LaunchActivity folder = open(WIDGET).get();
        GridView grid = folder.launchGrid;

        grid.performItemClick(null, 1, 0);
        Intent call = shadowOf(folder).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // A contact tap dials the number with its dash removed, so 555-1234 becomes tel:5551234.
        assertEquals("tel:5551234", call.getDataString());

        grid.performItemClick(null, 2, 0);
        Intent view = shadowOf(folder).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://news.example/", view.getDataString());
        // A bookmark tap opens the URL with ACTION_VIEW and leaves the popup open, while an app
        // launch below finishes it.
        assertFalse(folder.isFinishing());

        grid.performItemClick(null, 0, 0);
        Intent app = shadowOf(folder).getNextStartedActivity();
        assertEquals(mail, app.getComponent());
        assertEquals(Intent.ACTION_MAIN, app.getAction());
        // Apps are started with ACTION_MAIN and CATEGORY_LAUNCHER on the saved component.
        assertTrue(app.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(folder.isFinishing());
    }

    @Test
    public void closesOnOutsideTouchTitleAndFinishButton() {
        LaunchActivity folder = openFolderOfApps("");
        View box = folder.findViewById(R.id.LinearView);
        folder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, box.getLeft() + 2, box.getTop() + 2, 0));
        // A touch 2 px inside the box's top-left corner keeps the popup open. One 2 px to the left
        // of the box and below it closes the popup.
        assertFalse(folder.isFinishing());
        folder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, box.getLeft() - 2, box.getBottom() + 5, 0));
        assertTrue(folder.isFinishing());

        LaunchActivity second = open(WIDGET).get();
        second.findViewById(R.id.finishBtn).performClick();
        assertTrue(second.isFinishing());
        LaunchActivity third = open(WIDGET).get();
        // Tapping the title bar closes the popup, like the finish button does.
        third.findViewById(R.id.ActTitle).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void destroyRedrawsThatWidget() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int widgetId = shadowOf(widgets).createWidget(Widget.class, R.layout.widgetupdate);
        Phone.saveFolder(widgetId, "Games", "", 0);
        // Destroying the popup must redraw that widget with the folder's name.
        open(widgetId).destroy();
        TextView name = shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.apName);
        assertEquals("Games", name.getText().toString());
    }

    private EditText pinField() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Asserts that the PIN dialog is showing before its field is returned.
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.password);
    }

    @Test
    public void pinRightStaysOpenWrongOrBackClosesTouchBesideKeepsAsking() {
        LaunchActivity folder = openFolderOfApps("1234");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -20, -20, 0));
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -20, -20, 0));
        // A touch outside the PIN dialog neither dismisses it nor starts anything.
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowOf(folder).getNextStartedActivity());
        // The PIN is accepted despite the surrounding spaces, and the folder stays open.
        pinField().setText(" 1234 ");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(folder.isFinishing());

        folder = open(WIDGET).get();
        // A wrong PIN closes the folder.
        pinField().setText("9999");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(folder.isFinishing());

        folder = open(WIDGET).get();
        pinField();
        // Pressing Back on the PIN dialog also closes the folder.
        ShadowAlertDialog.getLatestAlertDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(folder.isFinishing());
    }

    /** Presses cell `from`, holds it for a second, then drags it to (x, y) in the grid's coordinates. */
    private void drag(GridView grid, int from, int x, int y) {
        View cell = grid.getChildAt(from);
        int[] onScreen = new int[2];
        grid.getLocationOnScreen(onScreen);
        long now = SystemClock.uptimeMillis();
        int downX = cell.getLeft() + cell.getWidth() / 2, downY = cell.getTop() + cell.getHeight() / 2;
        grid.dispatchTouchEvent(event(now, MotionEvent.ACTION_DOWN, downX, downY, onScreen));
        // Holding the press for one second lets the long press start a drag before the move
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.dispatchTouchEvent(event(now, MotionEvent.ACTION_MOVE, x, y, onScreen));
        grid.dispatchTouchEvent(event(now, MotionEvent.ACTION_UP, x, y, onScreen));
    }

    private static MotionEvent event(long downTime, int action, int x, int y, int[] onScreen) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setLocation(x, y);
        return event;
    }

    @Test
    public void longPressDragReordersAndDragOutRemovesBothSaved() throws Exception {
        LaunchActivity folder = openFolderOfApps("");
        GridView grid = folder.launchGrid;
        View target = grid.getChildAt(2);
        // Cell 0 (Mail) dropped on cell 2 (News) takes that position, and the cells between shift
        // back, giving Maps, News, Mail. The saved order must follow.
        drag(grid, 0, target.getLeft() + 5, target.getTop() + 5);
        assertEquals(Arrays.asList("Maps", "News", "Mail"), Phone.labels(LaunchActivity.launchApps));
        Phone.waitFor(() -> Phone.savedLabels(WIDGET).equals(Arrays.asList("Maps", "News", "Mail")));

        // Dropping cell 1 (News) 400 px below the grid removes it from both the shown list and the
        // saved items.
        drag(grid, 1, 5, grid.getHeight() + 400);
        assertEquals(Arrays.asList("Maps", "Mail"), Phone.labels(LaunchActivity.launchApps));
        Phone.waitFor(() -> Phone.savedLabels(WIDGET).equals(Arrays.asList("Maps", "Mail")));
    }

    @Test
    public void emptyFolderOpensPickerAndAppliedItemsAreSaved() throws Exception {
        Phone.saveFolder(WIDGET, "", "", 0);
        LaunchActivity folder = open(WIDGET).get();
        TextView empty = folder.findViewById(R.id.empty_grid_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // An empty folder shows the empty view, and tapping it opens AppleList marked as coming
        // from the folder popup.
        empty.performClick();

        Intent pick = shadowOf(folder).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("fromLaunchActivity", false));
        AppleList picker = Robolectric.buildActivity(AppleList.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Maps is found by label, because its grid position depends on the other entries offered.
        for (int i = 0; i < picker.appAdapter.getCount(); i++) {
            if (((LaunchItem) picker.appAdapter.getItem(i)).label.equals("Maps")) {
                ((GridView) picker.findViewById(R.id.ap_grid)).performItemClick(null, i, 0);
                break;
            }
        }
        picker.findViewById(R.id.Rtitle).performClick();
        shadowOf(folder).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Applying the picker's result shows Maps at once, and the save is polled until it lands.
        assertEquals(Arrays.asList("Maps"), Phone.labels(LaunchActivity.launchApps));
        Phone.waitFor(() -> Phone.savedLabels(WIDGET).equals(Arrays.asList("Maps")));
    }

    @Test
    public void settingsButtonOpensConfigurationForThisWidget() {
        LaunchActivity folder = openFolderOfApps("");
        folder.findViewById(R.id.settingBtn).performClick();
        Intent config = shadowOf(folder).getNextStartedActivity();
        assertEquals(Popupselect_app.class.getName(), config.getComponent().getClassName());
        assertEquals(WIDGET, config.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The settings button opens the configuration screen for this same widget id and closes
        // the popup.
        assertTrue(folder.isFinishing());
    }
}
