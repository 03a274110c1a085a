/*
 * Shows one widget's folder as a popup of app icons. onCreate reads the widget's row from
 * IPDContentProvider by appWidgetId, styles the title and grid backgrounds from folderType, fills
 * launchApps through LoadAppsTask into AppGridAdapter, and asks for a PIN when one is stored.
 * Touches on the grid go to LaunchTouchListener, which relies on the static helpers here for the
 * long-press timer, the floating drag image and hit testing. The popup finishes on a touch outside
 * it, on pause unless a result is awaited, and after launching an app; onDestroy then refreshes
 * the widget.
 */
package com.evlavan.ipholderlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class LaunchActivity extends Activity{
	
	static float scaleFactor = 0.0f;
	/**
	 * Static so AppleList can read it; it keeps its last value when a launch brings no extras.
	 */
	static int appWidgetId = 0;
	AppGridAdapter launchAdapter;
	LaunchItem selectedApp, pressedApp;
	TextView emptyText;
	/**
	 * Static so AppleList.applySelection can replace its contents; onCreate makes a new list each
	 * time.
	 */
	static ArrayList launchApps;
	
	PackageManager packageManager;
 	boolean saving = false;
 	boolean longPressPending, awaitingResult;
 	LongPressTask longPressAction;
 	/**
 	 * onCreate replaces this with the last matching database row; if none matches, this default is
 	 * used, and its name and password must then be non-null for onCreate.
 	 */
 	TemplateItem widgetConfig = new TemplateItem();

 	
 	/**
 	 * Finds the contacts matching a phone number and returns the photo of the first one whose
 	 * display name equals contactName exactly. Returns null when nothing matches or the contact
 	 * has no photo.
 	 */
 	final static Drawable loadContactPhoto(Context context, String number, String contactName){
 		
 		 		
 		Drawable photo = null;
 		
 		final String[] PHOTO_ID_PROJECTION = new String[] {
 				ContactsContract.Contacts._ID,
 				ContactsContract.Contacts.DISPLAY_NAME,
 				ContactsContract.Contacts.LOOKUP_KEY,
 		};
 		
 		
 		
 		final Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
 		Cursor cur =  context.getContentResolver().query(uri, PHOTO_ID_PROJECTION, null, null, null);
        
 		if (cur.moveToFirst()) {
 			   do {
 			      // Index 1 is DISPLAY_NAME because of the projection order above.
 			      String name = cur.getString(1);
 			    
 			      if(name.equals(contactName)){ // first contact whose display name matches
 		 	         // The row's _ID column builds the contact URI that the photo stream is opened
 		 	         // from.
 		 	         Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,cur.getLong(cur.getColumnIndex(ContactsContract.PhoneLookup._ID)));
 			         final InputStream photo_stream;

 			         photo_stream = ContactsContract.Contacts.openContactPhotoInputStream( context.getContentResolver(), contactUri);
 			            
 			         if (photo_stream != null){
 		                  Bitmap cb = BitmapFactory.decodeStream(photo_stream);
 		                  // The photo is scaled to exactly 72 by 72 pixels, whatever its aspect
 		                  // ratio.
 		                  photo = new BitmapDrawable(Bitmap.createScaledBitmap(cb, 72, 72, true));
 		                  cb.recycle();
		                  try {
		                	  photo_stream.close();
		                  } catch (IOException e) {
		                  }
 			         }
 			         // Stops at the first match, so later contacts with the same name are ignored.
 			         break;
 			
 			      }
 			
 			   } while (cur.moveToNext());
 			}
 			
 			cur.close();
 	
 		return photo;
 	}
 		
 	Cursor widgetCursor;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		setContentView(R.layout.launchactivity);

		ImageView mTitleImageView = (ImageView)findViewById(R.id.ActTitle);
		
		// Drawables are found by name: folderType 3 gives ft3 here and fb3 below; getIdentifier
		// returns 0 when no such drawable exists.
		int resId_Title = getResources().getIdentifier("ft"+ widgetConfig.folderType, "drawable", this.getPackageName());
		
		mTitleImageView.setBackgroundResource(resId_Title);
		// The new layout gets the same 85% of the display's width as in onCreate.
		int newWidth = (int)(((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()*0.85f);
		mTitleImageView.getLayoutParams().width = newWidth;
		
		LinearLayout mLayoutView = (LinearLayout)findViewById(R.id.linear_grid);
		int resId_Grid = getResources().getIdentifier("fb"+ widgetConfig.folderType, "drawable", this.getPackageName());
		mLayoutView.setBackgroundResource(resId_Grid);
		mLayoutView.getLayoutParams().width = newWidth;

		if (widgetConfig.name.trim().length() > 0) {
			TextView folderTitle = (TextView)findViewById(R.id.Ctext);
			folderTitle.setText(widgetConfig.name.trim());
		}

		
		// These listeners differ from those set in onCreate; setupGrid must run last to rebind the
		// new grid view to the existing adapter.
		findViewById(R.id.ActTitle).setOnClickListener(new CloseOnClickListener(this)
		);	
		findViewById(R.id.settingBtn).setOnClickListener(new OpenWidgetConfigListener(this)
		);		
		findViewById(R.id.finishBtn).setOnClickListener(new CloseButtonListener(this)
		);
		setupGrid();
	}

	/**
	 * Must run after every setContentView, because it looks up the grid in the current layout.
	 * gridWidth comes from onCreate: a 720 by 1280 display gives 720, which is over 480, so the
	 * grid gets 16 pixels of padding.
	 */
	private void setupGrid() {

		launchGrid = (GridView) findViewById(R.id.launch_grid);
		
		if (gridWidth > 480) {
			launchGrid.setPadding(16, 16, 16, 16);
		}
		
		launchGrid.setOnItemClickListener(new AppListItemClickListener(this));
		launchGrid.setOnTouchListener(gridTouchListener);
		launchGrid.setAdapter(launchAdapter);
	}
	
    @Override
    public void onCreate(final Bundle bundle) {
    	// Must come before setContentView, or the window rejects the feature request.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.launchactivity);
        
        baseContext = this.getBaseContext();
        final Bundle extras = getIntent().getExtras();
        
        //부수 정보 get
        if (extras != null) {
        	// Without the extra this becomes INVALID_APPWIDGET_ID; with no extras at all, the
        	// static keeps the previous launch's id.
        	appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        
        //widget info from DB 호출
		widgetCursor = getContentResolver().query(IPDContentProvider.ipholderUri, null, IPDContentProvider.widgetSelectionForId(appWidgetId), null, null);
		
		//create widgetItem for Configuration--Cursor querying
		for (boolean moreItems = widgetCursor.moveToFirst(); moreItems; moreItems = widgetCursor.moveToNext()) {

			// With several matching rows the last one wins; with none the loop body never runs and
			// the default widgetConfig stays.
			widgetConfig = new TemplateItem(
					widgetCursor.getInt(    widgetCursor.getColumnIndex("_id")),
					widgetCursor.getInt(    widgetCursor.getColumnIndex("widgetid")),
					widgetCursor.getInt(    widgetCursor.getColumnIndex("bgmode")),
					widgetCursor.getInt(    widgetCursor.getColumnIndex("bgimage")),
					widgetCursor.getInt(    widgetCursor.getColumnIndex("bgtrasparent")),
					widgetCursor.getInt(    widgetCursor.getColumnIndex("bgsize")),
					widgetCursor.getInt(    widgetCursor.getColumnIndex("iconnumber")),
					widgetCursor.getString( widgetCursor.getColumnIndex("name")),
					widgetCursor.getString( widgetCursor.getColumnIndex("password")),
					widgetCursor.getInt(    widgetCursor.getColumnIndex("namecolor")),
					widgetCursor.getInt(    widgetCursor.getColumnIndex("foldertype"))
					);
		}
        widgetCursor.close();
        
  	    ImageView mTitleImageView = (ImageView)findViewById(R.id.ActTitle);

	    int resId_Title = getResources().getIdentifier("ft" + widgetConfig.folderType, "drawable", this.getPackageName());
        	    
        mTitleImageView.setBackgroundResource(resId_Title);
        
        //<---------Launch Activity dynamic 조정하기위한 변수들---------->
        Display currentDisplay = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    	// gridWidth keeps the shorter side of the display, while the title and grid get 85% of the
    	// width: 480 pixels wide gives 408.
    	int dw = currentDisplay.getWidth();
    	int dh = currentDisplay.getHeight();
    	gridWidth = dw;
    	if(gridWidth > dh)
    		gridWidth = dh;
    	
    	float newWidth = dw*0.85f;
    	
    	final ViewGroup.LayoutParams titleParams = mTitleImageView.getLayoutParams();
        titleParams.width = (int)newWidth; 
        mTitleImageView.setLayoutParams(titleParams);
   
  	    LinearLayout  mLayoutView = (LinearLayout)findViewById(R.id.linear_grid);
  	    final ViewGroup.LayoutParams gridParams = mLayoutView.getLayoutParams();
	    gridParams.width = (int)newWidth; 
	    mLayoutView.setLayoutParams(gridParams);
  	  
        int resId_Grid = getResources().getIdentifier("fb" + widgetConfig.folderType, "drawable", this.getPackageName());
        mLayoutView.setBackgroundResource(resId_Grid);
       
  	    if (widgetConfig.name.length() > 0) {
            TextView folderTitle = (TextView)findViewById(R.id.Ctext);
            folderTitle.setText(widgetConfig.name.trim());
        }
  
        // The settings button opens the selection popup; a result under request code 1 saves the
        // apps in onActivityResult.
        mTitleImageView.setOnClickListener(new CloseOnClickListener(this));
      	findViewById(R.id.settingBtn).setOnClickListener(new PopupOpenClickListener(this));
    	findViewById(R.id.finishBtn).setOnClickListener(new CancelClickListener(this));
    	          
        // The list and adapter must exist before LoadAppsTask starts and before setupGrid attaches
        // the adapter.
        launchApps = new ArrayList();
        
        packageManager = getPackageManager();
        
        launchAdapter = new AppGridAdapter(this);
        new LoadAppsTask(this).execute();
        
        setupGrid();
        
		// PIN dialog
		if(widgetConfig.password.length() > 0){
		
			// The dialog is built only when the stored password is non-empty; the OK button, back
			// key and editor action all get etPin to check the input.
			LayoutInflater inflater = (LayoutInflater) baseContext.getSystemService(LAYOUT_INFLATER_SERVICE);
	        View dialogView = inflater.inflate(R.layout.custom_dialog, (ViewGroup)findViewById(R.id.layout_root));
	        
	        final EditText etPin = (EditText) dialogView.findViewById(R.id.password);
	        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        
	        //----------확인 Popup--------------------------------------------
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	                
	        builder.setTitle(getResources().getString(R.string.inputpassword));
	        builder.setView(dialogView);
    		builder.setPositiveButton(getResources().getString(R.string.yes_text), new PinDialogOkListener(this, etPin));
	
			builder.setOnKeyListener(new PinDialogKeyListener(this,etPin));
			
			etPin.setOnEditorActionListener(new PinEditorActionListener(this, etPin));
				
			// The keyboard task is posted 300 ms later, so it runs after onCreate has returned and
			// the dialog below is showing.
			new Handler().postDelayed(new ShowKeyboardTask(this, etPin), 300);
			
			passwordDialog = builder.create(); 
			passwordDialog.setCanceledOnTouchOutside(false);
			passwordDialog.show();
		}
		
    }

    
    AlertDialog passwordDialog;
    InputMethodManager inputMethodManager;
    	
    Context baseContext;
    int startX,startY, gridWidth;
    int draggedIndex,dropIndex;
    int grabOffsetY,grabOffsetX;
    int pressedIndex = 0;
    boolean touchHandled;
    GridView launchGrid;
    
    View.OnTouchListener gridTouchListener = new LaunchTouchListener(this);
    ImageView dragView;
    
    /**
     * Always returns true. When draggedIndex is -1 it does nothing; otherwise it removes any
     * earlier drag image and floats a snapshot of the pressed child above the window. pressedIndex
     * is used as a child index of the grid, not an adapter position.
     */
    public final boolean startDrag() {
 		
 		if (draggedIndex == -1)
 			return true;
 		endDrag(pressedIndex);
 		View item = launchGrid.getChildAt(pressedIndex);
 		if (item != null) {
 			item.setDrawingCacheEnabled(true);
 			// Create a copy of the drawing cache so that it does not get recycled by the framework
 			touchCallback.onItemPressed(item);
 			Bitmap drawingCache = Bitmap.createBitmap(item.getDrawingCache());
 		
 			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
 			lp.gravity = Gravity.TOP | Gravity.LEFT;
 			// The image keeps the point where it was grabbed under the finger: a touch at (200,
 			// 300) with offset (40, 50) places it at (160, 250).
 			lp.x = startX - grabOffsetX;
 			lp.y = startY - grabOffsetY;
 			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
 			lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
 			// Not focusable and not touchable, so touches still reach the grid under the floating
 			// image.
 			lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
 					| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
 					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
 					| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
 					| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
 					lp.format = PixelFormat.TRANSLUCENT;
 					lp.windowAnimations = 0;
 		
 		
 			ImageView tmpView = new ImageView(this);
 			tmpView.setImageBitmap(drawingCache);
 		
 			WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
 			mWindowManager.addView(tmpView, lp);
 			dragView = tmpView;
 		}
 		return true;
 	}
	
    /**
     * Does nothing when no drag image exists; otherwise it calls onItemReleased for the child at
     * childIndex, removes the image from the window manager and clears dragView, so repeat calls do
     * nothing.
     */
    final void endDrag(int childIndex) {
 
		if (dragView != null) {
 			View item = launchGrid.getChildAt(childIndex);
 			touchCallback.onItemReleased(item);

 			dragView.setVisibility(View.GONE);
 			WindowManager wm = (WindowManager)this
 					.getSystemService(Context.WINDOW_SERVICE);
 			wm.removeView(dragView);
 			dragView.setImageDrawable(null);
 			dragView = null;
 		}
 	}

    // Schedules the long-press action after one second
    static void startLongPressTimer(LaunchActivity activity) {
        // The Runnable is created once and reused, so cancelLongPress removes the same object that
        // was posted.
        activity.longPressPending = false;
        if (activity.longPressAction == null) {
            activity.longPressAction = new LongPressTask(activity);
        }
        activity.handler.postDelayed(activity.longPressAction, 1000L);
    }

    // Moves the floating drag image to the given touch position
    static void moveDragView(LaunchActivity activity, int x, int y) {
        if (activity.dragView != null) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) activity.dragView.getLayoutParams();
            // Uses the same grab offset as startDrag; without a drag image nothing moves.
            lp.x = x - activity.grabOffsetX;
            lp.y = y - activity.grabOffsetY;
            ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(activity.dragView, lp);
        }
    }

    // Returns the adapter position of the grid item under the point, or -1
    static int findItemAt(LaunchActivity activity, int x, int y) {
        Rect rect = activity.hitRect;
        // Scans children from last to first and converts a child index to an adapter position:
        // child 2 with first visible position 8 gives 10. Coordinates must be in the grid's own
        // space, since child hit rects are.
        for (int i = activity.launchGrid.getChildCount() - 1; i >= 0; i--) {
            activity.launchGrid.getChildAt(i).getHitRect(rect);
            if (rect.contains(x, y)) {
                return i + activity.launchGrid.getFirstVisiblePosition();
            }
        }
        return -1;
    }

    static boolean isOutsideGrid(LaunchActivity activity, int x, int y) {
        Rect rect = activity.hitRect;
        // Reuses the shared hitRect; the grid's hit rect is in its parent's coordinates.
        activity.launchGrid.getHitRect(rect);
        return !rect.contains(x, y);
    }

    static void cancelLongPress(LaunchActivity activity) {
        // Does nothing if no action was ever scheduled.
        if (activity.longPressAction != null) {
            activity.handler.removeCallbacks(activity.longPressAction);
        }
    }
    
    ReorderListener dragCallback = new LaunchReorderListener(this);
    
    RemoveListener dropCallback = new LaunchRemoveListener(this);
    
    ViewHighlighter touchCallback = new ViewVisibilityToggler(this);
    
 	public final void launchApp(final String packageName, final String className) {
 		
			// An explicit component with MAIN and LAUNCHER starts the app as its launcher icon
			// would; the popup then finishes.
			Intent mainIntent = new Intent(Intent.ACTION_MAIN);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

			mainIntent.setComponent(new ComponentName(packageName, className));
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			startActivity(mainIntent);
			finish();
 
 
 	}
 	
    public final void saveApps() {
 		// saving is set before the background thread starts, so it is already true while
 		// SaveLaunchItemsTask runs.
 		saving = true;
 		Thread t = new Thread(new SaveLaunchItemsTask(this));
 		t.start();
 	}

    Handler handler = new Handler();
    /**
     * Shared scratch rectangle for findItemAt and isOutsideGrid, so no Rect is allocated per
     * touch.
     */
    Rect hitRect = new Rect();
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
   	 // A press outside the LinearView bounds closes the popup; the event is still dispatched
   	 // normally afterwards.
   	 if (event.getAction() == MotionEvent.ACTION_DOWN) {
   		 Rect hitRect = new Rect();
   		 LinearLayout mLayoutView = (LinearLayout)findViewById(R.id.LinearView);
   		 mLayoutView.getHitRect(hitRect);
   		 if (hitRect.contains((int)event.getX(), (int)event.getY())) {
   			 // touch inside the folder: nothing to do
   		 } else {
   			 finish();
   		 }
   	 }
   	 return super.dispatchTouchEvent(event);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Redraws the grid so changes made while paused show up.
    	launchAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
 		switch (requestCode) {
 		case 1:

 			// Only request code 1 with RESULT_OK saves; awaitingResult is cleared either way so
 			// the next pause closes the popup again.
 			if (resultCode == RESULT_OK) {
 				saveApps();
 			}
 			awaitingResult = false;
 			break;
 		}
 	}
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// A PIN dialog or drag image left open would outlive the popup's window.
    	if (passwordDialog != null) passwordDialog.dismiss();
    	endDrag(pressedIndex);
    	
		// Update only one widget
    	AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(baseContext);
    	// Refreshes only this popup's widget, using the base context saved in onCreate.
    	Widget.updateWidget(baseContext, appWidgetManager, appWidgetId);	
    	
    	System.gc();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();

		// Any pause closes the popup unless awaitingResult is true.
		if (!awaitingResult) finish();
    	
    }	
  
}
