/*
 * Serves three SQLite tables, ipholder, template and info, under the ipholder.example authority.
 * uriMatcher maps their URIs to codes 1, 2 and 3, and each operation turns the code into a table
 * name. A single writable database opened in onCreate is shared by every call. Static helpers
 * build row values and widgetid selection strings for callers, and every write notifies observers
 * of the URI it touched.
 */
package com.evlavan.ipholderlite;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class IPDContentProvider extends ContentProvider {
	
	// database helper implementation
    private IPDatabaseHelper dbHelper;
    
    //database implementation
    private SQLiteDatabase database;
    
    // database uri
    public static final Uri ipholderUri = Uri.parse("content://ipholder.example/ipholder");
    public static final Uri templateUri = Uri.parse("content://ipholder.example/template");
    public static final Uri infoUri     = Uri.parse("content://ipholder.example/info");
    
    // uri matcher
    static final UriMatcher uriMatcher;
    
    static{
    	//create and initialize UriMatcher
    	uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    	// Codes 1, 2 and 3 must stay in step with the switch and if chains below; any other URI
    	// matches NO_MATCH.
    	uriMatcher.addURI(
    			"ipholder.example",
    			"ipholder",
    			1);
    	uriMatcher.addURI(
    			"ipholder.example",
    			"template",
    			2);
    	uriMatcher.addURI(
    			"ipholder.example",
    			"info",
    			3);
    }
    
    // table name
    static String tableName;
    
    //Create ipholder's ContentValue
    public static ContentValues ipholderValues(int widgetid, int bgmode, int bgimage, int bgtransparent, int bgsize, int iconnumber, String name, String password, int namecolor, int foldertype){
    	final ContentValues cv = new ContentValues();
    	// Keys must match the table's column names exactly; the background transparency key is
    	// spelled bgtrasparent, and LaunchActivity reads the same spelling, so both must change
    	// together.
    	cv.put("widgetid",     widgetid);
    	cv.put("bgmode",       bgmode);
    	cv.put("bgimage",      bgimage);
    	cv.put("bgtrasparent", bgtransparent);
    	cv.put("bgsize",       bgsize);
    	cv.put("iconnumber",   iconnumber);
    	cv.put("name",         name);
    	cv.put("password",     password);
    	cv.put("namecolor",    namecolor);
    	cv.put("foldertype",   foldertype);
    	
    	return cv;
    }
    
    //Create template's ContentValue
    public static ContentValues templateValues(String dpname, int bgmode, int bgimage, int bgtransparent, int bgsize, int iconnumber, String name, String password, int namecolor, int foldertype){
    	// Same columns as ipholderValues, except the row is keyed by dpname instead of widgetid.
    	final ContentValues cv = new ContentValues();
    	cv.put("dpname",       dpname);
    	cv.put("bgmode",       bgmode);
    	cv.put("bgimage",      bgimage);
    	cv.put("bgtrasparent", bgtransparent);
    	cv.put("bgsize",       bgsize);
    	cv.put("iconnumber",   iconnumber);
    	cv.put("name",         name);
    	cv.put("password",     password);
    	cv.put("namecolor",    namecolor);
    	cv.put("foldertype",   foldertype);
    	
    	return cv;
    }
    
    //Create Icon's ContentValue
    public static ContentValues iconValues(int widgetid, int iconorder, int icontype, int iconbg, String packagename, String classname, String label){
    	// Icon rows are tied to a widget by widgetid and ordered within it by iconorder.
    	final ContentValues cv = new ContentValues();
    	cv.put("widgetid",    widgetid);
    	cv.put("iconorder",   iconorder);
    	cv.put("icontype",    icontype);
    	cv.put("iconbg",      iconbg);
    	cv.put("packagename", packagename);
    	cv.put("classname",   classname);    	
    	cv.put("label",       label);
    	
    	return cv;
    }
    
    /**
     * The id is embedded as a quoted literal, so 7 becomes widgetid='7'; the three selection
     * methods give identical text for the same int.
     */
    public static String widgetSelection(int mWidgetID){
    	return "widgetid='" + mWidgetID + "'";
    }
    
    public static String widgetSelectionById(int id){
    	return "widgetid='" + id + "'";
    }
    
    public static String widgetSelectionForId(int widgetid){
		return "widgetid='" + widgetid + "'";
	}
    
    @Override
	public boolean onCreate() {
		dbHelper = new IPDatabaseHelper(getContext());
		// The database is opened once and kept for the provider's life; all query, insert, update
		// and delete calls share it.
		database = dbHelper.getWritableDatabase();
		// dbHelper was assigned a new object just above, so this always returns true unless an
		// exception was thrown first.
		return (dbHelper == null) ? false:true;
	}


	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int result = 0;
		// An unknown URI deletes nothing and returns 0, but observers are still notified.
		switch (uriMatcher.match(uri)) {
		case 1:
			result = database.delete("ipholder", selection, selectionArgs);
			break;
		case 2:
			result = database.delete("template", selection, selectionArgs);
			break;
		case 3:
			result = database.delete("info", selection, selectionArgs);
			break;
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return result;
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is reported for any URI.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		
		String tableName;
		// The match is repeated for each branch; an unmatched URI leaves tableName null.
		if(uriMatcher.match(uri) == 1){
			tableName = "ipholder";
		}else if(uriMatcher.match(uri) == 2){
        	tableName = "template";
        }else if(uriMatcher.match(uri) == 3){
		    tableName = "info";
		}else
			tableName = null;
		// insert
		long rowID = database.insert(tableName, "", values);
		
		// insert 성공?
		if(rowID > 0){
			Uri _uri = ContentUris.appendId(uri.buildUpon(), rowID).build();
			getContext().getContentResolver().notifyChange(_uri,null);
			return _uri;
		}
		
		// Error
		throw new SQLException("Failed to insert row into " + uri);
	}


	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
        
		String tableName;
        if(uriMatcher.match(uri) == 1){
			tableName = "ipholder";
		}else if(uriMatcher.match(uri) == 2){
        	tableName = "template";
        }else if(uriMatcher.match(uri) == 3){
		    tableName = "info";
		}else
			tableName = null;
		
		final Cursor cursor;
		cursor = database.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
		// Ties the cursor to the request URI, so the notifyChange calls from delete and update
		// reach anyone observing it.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		
		String tableName;
		if(uriMatcher.match(uri) == 1){
			tableName = "ipholder";
		}else if(uriMatcher.match(uri) == 2){
        	tableName = "template";
        }else if(uriMatcher.match(uri) == 3){
		    tableName = "info";
		}else
			tableName = null;
		
		
		final int resultCount;
		// Returns the number of rows changed; observers are notified even when that is 0.
		resultCount = database.update(tableName, values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return resultCount;
	}
}
