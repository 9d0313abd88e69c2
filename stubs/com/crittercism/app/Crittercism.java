/*
 * Stand-in for the Crittercism crash-reporting library, which can't be had here. It holds only the
 * member the app calls and writes what it is given to the Android log; it reports nothing.
 */
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class Crittercism {
	private static final String TAG = "Crittercism";

	private Crittercism() {
	}

	/**
	 * Only logs; the real init starts crash reporting.
	 */
	public static void init(Context context, String appId, JSONObject config) {
		Log.i(TAG, "init " + appId + " " + config + " for " + context.getPackageName());
	}
}
