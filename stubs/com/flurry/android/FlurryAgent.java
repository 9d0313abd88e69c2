/*
 * Stand-in for the Flurry analytics library, whose served versions lack the calls the app makes.
 * It holds only the members the app calls and writes what it is given to the Android log; it sends
 * nothing.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	/**
	 * Only logs; Flurry's real call opens an analytics session.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "onStartSession " + apiKey + " " + context.getClass().getName());
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession " + context.getClass().getName());
	}

	public static void onEvent(String eventId, Map<String, String> parameters) {
		Log.i(TAG, "onEvent " + eventId + " " + parameters);
	}
}
