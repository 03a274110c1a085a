/*
 * Shows the help layout and wires its OK button to a listener that receives this activity.
 */
package com.evlavan.ipholderlite;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

public class HelpActivity extends Activity {
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-inflating replaces every view, so the OK button must be found again and given a
		// listener; here it gets HelpDoneListener rather than the HelpCloseListener used in
		// onCreate.
		setContentView(R.layout.help);
		View mCloseButton = findViewById(R.id.okButton);
		mCloseButton.setOnClickListener(new HelpDoneListener(this));
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		
		View mCloseButton = findViewById(R.id.okButton);
		mCloseButton.setOnClickListener(new HelpCloseListener(this)
		);
	}
}
