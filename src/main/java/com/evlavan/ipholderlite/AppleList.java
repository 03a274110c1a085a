/*
 * Lets the user move installed apps from one grid into a second grid of chosen apps, then hands
 * the choice back to whichever screen opened it. fromLaunch decides whether the static list of
 * LaunchActivity or of Popupselect_app receives the selection. Choosing an icon for an app returns
 * through request code 2, which moves the app from the installed adapter to the registered one.
 * App data is loaded by AppInfoLoadTask once both adapters exist.
 */
package com.evlavan.ipholderlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;

import java.util.ArrayList;
import java.util.Comparator;

public class AppleList extends Activity {

	private GridView appGrid;
	PackageManager packageManager; 
	AppleAdapter appAdapter;
	QuickAction quickAction;
	RegAdapter registerAdapter;
	boolean destroyed;
	private GridView registerGrid;
	
	int gridColumns;
	Context mcontext;
	String packageName;
	static float dragOffset;
	public static final Comparator nameComparator = new NameComparator(); 
	
	int appWidgetId = 0;
	boolean fromLaunch;
	boolean hasTelephony;
	LaunchItem selectedApp = null;
	TextView leftTitle;
	boolean firstLoad = true;
	private AdView adView;
	
	int selectedPosition = 0;
	/**
	 * Static and rebuilt empty in every onCreate; applySelection copies it into the caller's list,
	 * so it must be filled before Apply is pressed.
	 */
	static ArrayList launchApps;
	
	/**
	 * Replaces the caller's list with the current selection in the same order, adding the same
	 * LaunchItem objects, then finishes with RESULT_OK.
	 */
	final void applySelection(){
		
		if(fromLaunch){
			LaunchActivity.launchApps.clear();
			for(int i=0; i<launchApps.size();i++){
				LaunchItem app = ((LaunchItem)launchApps.get(i));
				LaunchActivity.launchApps.add(app);
			}
		}else{
			Popupselect_app.iconList.clear();
			for(int i=0; i<launchApps.size();i++){
				LaunchItem app = ((LaunchItem)launchApps.get(i));
				Popupselect_app.iconList.add(app);
			}
		}			

		// The result Intent carries no extras; the caller gets the data only through the static
		// list filled above.
		Intent result = new Intent();
		setResult(RESULT_OK, result);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 2 with RESULT_OK is handled; selectedApp must already hold the tapped
		// app, or the calls below throw.
		switch (requestCode) {
		case 2:
			if (resultCode == RESULT_OK) {
				
				appAdapter.removeItem(selectedApp);
				appAdapter.notifyDataSetChanged();
				// The "Icon" extra arrives as a string and is parsed with Integer.valueOf, so a
				// missing or non-numeric value throws.
				selectedApp.iconBg = Integer.valueOf(data.getStringExtra("Icon"));
				Log.e("ipholder", "selectedApp.packagename = "+ selectedApp.packageName);

				registerAdapter.addItem(selectedApp);
				registerAdapter.notifyDataSetChanged();
			}
			break;
		}
	}
	
	
@Override
    public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.aps_grid);
        
 		// Find the AdView in the view hierarchy.
 		adView = (AdView) findViewById(R.id.adView);

 		adView.a(new c_2().a());
        
        mcontext = this;
        packageName = getPackageName();

        
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		int width = display.getWidth();
		
		// Column count depends on display width in pixels: 320 gives 16, 480 gives 20, 500 gives
		// 24 and 720 gives 30.
		if(width<480){
			gridColumns = 16;
			
		}else if(width>=480 && width < 490){
			gridColumns = 20;
			
		}else if(width>=490 && width < 550){
			gridColumns = 24;
			
		}else{
			gridColumns = 30;
			
		}
		

		
		
		// The custom title layout is installed here, after setContentView; the Ctitle, Rtitle and
		// Ltitle lookups below depend on it.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitle);
		
		//Custom Title----------------------------------------------------------------------------------------------------------------------------------------------
		TextView title = (TextView)findViewById(R.id.Ctitle);
		title.setText(getResources().getString(R.string.installed_app));
	        
		//get rightside title
		title = (TextView)findViewById(R.id.Rtitle);

		title.setText(getResources().getString(R.string.apply));
		title.setOnClickListener(new ApplyClickListener(this));
		
		hasTelephony = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY); // 이 폰이 전화가 되는지 판단
		
		//Get leftsidetitle
		leftTitle = (TextView)findViewById(R.id.Ltitle);

		leftTitle.setText(getResources().getString(R.string.select));
		leftTitle.setOnClickListener(new SelectClickListener(this)
		
		);
		leftTitle.setVisibility(View.INVISIBLE);
		//--------------------------------------------------------------------------------------------------------------------------------------------
		fromLaunch = getIntent().getBooleanExtra("fromLaunchActivity", true);
		// The extra defaults to true, so a launch without it counts as coming from LaunchActivity;
		// the widget id is copied from that caller's static field.
		if(fromLaunch){
			appWidgetId = LaunchActivity.appWidgetId;
		}else{
			appWidgetId = Popupselect_app.widgetId;
		}
		
		// A fresh list each time, so a recreated activity starts with nothing chosen.
		launchApps = new ArrayList();
		
		appGrid = (GridView)findViewById(R.id.ap_grid);
		
		appGrid.setOnItemClickListener(new AppleItemClickListener(this));

		appAdapter = new AppleAdapter(this);
		
		appGrid.setAdapter(appAdapter);

		registerGrid = (GridView)findViewById(R.id.register_grid);

		registerAdapter = new RegAdapter(this);
		registerGrid.setAdapter(registerAdapter);
		
		registerGrid.setOnItemClickListener(new AppleRemoveClickListener(this));
		
	    packageManager = getPackageManager();
	    selectedPosition = 0;//initialise 
	    
		//application thread 실행
		
		new AppInfoLoadTask(this).execute();
		
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
		destroyed = true;
		// Only a hint to the VM; collection is not guaranteed.
		System.gc();
		
    }

	@Override
	protected void onPause() {
        // adView.b runs before super.onPause and adView.c after super.onResume, so the ad view's
        // calls follow the activity lifecycle.
        adView.b();

		super.onPause();
	}

	@Override
    public void onResume() {
        super.onResume();
        
        adView.c();
	}
	
}
