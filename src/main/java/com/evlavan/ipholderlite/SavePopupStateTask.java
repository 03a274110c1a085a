/*
 * Saves the popup screen's settings for Popupselect_app.widgetId and then closes the screen. Each
 * table is replaced by delete-then-insert, in this order: the widget's folder row, then the
 * template row named last, which copies the same settings, then the widget's icon rows.
 * Widget.updateWidget is called only after all writes are done. A result is set when the id is
 * valid, and then the save dialog and the screen are closed.
 */
package com.evlavan.ipholderlite;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

final class SavePopupStateTask implements Runnable {
	final Popupselect_app popup;

	SavePopupStateTask(Popupselect_app popupselect_app) {
		this.popup = popupselect_app;
	}

	@Override
    public final void run() {
        this.popup.getContentResolver().delete(IPDContentProvider.ipholderUri, "widgetid=" + Popupselect_app.widgetId, null);
        this.popup.getContentResolver().insert(IPDContentProvider.ipholderUri, IPDContentProvider.ipholderValues(Popupselect_app.widgetId, Popupselect_app.folderConfig.bgMode, Popupselect_app.folderConfig.bgImage, Popupselect_app.folderConfig.bgTransparent, Popupselect_app.folderConfig.bgSize, Popupselect_app.folderConfig.iconNumber, Popupselect_app.folderConfig.name, Popupselect_app.folderConfig.password, Popupselect_app.folderConfig.nameColor, Popupselect_app.folderConfig.folderType));
        // The template named last is overwritten on each save, so it holds the settings from the
        // latest save.
        this.popup.getContentResolver().delete(IPDContentProvider.templateUri, "dpname='last'", null);
        this.popup.getContentResolver().insert(IPDContentProvider.templateUri, IPDContentProvider.templateValues("last", Popupselect_app.folderConfig.bgMode, Popupselect_app.folderConfig.bgImage, Popupselect_app.folderConfig.bgTransparent, Popupselect_app.folderConfig.bgSize, Popupselect_app.folderConfig.iconNumber, Popupselect_app.folderConfig.name, Popupselect_app.folderConfig.password, Popupselect_app.folderConfig.nameColor, Popupselect_app.folderConfig.folderType));
        this.popup.getContentResolver().delete(IPDContentProvider.infoUri, "widgetid=" + Popupselect_app.widgetId, null);
        // Icons are stored one per iconList entry, with the list index as their order.
        for (int i = 0; i < Popupselect_app.iconList.size(); i++) {
            this.popup.currentItem = (LaunchItem) Popupselect_app.iconList.get(i);
            this.popup.getContentResolver().insert(IPDContentProvider.infoUri, IPDContentProvider.iconValues(Popupselect_app.widgetId, i, this.popup.currentItem.iconType, this.popup.currentItem.iconBg, this.popup.currentItem.packageName, this.popup.currentItem.className, this.popup.currentItem.label));
        }
        Widget.updateWidget(this.popup.baseContext, AppWidgetManager.getInstance(this.popup.baseContext), Popupselect_app.widgetId);
        // RESULT_OK is returned only for a real widget id, which lets the widget setup step
        // finish.
        if (Popupselect_app.widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            Intent intent = new Intent();
            intent.putExtra("appWidgetId", Popupselect_app.widgetId);
            this.popup.setResult(Activity.RESULT_OK, intent);
        }
        this.popup.saveDialog.dismiss();
        this.popup.finish();
    }
}
