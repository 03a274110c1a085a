/*
 * Configures one folder widget and shows a live preview of it. onCreate reads the widget id from
 * the intent and loads that widget's stored settings into the static folderConfig, or the template
 * row named last when none exist. It then loads the widget's icon rows, in iconorder, into the
 * static iconList, fills the views and renders a 128x128 preview with buildPreview. Screens
 * started for a result report back through onActivityResult by request code, and each branch edits
 * folderConfig and redraws the affected view. The shortcut button copies the name and password
 * into folderConfig and starts SavePopupStateTask on a new thread behind a modal progress dialog.
 */
package com.evlavan.ipholderlite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;

import java.util.ArrayList;

public class Popupselect_app extends Activity implements View.OnClickListener
{
	private AdView adView;
	ImageView iconView;
	TextView nameView;
	EditText nameEdit;
	private EditText passwordEdit;
	SeekBar alphaBar;
	ImageView folderBgView;
	ImageView popupView;
	ImageView popupButtonView;
	LinearLayout popupLayout;
	private Button shortcutButton;
	ToggleButton iconCountToggle;
	PackageManager packageManager;
	Context baseContext;
	ProgressDialog saveDialog;
	/**
	 * Static, so it outlives this instance; onCreate resets it from the intent extra and falls
	 * back to AppWidgetManager.INVALID_APPWIDGET_ID.
	 */
	static int widgetId = 0;
	/**
	 * Stays true unless onCreate loads a settings row with a nonzero widgetId; when false, the
	 * save button shows the apply label.
	 */
	boolean firstRun = true;
	private Cursor cursor;
	/**
	 * The last bitmap rendered by buildPreview, replaced on every redraw.
	 */
	Bitmap previewBitmap = null;
	/**
	 * Static folder settings shared by onCreate, the result handlers and the click handler; they
	 * are replaced whole when a row is read and changed field by field afterwards.
	 */
	static TemplateItem folderConfig;
	/**
	 * Raw list of LaunchItem entries in iconorder, static like folderConfig; buildPreview reads
	 * it, so it must be filled before the first preview.
	 */
	static ArrayList iconList;
	/**
	 * Scratch slot reassigned for each row read in onCreate and each entry drawn in buildPreview;
	 * it ends up holding the last one handled.
	 */
	LaunchItem currentItem;

	SeekBar.OnSeekBarChangeListener alphaListener = new PercentSeekBarListener(
			Popupselect_app.this);

	/**
	 * Renders a 128x128 ARGB bitmap: first the bgN background at folderConfig.bgTransparent alpha,
	 * then up to iconNumber icons taken from iconList in list order, one per grid slot. It reads
	 * static state plus packageManager and baseContext, so onCreate must set all of these first.
	 */
	final Bitmap buildPreview()
	{
		/* Initialize painter */
		Paint mPaint = new Paint();

		// Anti-aliasing smooths the scaling, since every draw stretches its source into a
		// destination Rect.
		mPaint.setAntiAlias(true);

		/* Build bitmap holder */
		Bitmap bitmap;
		Bitmap background;
		Bitmap icon;
		int boxSize;
		int distance;
		// Every coordinate below assumes this fixed 128-pixel square.
		int folderSize = 128;

		/* Select background image */
		int backgroundIcon = this.getResources().getIdentifier(
				"bg" + folderConfig.bgImage, "drawable", this.getPackageName());
		// The drawable is looked up by name, so bgImage must match an existing bgN resource, and
		// the cast needs a bitmap resource.
		background = ((BitmapDrawable) getResources().getDrawable(backgroundIcon))
				.getBitmap();

		// Only 4 selects the 2x2 sizes, and any other iconNumber gets the 3x3 sizes. With 50-pixel
		// boxes and 6-pixel gaps the grid spans 10 to 116; with 33 and 4 it spans 10 to 117.
		if (folderConfig.iconNumber == 4) // Select 2x2
		{
			boxSize = 50;
			distance = 6;
		}
		else // Select 3x3
		{
			boxSize = 33;
			distance = 4;
		}

		/* Initialization */
		/* Create empty background icon */
		bitmap = Bitmap.createBitmap(folderSize, folderSize,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);
		// bgTransparent is used directly as paint alpha, so it works on a 0 to 255 scale: 0 hides
		// the background and 255 draws it opaque. The alpha is reset to 255 before the icons, so
		// they are always drawn opaque.
		mPaint.setAlpha(folderConfig.bgTransparent);

		/* draw background bitmap */
		canvas.drawBitmap(background, null, new Rect(0, 0, folderSize, folderSize),
				mPaint);

		/* draw icons here */
		mPaint.setAlpha(255);

		// iconListIndex walks every entry, while drawCount counts only the entries actually drawn
		// and so picks each slot.
		int iconListIndex = 0;
		int drawCount = 0;
		
		// Stops at the end of the list or once iconNumber icons are drawn; with an empty list the
		// preview is just the background.
		while (iconListIndex < iconList.size() && drawCount < folderConfig.iconNumber)
		{
			/* get package info */
			currentItem = (LaunchItem) iconList.get(iconListIndex);
			// Advanced before any continue below, so a skipped entry cannot stall the loop.
			iconListIndex++;

			BitmapDrawable drawable;
			// iconType 1 loads a contact photo from className and packageName and falls back to
			// the noimage drawable when null comes back; 2 uses the bookmark_N drawable named by
			// iconBg; any other type resolves the activity's own icon.
			if (currentItem.iconType==1)
			{
				drawable = (BitmapDrawable) LaunchActivity.loadContactPhoto(baseContext, currentItem.className, currentItem.packageName);
				if (drawable==null)
				{	
					drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.noimage);
				}
			}
			else if (currentItem.iconType==2)
			{
				int iconId = this.getResources().getIdentifier("bookmark_"+currentItem.iconBg,"drawable", this.getPackageName());
				drawable = (BitmapDrawable) getResources().getDrawable(iconId);
			}
			else
			{	ComponentName compName = new ComponentName(currentItem.packageName, currentItem.className);
				ActivityInfo activityInfo;
				try
				{
					activityInfo = packageManager.getActivityInfo(compName,
						PackageManager.GET_META_DATA);
					if (activityInfo == null)
					{
						// A component that cannot be resolved is skipped without touching
						// drawCount, so the next resolvable entry takes its slot.
						continue;
					}
				} catch (PackageManager.NameNotFoundException e)
				{
					e.printStackTrace();
					continue;
				}
				// loadIcon can return a drawable that is not a bitmap, so it is rasterised through
				// Widget.asBitmapDrawable first.
				drawable = Widget.asBitmapDrawable(activityInfo.loadIcon(packageManager));
			}
			icon = drawable.getBitmap();

			// In 3x3, slot N sits at column N % 3 and row N / 3, with left = 10 + column *
			// (boxSize + distance) and right = left + boxSize. For example, slot 5 is column 2,
			// row 1, which gives Rect(84, 47, 117, 80).
			if (folderConfig.iconNumber == 9)
			{

				switch (drawCount)
				{
				case 0:
					canvas.drawBitmap(icon, null, new Rect(boxSize
							* 0 + 10, boxSize * 0 + 10, boxSize + 10, boxSize
							+ 10), mPaint);
					break;
				case 1:
					canvas.drawBitmap(icon, null, new Rect(boxSize * 1 + 10
							+ distance, boxSize * 0 + 10, boxSize * 2 + 10
							+ distance, boxSize + 10), mPaint);
					break;
				case 2:
					canvas.drawBitmap(icon, null, new Rect(boxSize * 2 + 10
							+ 2 * distance, boxSize * 0 + 10, boxSize * 3 + 10
							+ 2 * distance, boxSize + 10), mPaint);
					break;
				case 3:
					canvas.drawBitmap(icon, null, new Rect(boxSize
							* 0 + 10, boxSize * 1 + 10 + distance,
							boxSize + 10, boxSize * 2 + 10 + distance), mPaint);
					break;
				case 4:
					canvas.drawBitmap(icon, null, new Rect(boxSize * 1 + 10
							+ distance, boxSize * 1 + 10 + distance, boxSize * 2
							+ 10 + distance, boxSize * 2 + 10 + distance), mPaint);
					break;
				case 5:
					canvas.drawBitmap(icon, null, new Rect(boxSize * 2 + 10
							+ 2 * distance, boxSize * 1 + 10 + distance, boxSize
							* 3 + 10 + 2 * distance, boxSize * 2 + 10 + distance),
							mPaint);
					break;
				case 6:
					canvas.drawBitmap(icon, null, new Rect(
							boxSize * 0 + 10, boxSize * 2 + 10 + 2 * distance,
							boxSize + 10, boxSize * 3 + 10 + 2 * distance), mPaint);
					break;
				case 7:
					canvas.drawBitmap(icon, null, new Rect(boxSize * 1 + 10
							+ distance, boxSize * 2 + 10 + 2 * distance, boxSize
							* 2 + 10 + distance, boxSize * 3 + 10 + 2 * distance),
							mPaint);
					break;
				case 8:
					canvas.drawBitmap(icon, null, new Rect(boxSize * 2 + 10
							+ 2 * distance, boxSize * 2 + 10 + 2 * distance,
							boxSize * 3 + 10 + 2 * distance, boxSize * 3 + 10 + 2
									* distance), mPaint);
					break;
				}
			} /* 9 icons */
			else
			{
				// 2x2 uses the same formula with two columns, so slot 3 is Rect(66, 66, 116, 116).
				// In this layout a drawCount above 3 matches no case and draws nothing.
				switch (drawCount)
				{
				case 0:
					canvas.drawBitmap(icon, null, new Rect(boxSize
							* 0 + 10, boxSize * 0 + 10, boxSize + 10, boxSize
							+ 10), mPaint);
					break;
				case 1:
					canvas.drawBitmap(icon, null, new Rect(boxSize * 1 + 10
							+ distance, boxSize * 0 + 10, boxSize * 2 + 10
							+ distance, boxSize + 10), mPaint);
					break;
				case 2:
					canvas.drawBitmap(icon, null, new Rect(boxSize
							* 0 + 10, boxSize * 1 + 10 + distance,
							boxSize + 10, boxSize * 2 + 10 + distance), mPaint);
					break;
				case 3:
					canvas.drawBitmap(icon, null, new Rect(boxSize * 1 + 10
							+ distance, boxSize * 1 + 10 + distance, boxSize * 2 + 10
							+ distance, boxSize * 2 + 10 + distance), mPaint);
					break;
				}

			}/* 4 icons */
			drawCount++;
		}

		/* Return built bitmap */
		return bitmap;
	}

	/**
	 * Only RESULT_OK results act. Request 0 redraws the preview; 1 refreshes the name colour,
	 * name, icon-count toggle and preview; 2 applies a new background; 3 applies a new popup
	 * style.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
		case 0:

			if (resultCode == Activity.RESULT_OK)
			{
				// Nothing is read from data; the preview is rebuilt from the shared static
				// iconList and folderConfig.
				previewBitmap = buildPreview();
				iconView.setImageBitmap(previewBitmap);
			}

			break;
		case 1:
			if (resultCode == Activity.RESULT_OK)
			{
				// Update
				try
				{

					// A colour of 0, which is also fully transparent, counts as unset. Here it
					// becomes black, whereas onCreate turns it into white.
					if (folderConfig.nameColor == 0)
						folderConfig.nameColor = Color.BLACK;

					nameView.setTextColor(folderConfig.nameColor);

					// A blank or all-space name is not written back, and both fields show the
					// foldername hint instead.
					if (folderConfig.name.trim().length() > 0)
						nameEdit.setText(folderConfig.name.trim());
					else
					{
						nameEdit.setHint(this.getResources().getString(
								R.string.foldername));
						nameView.setHint(this.getResources().getString(
								R.string.foldername));
					}

					// The toggle is unchecked only for the nine-icon layout; any other count
					// checks it.
					if (folderConfig.iconNumber == 9)
						iconCountToggle.setChecked(false);
					else
						iconCountToggle.setChecked(true);

					previewBitmap = buildPreview();
					iconView.setImageBitmap(previewBitmap);
				} catch (Exception e)
				{

				}
			}
			break;

		case 2:
			if (resultCode == Activity.RESULT_OK)
			{
				// Update
				try
				{
					// The bg extra is parsed as an integer. A missing extra or a non-numeric value
					// throws, the empty catch discards the error, and bgImage keeps its old value.
					folderConfig.bgImage = Integer.valueOf(data.getStringExtra("bg"));

					previewBitmap = buildPreview();
					iconView.setImageBitmap(previewBitmap);

					// The side thumbnail uses the same bgN lookup as buildPreview.
					int backgroundIcon = this.getResources()
							.getIdentifier("bg" + folderConfig.bgImage, "drawable",
									this.getPackageName());
					folderBgView.setImageResource(backgroundIcon);
				} catch (Exception e)
				{

				}
			}
			break;
		case 3:
			if (resultCode == Activity.RESULT_OK)
			{
				// Update
				try
				{
					// Parsed the same way as the bg extra; on failure, folderType and both popup
					// images stay as they were.
					folderConfig.folderType = Integer.valueOf(data
							.getStringExtra("popup"));

					// Each folder type has a pair of drawables looked up by name: ftN for the top
					// button and fbN for the popup body.
					int popupTopIcon = this.getResources().getIdentifier(
							"ft" + folderConfig.folderType, "drawable",
							this.getPackageName());
					popupButtonView.setBackgroundResource(popupTopIcon);

					int popupIcon = this.getResources().getIdentifier(
							"fb" + folderConfig.folderType, "drawable",
							this.getPackageName());
					popupView.setBackgroundResource(popupIcon);
				} catch (Exception e)
				{

				}
			}
			break;
		}
	}

	/**
	 * Dispatches on the clicked view. The preview icon opens AppleList for request 0, the name
	 * label opens a colour picker seeded with the current colour, and the shortcut button saves.
	 */
	@Override
	public void onClick(View v)
	{
		if (v == iconView)
		{
			Intent i = new Intent(Popupselect_app.this, AppleList.class);
			i.putExtra("fromLaunchActivity", false);
			startActivityForResult(i, 0);
		}
		else if (v == nameView)
		{
			new ColorPickerDialog(this, folderConfig.nameColor,
					new TextColorListener(Popupselect_app.this)).show();
		}
		else if (v == shortcutButton)
		{
			// The name comes from the nameView label, not from nameEdit.
			folderConfig.name = nameView.getText().toString();

			folderConfig.password = passwordEdit.getText().toString();

			// Save new preferences
			saveDialog = new ProgressDialog(this);
			// The dialog is indeterminate and not cancelable, so back cannot dismiss it while the
			// save thread runs.
			saveDialog.setMessage("Saving!...");
			saveDialog.setIndeterminate(true);
			saveDialog.setCancelable(false);
			saveDialog.show();

			// Saving runs off the main thread; onClick returns at once and does not wait for it.
			Thread saveThread = new Thread(new SavePopupStateTask(
					Popupselect_app.this));

			saveThread.start();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.popupselect_app);
		
		adView = (AdView) findViewById(R.id.adView);

        // Request for Ads
        adView.a(new c_2().a());
		
		// Kept for buildPreview, which passes it to the contact-photo loader.
		baseContext = getBaseContext();

		// Until something sets another result, any exit reports RESULT_CANCELED to the caller.
		setResult(RESULT_CANCELED);

		findViewById(R.id.ActTitle).setOnClickListener(
				new PopupCloseListener(this));
		((TextView) findViewById(R.id.Ctext)).setText(this.getResources()
				.getString(R.string.app_name));

		findViewById(R.id.finishBtn).setOnClickListener(
				new PopupCancelListener(this));
		findViewById(R.id.templateBtn).setOnClickListener(
				new OpenTemplateListener(this));

		/* Load intent */
		Bundle extras = getIntent().getExtras();

		/* Get widget ID from intent */
		widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
		// Without extras the id stays INVALID_APPWIDGET_ID, which is 0.
		if (extras != null)
		{
			widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		/* Create folderConfig instance */
		folderConfig = new TemplateItem();

		/* Load from list database */
		String whereClause = IPDContentProvider.widgetSelectionForId(widgetId);
		cursor = getContentResolver().query(IPDContentProvider.ipholderUri, null,
				whereClause, null, null);

		// If several rows match, the last one wins; if none match, folderConfig stays the
		// no-argument TemplateItem.
		for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor
				.moveToNext())
		{
			folderConfig = new TemplateItem(cursor.getInt(cursor
					.getColumnIndex("_id")), cursor.getInt(cursor
					.getColumnIndex("widgetid")), cursor.getInt(cursor
					.getColumnIndex("bgmode")), cursor.getInt(cursor
					.getColumnIndex("bgimage")), cursor.getInt(cursor
					.getColumnIndex("bgtrasparent")), cursor.getInt(cursor
					.getColumnIndex("bgsize")), cursor.getInt(cursor
					.getColumnIndex("iconnumber")), cursor.getString(cursor
					.getColumnIndex("name")), cursor.getString(cursor
					.getColumnIndex("password")), cursor.getInt(cursor
					.getColumnIndex("namecolor")), cursor.getInt(cursor
					.getColumnIndex("foldertype")));
		}

		cursor.close();

		// firstRun is cleared only by a loaded config whose widgetId is nonzero.
		if (folderConfig.widgetId != 0)
			firstRun = false;

		if (firstRun)
		{
			// The first run copies the template named last, with id and widgetId zeroed so it is
			// tied to no widget. If no such row exists, folderConfig stays as loaded above.
			whereClause = "dpname=" + "'" + "last" + "'";
			cursor = getContentResolver().query(IPDContentProvider.templateUri,
					null, whereClause, null, null);

			for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor
					.moveToNext())
			{
				folderConfig = new TemplateItem(0, 0,
						cursor.getInt(cursor.getColumnIndex("bgmode")),
						cursor.getInt(cursor.getColumnIndex("bgimage")),
						cursor.getInt(cursor.getColumnIndex("bgtrasparent")),
						cursor.getInt(cursor.getColumnIndex("bgsize")),
						cursor.getInt(cursor.getColumnIndex("iconnumber")),
						cursor.getString(cursor.getColumnIndex("name")),
						cursor.getString(cursor.getColumnIndex("password")),
						cursor.getInt(cursor.getColumnIndex("namecolor")),
						cursor.getInt(cursor.getColumnIndex("foldertype")));
			}
			cursor.close();
		}
		/* Set view values! */
		iconCountToggle = (ToggleButton) findViewById(R.id.iconnum);
		iconCountToggle.setOnCheckedChangeListener(new IconCountToggleListener(
				this));
		shortcutButton = (Button) findViewById(R.id.shortcut_button);
		shortcutButton.setOnClickListener(this);
		iconView = (ImageView) findViewById(R.id.apIcon);
		iconView.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.apName);
		nameView.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.shortcut_name);

		// A colour of 0 counts as unset and defaults to white here.
		if (folderConfig.nameColor == 0)
			folderConfig.nameColor = Color.WHITE;

		nameView.setTextColor(folderConfig.nameColor);

		whereClause = IPDContentProvider.widgetSelectionById(widgetId);
		// Sorting by iconorder makes list order, and so preview slot order, follow the stored
		// order.
		cursor = getContentResolver()
				.query(IPDContentProvider.infoUri, null, whereClause, null,
						"iconorder ASC");

		/* Grab package manager */
		packageManager = getPackageManager();
		
		/* Initialize list */
		iconList = new ArrayList();

		/* Add each entry to the list */
		boolean hasItem = cursor.moveToFirst();

		/* If any found, add this icon to the iconlist */
		while (hasItem)
		{
			currentItem = new LaunchItem(cursor.getInt(cursor
					.getColumnIndex("_id")), cursor.getInt(cursor
					.getColumnIndex("widgetid")), cursor.getInt(cursor
					.getColumnIndex("iconorder")), cursor.getInt(cursor
					.getColumnIndex("icontype")), cursor.getInt(cursor
					.getColumnIndex("iconbg")), cursor.getString(cursor
					.getColumnIndex("packagename")), cursor.getString(cursor
					.getColumnIndex("classname")), cursor.getString(cursor
					.getColumnIndex("label")), null);

			iconList.add(currentItem);
			hasItem = cursor.moveToNext();
		}

		cursor.close();

		if (folderConfig.name.trim().length() > 0)
			nameEdit.setText(folderConfig.name.trim());
		else
		{
			nameEdit.setHint(this.getResources()
					.getString(R.string.foldername));
			nameView.setHint(this.getResources()
					.getString(R.string.foldername));
		}

		// A widget with saved settings gets the apply label instead of the layout's default text.
		if (!firstRun)
			shortcutButton.setText(this.getResources().getString(
					R.string.folderapply));

		if (folderConfig.iconNumber == 9)
			iconCountToggle.setChecked(false);
		else
			iconCountToggle.setChecked(true);

		nameEdit.addTextChangedListener(new LabelTextWatcher(this));

		passwordEdit = ((EditText) findViewById(R.id.password));

		// The stored password is shown trimmed.
		if (folderConfig.password.length() > 0)
			passwordEdit.setText(folderConfig.password.trim());

		/* Alpha bar from preferences */
		if (folderConfig.bgTransparent == -1)
			folderConfig.bgTransparent = 100;

		// An unset transparency of -1 has just become 100. The percent label scales the 0 to 255
		// value, so 100 shows as 39% and 255 as 100%.
		alphaBar = (SeekBar) findViewById(R.id.Alpha);
		alphaBar.setProgress(folderConfig.bgTransparent);
		alphaBar.setOnSeekBarChangeListener(this.alphaListener);
		// Percent
		((TextView) findViewById(R.id.percent)).setText((folderConfig.bgTransparent
				* 100 / 255) + "%");

		// Needs folderConfig, iconList and packageManager, all set above.
		previewBitmap = buildPreview();
		iconView.setImageBitmap(previewBitmap);
		// The label copies the edit field's initial text, or stays empty and shows the hint.
		nameView.setText(nameEdit.getText().toString());

		// Background image
		folderBgView = (ImageView) findViewById(R.id.folderbg);
		folderBgView
				.setOnClickListener(new OpenBackgroundListClickListener(this));
		// The thumbnail shows the same bgN drawable as the preview background.
		int backgroundIcon = this.getResources().getIdentifier(
				"bg" + folderConfig.bgImage, "drawable", this.getPackageName());
		folderBgView.setImageResource(backgroundIcon);

		// Popup list
		popupLayout = (LinearLayout) findViewById(R.id.popupview);
		popupLayout.setOnClickListener(new OpenPopupListClickListener(this));
		// The popup style thumbnails come from the ftN and fbN pair for the current folderType.
		int popupTopIcon = this.getResources().getIdentifier(
				"ft" + folderConfig.folderType, "drawable", this.getPackageName());
		popupButtonView = (ImageView) findViewById(R.id.folderpopbt);
		popupView = (ImageView) findViewById(R.id.folderpopup);
		popupButtonView.setBackgroundResource(popupTopIcon);
		int popupIcon = this.getResources().getIdentifier(
				"fb" + folderConfig.folderType, "drawable", this.getPackageName());
		popupView.setBackgroundResource(popupIcon);

	}
}
