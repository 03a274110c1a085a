/*
 * Robolectric tests for Popupselect_app, the screen that configures the folder widget whose id
 * arrives in EXTRA_APPWIDGET_ID. Each test seeds apps, saved folders, items or templates through
 * Phone, opens the screen, and drives its controls. It then checks the views, the static
 * Popupselect_app.folderConfig that the screen edits, and the preview bitmap it redraws. Pickers
 * that the screen starts for a result run as separate activities through pick, which feeds each
 * result back. Saving is checked against the provider's folder and template tables and the
 * widget's drawn views.
 */
package com.evlavan.ipholderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigScreenTest {
    /**
     * Installed in setUp and used as the components of the folder items that tests save.
     */
    ComponentName mail, maps;

    @Before
    public void setUp() {
        Phone.runTasksInline();
        mail = Phone.installApp("org.example.mail", "Mail");
        maps = Phone.installApp("org.example.maps", "Maps");
    }

    private Popupselect_app open(int widgetId) {
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // setup() takes the screen through create, start and resume, so its views are filled
        // before the test touches them.
        return Robolectric.buildActivity(Popupselect_app.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a picker that the screen started for a result, lets it load, and taps one cell. */
    private void pick(Popupselect_app config, Class<? extends Activity> pickerClass, int requestCode, int position) {
        // The screen must have started exactly this picker class with this request code, because
        // the request code tells the screen how to apply the result.
        ShadowActivity.IntentForResult started = shadowOf(config).getNextStartedActivityForResult();
        assertEquals(pickerClass.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        Activity picker = Robolectric.buildActivity(pickerClass, started.intent).setup().get();
        // Idling lets the picker's load task fill its grid before the tap, or the requested
        // position would not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) picker.findViewById(R.id.grid)).performItemClick(null, position, 0);
        // The two activities are built separately, so the picker's result code and intent are
        // passed back by hand.
        shadowOf(config).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * With six items saved, the description has eight lines, one for the bitmap, one for the
     * background and six for icons, so this returns 6.
     */
    private static int iconsDrawn(Popupselect_app config) {
        // The description holds a line for the bitmap itself, one for the background, then one per icon.
        return shadowOf(config.previewBitmap).getDescription().split("\n").length - 2;
    }

    @Test
    public void firstSetupStartsFromLastTemplateOrDefaultsAndSavedFolderShowsItsOwn() {
        // A widget with no saved folder and no template starts from defaults: a hint in place of a
        // name, a Save button, progress 100 and nine icons.
        Popupselect_app config = open(5);
        assertEquals("Folder name", ((TextView) config.findViewById(R.id.shortcut_name)).getHint().toString());
        assertEquals("Save", text(config, R.id.shortcut_button));
        assertEquals(100, config.alphaBar.getProgress());
        assertEquals(9, Popupselect_app.folderConfig.iconNumber);

        // Once the template table holds a row, a newly opened widget starts from it, taking the
        // name Fav, progress 51 and a checked icon-count toggle, while still offering Save.
        Phone.resolver().insert(IPDContentProvider.templateUri,
                IPDContentProvider.templateValues("last", 0, 2, 51, 0, 4, "Fav", "", 0xFF0000FF, 1));
        config = open(6);
        assertEquals("Fav", text(config, R.id.shortcut_name));
        assertEquals(51, config.alphaBar.getProgress());
        assertTrue(config.iconCountToggle.isChecked());
        assertEquals("Save", text(config, R.id.shortcut_button));

        // A widget that already has a saved folder loads its own name and password, and the button
        // switches to Apply.
        Phone.saveFolder(7, "Work", "12", 2);
        config = open(7);
        assertEquals("Work", text(config, R.id.apName));
        assertEquals("12", text(config, R.id.password));
        assertEquals("Apply", text(config, R.id.shortcut_button));
    }

    @Test
    public void nameUpdatesLabelAndColourPickerOkOrCancel() {
        Popupselect_app config = open(5);
        config.nameEdit.setText("Games");
        assertEquals("Games", text(config, R.id.apName));
        // Empty text leaves the label showing the folder-name hint rather than a blank.
        config.nameEdit.setText("");
        assertEquals("Folder name", config.nameView.getHint().toString());

        int before = config.nameView.getCurrentTextColor();
        // The colour dialog runs twice with the same hue and square touches, first cancelled and
        // then confirmed. Cancel must leave both the label colour and folderConfig.nameColor
        // unchanged, and OK applies the picked colour 0xFF00FFFF to both.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            config.nameView.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.findViewById(R.id.ambilwarna_viewHue).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 120, 0));
            dialog.findViewById(R.id.ambilwarna_viewKotak).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 240, 0, 0));
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (button == DialogInterface.BUTTON_NEGATIVE) {
                assertEquals(before, config.nameView.getCurrentTextColor());
                assertEquals(before, Popupselect_app.folderConfig.nameColor);
            }
        }
        assertEquals(0xFF00FFFF, config.nameView.getCurrentTextColor());
        assertEquals(0xFF00FFFF, Popupselect_app.folderConfig.nameColor);
    }

    @Test
    public void transparencyAndIconCountRedrawThePreview() {
        for (int i = 0; i < 6; i++) {
            Phone.saveItem(7, i, 0, mail.getPackageName(), mail.getClassName(), "Mail");
        }
        // Six items are saved before the folder row, and the screen opens on widget 7 with all of
        // them in its preview.
        Phone.saveFolder(7, "", "", 0);
        Popupselect_app config = open(7);
        Bitmap before = config.previewBitmap;
        config.alphaBar.setProgress(51);
        // Progress 51 is shown as 20% and stored unchanged as bgTransparent. The preview is
        // rebuilt into a new Bitmap object rather than redrawn in place.
        assertEquals("20%", text(config, R.id.percent));
        assertEquals(51, Popupselect_app.folderConfig.bgTransparent);
        assertNotSame(before, config.previewBitmap);

        assertEquals(6, iconsDrawn(config));
        // With the toggle off, all six saved icons are drawn. Checking it sets iconNumber to 4,
        // and the redrawn preview holds only four icons.
        config.iconCountToggle.setChecked(true);
        assertEquals(4, Popupselect_app.folderConfig.iconNumber);
        assertEquals(4, iconsDrawn(config));
    }

    @Test
    public void backgroundAndPopupStylePickersChangeThePreview() {
        Popupselect_app config = open(5);
        config.folderBgView.performClick();
        // The background picker uses request code 2. Cell 2 sets bgImage to 2 and shows bg2 both
        // in the thumbnail and in the preview.
        pick(config, selectbgList.class, 2, 2);
        assertEquals(2, Popupselect_app.folderConfig.bgImage);
        assertEquals(R.drawable.bg2, shadowOf(config.folderBgView.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(config.previewBitmap).getDescription().contains("drawable/bg2"));

        config.popupLayout.performClick();
        // The popup-style picker uses request code 3. Cell 3 sets folderType 3, which puts ft3
        // behind the title button and fb3 behind the popup body.
        pick(config, selectpopupList.class, 3, 3);
        assertEquals(3, Popupselect_app.folderConfig.folderType);
        assertEquals(R.drawable.ft3, shadowOf(config.popupButtonView.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.fb3, shadowOf(config.popupView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void templateCopiesAnotherFolderKeepingOwnId() {
        Phone.saveFolder(7, "Work", "", 0);
        Phone.saveFolder(8, "Play", "", 1);
        Popupselect_app config = open(7);
        int ownId = Popupselect_app.folderConfig.id;
        config.findViewById(R.id.templateBtn).performClick();
        // The template list shows saved folders, and position 1 is Play. Its name and type are
        // copied, but folderConfig keeps the edited folder's own id, so saving does not overwrite
        // Play.
        pick(config, templateList.class, 1, 1);
        assertEquals("Play", text(config, R.id.shortcut_name));
        assertEquals(1, Popupselect_app.folderConfig.folderType);
        assertEquals(ownId, Popupselect_app.folderConfig.id);
    }

    @Test
    public void itemsChosenInThePickerRedrawThePreview() {
        Popupselect_app config = open(5);
        config.iconView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(config).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        // Tapping the icon area opens AppleList with request code 0, marked as coming from this
        // screen rather than from the folder popup.
        assertFalse(started.intent.getBooleanExtra("fromLaunchActivity", true));
        AppleList picker = Robolectric.buildActivity(AppleList.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) picker.findViewById(R.id.ap_grid)).performItemClick(null, 1, 0);
        // Position 1 is Mail, because Folder Widget leads the offered list. The right title
        // confirms the choice and closes the picker with its result.
        picker.findViewById(R.id.Rtitle).performClick();
        shadowOf(config).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(Arrays.asList("Mail"), Phone.labels(Popupselect_app.iconList));
        // After the result, iconList holds only Mail, and the preview is redrawn with a single
        // icon.
        assertEquals(1, iconsDrawn(config));
    }

    @Test
    public void saveStoresFolderTemplateAndItemsAndDrawsTheWidget() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // A real widget is registered so that saving has a widget to redraw, which is checked at
        // the end.
        int widgetId = shadowOf(widgets).createWidget(Widget.class, R.layout.widgetupdate);
        // Maps has the platform's default app icon, an adaptive icon rather than a bitmap.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addDrawableResolution(maps.getPackageName(),
                0x7f000001, RuntimeEnvironment.getApplication().getDrawable(android.R.drawable.sym_def_app_icon));
        // Items are saved at positions 5 and 2, and they must be read back in position order:
        // Mail, then Maps.
        Phone.saveItem(widgetId, 5, 0, maps.getPackageName(), maps.getClassName(), "Maps");
        Phone.saveItem(widgetId, 2, 0, mail.getPackageName(), mail.getClassName(), "Mail");
        Popupselect_app config = open(widgetId);
        config.nameEdit.setText("Work");
        ((TextView) config.findViewById(R.id.password)).setText("4321");
        config.findViewById(R.id.shortcut_button).performClick();
        // Saving finishes asynchronously, so the test polls until the screen is finishing before
        // reading the result and the tables.
        Phone.waitFor(config::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(widgetId, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The folder table and the template table must each hold exactly one row, with the typed
        // name and password.
        for (android.net.Uri table : new android.net.Uri[] {IPDContentProvider.ipholderUri, IPDContentProvider.templateUri}) {
            Cursor row = Phone.resolver().query(table, null, null, null, null);
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("Work", row.getString(row.getColumnIndex("name")));
            assertEquals("4321", row.getString(row.getColumnIndex("password")));
            row.close();
        }
        assertEquals(Arrays.asList("Mail", "Maps"), Phone.savedLabels(widgetId));
        assertEquals("Work", ((TextView) shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.apName)).getText().toString());
    }

    @Test
    public void finishButtonClosesCancelled() {
        Popupselect_app config = open(5);
        // The finish button closes the screen without saving, with RESULT_CANCELED as its result.
        config.findViewById(R.id.finishBtn).performClick();
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(config).getResultCode());
    }
}
