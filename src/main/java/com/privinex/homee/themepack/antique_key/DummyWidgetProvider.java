/*
 * Widget provider whose onUpdate does nothing, so this code never pushes content to its widgets;
 * other callbacks keep platform defaults.
 */
package com.privinex.homee.themepack.antique_key;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * 何もしないダミーのウィジェットプロバイダ
 *
 */
public class DummyWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context,
    		AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
    	// このメソッドは何もしない
    }
}
