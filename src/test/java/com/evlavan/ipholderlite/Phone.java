/*
 * Fakes the device state that the app's tests read. It installs launcher activities in the shadow
 * package manager and writes folder and item rows through the app's own provider. It also
 * registers fake contacts and browser providers whose queries read the static contacts and
 * bookmarks lists. Tests add data first, then call app code, then read back with savedLabels or
 * labels. Nothing here clears the static lists, so each add appends to whatever earlier calls
 * left.
 */
package com.evlavan.ipholderlite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Plays the phone's part for the tests: installed apps, the contacts and bookmarks providers of
 * other apps, stored folders, and AsyncTasks run in line.
 */
final class Phone {

    static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    static void runTasksInline() {
        // Background work of an AsyncTask then runs on the calling thread before execute returns,
        // so tests need not wait; call this before the app starts a task.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Registers the activity as package plus ".Main" (for example "org.example.mail.Main"), with a
     * MAIN/LAUNCHER filter so launcher queries find it, and a 48x48 drawable under its icon id so
     * icon loading yields a bitmap.
     */
    static ComponentName installApp(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo info = pm.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        // Any id works as long as the drawable resolution below is registered under the same
        // package and id.
        info.icon = 0x7f000001;
        pm.addOrUpdateActivity(info);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, launcher);
        pm.addDrawableResolution(packageName, info.icon, new BitmapDrawable(
                RuntimeEnvironment.getApplication().getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
        return component;
    }

    static void saveFolder(int widgetId, String name, String password, int folderType) {
        // The fixed 0xFF00FF00 argument is the value WidgetTest expects as the folder name's text
        // colour.
        resolver().insert(IPDContentProvider.ipholderUri, IPDContentProvider.ipholderValues(
                widgetId, 0, 1, 200, 0, 9, name, password, 0xFF00FF00, folderType));
    }

    static void saveItem(int widgetId, int order, int type, String packageName, String className, String label) {
        // In WidgetTest, type 2 items pass a title and a URL in place of package and class names.
        resolver().insert(IPDContentProvider.infoUri, IPDContentProvider.iconValues(
                widgetId, order, type, 1, packageName, className, label));
    }

    static List<String> savedLabels(int widgetId) {
        // Sorting by iconorder returns labels in saved order; a widget with no rows gives an empty
        // list.
        Cursor cursor = resolver().query(IPDContentProvider.infoUri, null,
                IPDContentProvider.widgetSelection(widgetId), null, "iconorder ASC");
        List<String> labels = new ArrayList<>();
        while (cursor.moveToNext()) {
            labels.add(cursor.getString(cursor.getColumnIndex("label")));
        }
        cursor.close();
        return labels;
    }

    /**
     * The list is raw, so any element that is not a LaunchItem throws ClassCastException.
     */
    static List<String> labels(List items) {
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            labels.add(((LaunchItem) item).label);
        }
        return labels;
    }

    /** Waits for work that the app hands to a thread of its own, then runs what it posted. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls at most 500 times, 10 ms apart (about five seconds), stopping as soon as the
        // condition holds.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
        }
        // Runs the messages the worker posted to the main looper, which may be what makes the
        // condition true.
        shadowOf(Looper.getMainLooper()).idle();
        // The check is repeated after idling, so a condition met only by posted work still passes.
        assertTrue(condition.call());
    }

    /** Contacts, each {id, name, number, photo or null}. */
    static final List<Object[]> contacts = new ArrayList<>();
    /** Bookmarks, each {id, title, url}. */
    static final List<Object[]> bookmarks = new ArrayList<>();

    static void addContact(long id, String name, String number, boolean withPhoto) {
        // The photo is a PNG of a blank 96x96 bitmap; without it the contact is left out of
        // contacts/<id> queries.
        byte[] photo = null;
        if (withPhoto) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            photo = png.toByteArray();
        }
        contacts.add(new Object[] {id, name, number, photo});
        // Registers the provider under the contacts authority each time a contact is added.
        Robolectric.setupContentProvider(ContactsApp.class, "com.android.contacts");
    }

    static void addBookmark(long id, String title, String url) {
        bookmarks.add(new Object[] {id, title, url});
        Robolectric.setupContentProvider(BrowserApp.class, "browser");
    }

    /** The phone's contacts: phone rows, phone lookup and photos. */
    public static final class ContactsApp extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<String> path = uri.getPathSegments();
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] contact : contacts) {
                // "data" matches every contact, "phone_lookup/<number>" needs an exact number, and
                // "contacts/<id>" needs the id and a photo; && short-circuits, so the second
                // segment is read only after the first matches.
                boolean match = path.get(0).equals("data")
                        || path.get(0).equals("phone_lookup") && contact[2].equals(path.get(1))
                        || path.get(0).equals("contacts") && contact[0].toString().equals(path.get(1)) && contact[3] != null;
                if (match) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        String column = projection[i];
                        // Known column names map to the contact's fields and any other column gets
                        // null; projection must be non-null, since its length sizes the row.
                        row[i] = column.equals("_id") ? contact[0] : column.equals("display_name") ? contact[1]
                                : column.equals("data1") ? contact[2] : column.equals("data15") ? contact[3] : null;
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }
    }

    /** The browser's bookmarks. */
    public static final class BrowserApp extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] bookmark : bookmarks) {
                // Each array goes in as-is, ignoring uri and selection, so projection must list
                // exactly three columns in id, title, url order or addRow throws.
                cursor.addRow(bookmark);
            }
            return cursor;
        }
    }

    /**
     * Writes do nothing and report no change; onCreate returns true so the provider counts as
     * loaded.
     */
    abstract static class ReadOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
