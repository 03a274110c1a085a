/*
 * Draws home-screen folder widgets and removes their stored rows when they go away. onUpdate calls
 * updateWidget for each id. updateWidget reads that widget's settings row, renders the folder
 * image with drawFolderBitmap (which queries the widget's icon rows itself), sets the name and a
 * click intent that opens LaunchActivity, then pushes the views. onDeleted removes each deleted
 * widget's rows from both the settings and icon tables. asBitmapDrawable is also used by the
 * configuration preview to turn any activity icon into a bitmap.
 */
package com.evlavan.ipholderlite;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider
{
	/**
	 * An app's icon as a BitmapDrawable: a BitmapDrawable as it is, any other Drawable (an
	 * adaptive icon, for example) drawn onto a new bitmap of its intrinsic size.
	 */
	static BitmapDrawable asBitmapDrawable(Drawable icon)
	{
		// A BitmapDrawable is returned as the same object.
		if (icon instanceof BitmapDrawable)
			return (BitmapDrawable) icon;
		// createBitmap throws IllegalArgumentException for a width or height of 0 or less, so this
		// path needs an icon with a positive intrinsic size.
		Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(),
				icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Drawable.draw paints into the drawable's bounds, which start empty, so without setBounds
		// nothing would reach the bitmap.
		icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		icon.draw(canvas);
		return new BitmapDrawable(bitmap);
	}

	/**
	 * Renders the same 128x128 folder image as the configuration preview, but for any widget id
	 * and settings passed in. It reads the icon rows straight from the provider in iconorder
	 * rather than from a cached list.
	 */
	static Bitmap drawFolderBitmap(
			Context context,
			int widgetId,
			TemplateItem tmpFolderConfig)
	{
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);

		/* Build bitmap holder */
		Bitmap bitmap;
		Bitmap background;
		Bitmap icon;

		int boxSize;
		int distance;
		int folderSize = 128;

		/* Select background image */
		int backgroundIcon = context.getResources().getIdentifier(
				"bg" + tmpFolderConfig.bgImage, "drawable", context.getPackageName());
		background = ((BitmapDrawable) context.getResources().getDrawable(
				backgroundIcon)).getBitmap();

		// Only 4 selects 50-pixel boxes with 6-pixel gaps; every other count uses 33-pixel boxes
		// with 4-pixel gaps.
		if (tmpFolderConfig.iconNumber == 4) // Select 2x2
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
		// The settings transparency is the background alpha on a 0 to 255 scale; icons are drawn
		// at full opacity after the reset below.
		mPaint.setAlpha(tmpFolderConfig.bgTransparent);

		/* draw background bitmap */
		canvas.drawBitmap(background, null, new Rect(0, 0, folderSize, folderSize),
				mPaint);

		/* draw icons here */
		mPaint.setAlpha(255);

		int drawCount = 0;

		/* Grab package manager */
		PackageManager packageManager = context.getPackageManager();

		ComponentName compName;

		/* Load from list database */
		String whereClause = IPDContentProvider.widgetSelectionById(widgetId);
		// Rows for this widget come back sorted by iconorder, and that order becomes the slot
		// order.
		Cursor cursor = context.getContentResolver().query(
				IPDContentProvider.infoUri, null, whereClause, null,
				"iconorder ASC");

		/* Draw each entry of the list */
		for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor
				.moveToNext())
		{
			LaunchItem currentItem = new LaunchItem(cursor.getInt(cursor
					.getColumnIndex("_id")), cursor.getInt(cursor
					.getColumnIndex("widgetid")), cursor.getInt(cursor
					.getColumnIndex("iconorder")), cursor.getInt(cursor
					.getColumnIndex("icontype")), cursor.getInt(cursor
					.getColumnIndex("iconbg")), cursor.getString(cursor
					.getColumnIndex("packagename")), cursor.getString(cursor
					.getColumnIndex("classname")), cursor.getString(cursor
					.getColumnIndex("label")), null);
			/* Determine the icon type */
			BitmapDrawable drawable;
			// Icon types match the preview: 1 is a contact photo with the noimage fallback, 2 is
			// the bookmark_N drawable chosen by iconBg, and any other type is the activity's icon.
			if (currentItem.iconType==1)
			{
				drawable = (BitmapDrawable) LaunchActivity.loadContactPhoto(context, currentItem.className, currentItem.packageName);
				if (drawable==null)
				{	
					drawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.noimage);
				}
			}
			else if (currentItem.iconType == 2)
			{
				int iconId = context.getResources().getIdentifier("bookmark_"+currentItem.iconBg,"drawable", context.getPackageName());
				drawable = (BitmapDrawable) context.getResources().getDrawable(iconId);
			}
			else
			{	
				compName = new ComponentName(currentItem.packageName, currentItem.className);
				ActivityInfo activityInfo;
				try
				{
					activityInfo = packageManager.getActivityInfo(compName,
						PackageManager.GET_META_DATA);
					if (activityInfo == null)
					{
						// continue still runs the for update, so the cursor moves on while
						// drawCount stays put.
						continue;
					}
				} catch (PackageManager.NameNotFoundException e)
				{
					e.printStackTrace();
					continue;
				}
				drawable = asBitmapDrawable(activityInfo.loadIcon(packageManager));
			}
			icon = drawable.getBitmap();

			// The limit is tested only after an icon has resolved, so unresolvable entries never
			// use up a slot. break jumps to the close below.
			if (drawCount >= tmpFolderConfig.iconNumber)
				break;
			if (tmpFolderConfig.iconNumber == 9)
			{

				// Slot left edge is 10 + column * (boxSize + distance); the centre slot 4 of the
				// 3x3 grid is Rect(47, 47, 80, 80).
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
				// In 2x2, slot 1 is Rect(66, 10, 116, 60).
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
		// Reached both after the last row and after the break, so the cursor is closed on either
		// exit.
		cursor.close();
		return bitmap;
	}

	/**
	 * Builds the widget views for the given id and hands them to the
	 * widget manager.
	 *
	 * @param context
	 * @param appWidgetManager
	 * @param appWidgetId
	 */
	public static void updateWidget(
			Context context,
			AppWidgetManager appWidgetManager,
			int appWidgetId)	
	{
		String whereClause = null;
		Cursor cursor = null;
		RemoteViews views;

		// These views reach the home screen only through updateAppWidget at the end.
		views = new RemoteViews(context.getPackageName(), R.layout.widgetupdate);
		/* Load the folder settings for the given widget ID */
		TemplateItem widgetFolderItem = null;
		// If several rows match, the last one read wins; if none match, widgetFolderItem stays
		// null.
		whereClause = IPDContentProvider.widgetSelectionForId(appWidgetId);

		cursor = context.getContentResolver()
				.query(IPDContentProvider.ipholderUri, null, whereClause,
						null, null);
		for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor
				.moveToNext())
		{
			
			widgetFolderItem = new TemplateItem(cursor.getInt(cursor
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
		// With no settings row, the whole update, click intent included, is skipped and the widget
		// keeps whatever it showed before.
		if (widgetFolderItem != null)
		{
			views.setImageViewBitmap(R.id.apIcon, drawFolderBitmap(context,
					appWidgetId, widgetFolderItem));

			// An empty name leaves the layout's label text and colour untouched.
			if (widgetFolderItem.name.length() > 0)
			{
				views.setTextViewText(R.id.apName, widgetFolderItem.name);
				views.setTextColor(R.id.apName, widgetFolderItem.nameColor);
			}
	
		/* Register an onClickListener for the widget */
		Intent intent = new Intent(context, LaunchActivity.class);
		// NEW_TASK lets the activity start from a context outside any task; REORDER_TO_FRONT
		// brings an existing LaunchActivity forward instead of stacking another.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		// LaunchActivity learns which widget was tapped from this extra.
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		
		// PendingIntent matching ignores extras, and request code 0 is shared by every widget. The
		// per-id data URI keeps each widget's intent distinct; without it, all widgets would share
		// one PendingIntent carrying the first id's extras.
		intent.setData(ContentUris.withAppendedId(Uri.EMPTY, appWidgetId));
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, 0);
		// The whole iconview area is the tap target.
		views.setOnClickPendingIntent(R.id.iconview, pendingIntent);

		/* Tell this widget to update these views */
		appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds)
	{
		// For each removed id, both the settings rows and the icon rows keyed by widgetid are
		// deleted, so no rows outlive the widget.
		super.onDeleted(context, appWidgetIds);

		/* If widget has been deleted, then delete its state */
		for (int id : appWidgetIds)
		{
			context.getContentResolver().delete(IPDContentProvider.ipholderUri,
					"widgetid=" + id, null);
			context.getContentResolver().delete(IPDContentProvider.infoUri,
					"widgetid=" + id, null);
		}
	}

	/**
	 * Updates the view of each given widget ID.
	 * 
	 * @param context
	 * @param appWidgetManager
	 * @param appWidgetIds
	 */
	@Override
	public void onUpdate(
			Context context,
			AppWidgetManager appWidgetManager,
			int[] appWidgetIds)
	{
		// Each id is redrawn on its own; ids without a settings row are left as they are.
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		/* For each widget, update its IPholder view */
		for (int appWidgetId : appWidgetIds)
		{
			updateWidget(context, appWidgetManager, appWidgetId);
		}
	}
}
