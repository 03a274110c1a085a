/*
 * Robolectric tests for IPDContentProvider through a ContentResolver. Each of its three table URIs
 * must support insert, query with and without a selection, update by _id and delete by _id. An
 * insert on an unknown path must fail with SQLException.
 */
package com.evlavan.ipholderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FolderDataTest {

    /**
     * Expects an empty table. The first insert must return the URI with row id 1 appended. A
     * second identical insert makes two rows, and the first row's key column matches the inserted
     * value. Updating that row's _id must change exactly one row, which a query on the new value
     * finds. Deleting it then leaves one row.
     */
    private static void insertQueryUpdateDelete(Uri uri, ContentValues row, String key) {
        ContentResolver resolver = Phone.resolver();
        assertEquals(Uri.withAppendedPath(uri, "1"), resolver.insert(uri, row));
        resolver.insert(uri, row);
        Cursor cursor = resolver.query(uri, null, null, null, null);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(row.getAsString(key), cursor.getString(cursor.getColumnIndex(key)));
        long id = cursor.getLong(cursor.getColumnIndex("_id"));
        cursor.close();

        ContentValues change = new ContentValues();
        change.put(key, "changed");
        // Updating by a single _id must report exactly 1 changed row, even though the other row
        // held the same values before.
        assertEquals(1, resolver.update(uri, change, "_id=?", new String[] {String.valueOf(id)}));
        cursor = resolver.query(uri, null, key + "=?", new String[] {"changed"}, null);
        assertEquals(1, cursor.getCount());
        cursor.close();

        assertEquals(1, resolver.delete(uri, "_id=?", new String[] {String.valueOf(id)}));
        cursor = resolver.query(uri, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void providerServesItsThreeTables() {
        insertQueryUpdateDelete(IPDContentProvider.ipholderUri,
                IPDContentProvider.ipholderValues(3, 0, 1, 200, 0, 9, "Work", "12", 5, 2), "name");
        insertQueryUpdateDelete(IPDContentProvider.templateUri,
                IPDContentProvider.templateValues("last", 0, 1, 200, 0, 9, "Work", "12", 5, 2), "dpname");
        insertQueryUpdateDelete(IPDContentProvider.infoUri,
                IPDContentProvider.iconValues(3, 0, 2, 1, "News", "http://news.example/", "News"), "label");
    }

    @Test
    public void insertOnAnotherUriThrows() {
        try {
            Phone.resolver().insert(Uri.parse("content://ipholder.example/other"),
                    IPDContentProvider.iconValues(3, 0, 2, 1, "News", "http://news.example/", "News"));
        } catch (SQLException expected) {
            // The exception message must name the unknown path.
            assertTrue(expected.getMessage().contains("other"));
            return;
        }
        // This is reached only when the insert returned without throwing.
        throw new AssertionError("no SQLException");
    }
}
