/* Stand-in for the ad SDK (banner, native, interstitial and video ads); no ad network is here.
   Each call logs one line (tag SDK) with its arguments; its placeholder ads count as loaded,
   a video plays to the end at once and the exit dialog answers at once. */
package com.solrirex.racer;

import android.app.Activity;
import android.util.Log;

import com.solrirex.racer.ads.AdBannerType;
import com.solrirex.racer.ads.AdNativeType;
import com.solrirex.racer.ads.canvas.listener.OnExitListener;

public class SDK {
	private static final String TAG = "SDK";
	private static RewardListener sRewardListener;

	private static void log(String call) {
		Log.d(TAG, call);
	}

	public static void setNativeAdType(AdNativeType type) {
		log("setNativeAdType " + type);
	}

	public static void setNativeBgColor(int color) {
		log("setNativeBgColor " + color);
	}

	public static void setSmallBanner(boolean small) {
		log("setSmallBanner " + small);
	}

	public static void setRewardListener(RewardListener listener) {
		sRewardListener = listener;
	}

	public static void onCreate(Activity activity) {
		log("onCreate");
	}

	public static void onPause(Activity activity) {
		log("onPause");
	}

	public static void onResume(Activity activity) {
		log("onResume");
	}

	public static void onDestroy(Activity activity) {
		log("onDestroy");
	}

	// No ad on top: the key goes on.
	public static boolean onBackPressed() {
		log("onBackPressed");
		return true;
	}

	public static void showFullScreen(Activity activity) {
		log("showFullScreen");
	}

	public static void adRequestBanner(Activity activity, AdBannerType type) {
		log("adRequestBanner " + type);
	}

	public static void showBanner(Activity activity) {
		log("showBanner");
	}

	public static void hideBanner(Activity activity) {
		log("hideBanner");
	}

	public static boolean getNativeLoaded() {
		return true;
	}

	public static boolean getNativeWithBanner() {
		return false;
	}

	public static boolean getNativeWithNgs() {
		return false;
	}

	public static void nativeAdShow(int width, int height, int x, int y) {
		log("nativeAdShow " + width + " " + height + " " + x + " " + y);
	}

	public static void nativeAdHide() {
		log("nativeAdHide");
	}

	public static void showGameAd(Activity activity) {
		log("showGameAd");
	}

	public static boolean canPlayVideo() {
		return true;
	}

	// The video is watched to the end: the reward follows.
	public static void playVideo(Activity activity) {
		log("playVideo");
		if (sRewardListener != null) sRewardListener.reward();
	}

	public static void exit(Activity activity, OnExitListener listener) {
		log("exit");
		listener.onExitEvent();
	}

	public static void exitExtra() {
		log("exitExtra");
	}
}
