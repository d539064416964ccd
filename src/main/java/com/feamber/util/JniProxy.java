/*
 * Keeps its context and listener in static fields so static calls such as RateGame can reach them;
 * each new proxy replaces the previous one's, and one must exist before RateGame runs.
 */
package com.feamber.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class JniProxy {
	// Static: the native game calls the proxy's statics.
	private static Context mContext;
	private static OnJniListener mListener;

	public JniProxy(Context context, OnJniListener listener) {
		mContext = context;
		mListener = listener;
	}

	public static void RateGame() {
		// For package com.solrirex.flycar this opens that package's store details page, as the
		// activity test checks.
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName()));
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(it);
	}
}
