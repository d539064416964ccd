/* Stand-in for the analytics agent; no analytics server is here. Each event is logged (tag MobclickAgent),
   and an event's end with the time since its begin. */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";
	private static final Map<String, Long> sBegun = new HashMap<String, Long>();

	public static void onEvent(Context context, String eventId) {
		Log.d(TAG, "event " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.d(TAG, "event " + eventId + " " + label);
	}

	public static void onEventBegin(Context context, String eventId) {
		sBegun.put(eventId, SystemClock.elapsedRealtime());
		Log.d(TAG, "begin " + eventId);
	}

	public static void onEventEnd(Context context, String eventId) {
		Long begun = sBegun.remove(eventId);
		if (begun != null) Log.d(TAG, "end " + eventId + " after " + (SystemClock.elapsedRealtime() - begun) + " ms");
	}
}
