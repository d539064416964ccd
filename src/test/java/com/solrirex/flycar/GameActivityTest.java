/*
 * Drives GameActivity under Robolectric and checks its effects through the log lines written by
 * the ad SDK, the analytics agent, the native game and the activity, and through started intents,
 * toasts and the vibrator and process shadows. Before each test, start() re-enables ads, makes
 * purchases answer unpaid, mounts external storage, runs the activity through setup and then
 * clears the log, so assertions see only the test's own calls. The integer codes passed to
 * onGameRequest select the activity's actions, and these tests pin which code gives which effect.
 */
package com.solrirex.flycar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.feamber.util.GameView;
import com.feamber.util.g;
import com.solrirex.util.IabHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

// Every test keeps this one Robolectric config: the native game library loads into one class loader only.
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * Kept so a test can drive pause, resume and stop on the same activity that start() created.
	 */
	private ActivityController<GameActivity> mController;
	private GameActivity a;

	@Before
	public void start() {
		// Static flags outlive a test in the shared class loader, so they are reset here;
		// nativeAndInterstitial leaves mEnableAd false and purchaseWithoutBilling sets mIapInit
		// false.
		GameActivity.mEnableAd = true;
		IabHelper.setPaid(false);
		// Set before setup because the activity checks storage while it is being created.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		mController = Robolectric.buildActivity(GameActivity.class).setup();
		a = mController.get();
		// Drops what creation logged, so each test's log lists start empty.
		ShadowLog.clear();
	}

	// The messages logged under a tag: the stand-ins (SDK, MobclickAgent), the native game (racing) and the activity.
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	@Test
	public void startsWithStorage() throws Exception {
		// The GameView sits one level inside the first child of the content view.
		assertTrue(((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0) instanceof GameView);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/data/com.solrirex.flycar/files").isDirectory());
		// The process memory map shows that the OpenAL library was loaded during creation.
		assertTrue(new String(Files.readAllBytes(Paths.get("/proc/self/maps"))).contains("libopenal"));
		// g.i(8) gives back 8 here, so the native entry points can be called.
		assertEquals(8, g.i(8));
		assertTrue(GameActivity.mIapInit);
		assertFalse(a.isFinishing());
	}

	@Test
	public void finishesWithoutStorage() {
		// Set after start() ran, so only the freshly built activity b sees removed storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// A device skips onStart and onResume for an activity finished in onCreate and goes on to onDestroy.
		Activity b = Robolectric.buildActivity(GameActivity.class).create().destroy().get();
		assertEquals(b.getString(R.string.app_read_storage_fail), ShadowToast.getTextOfLatestToast());
		assertTrue(b.isFinishing());
	}

	@Test
	public void adjustLandscape() {
		a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		a.adjustLandscape();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
	}

	@Test
	public void backKeyGoesToAdsThenGameThenFinishes() {
		// Down and up both go through dispatchKeyEvent, yet the SDK's back handler and the game's
		// b(27) each log once before the activity finishes.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals("[onBackPressed]", logs("SDK").toString());
		assertEquals("[b 27]", logs("racing").toString());
		assertTrue(a.isFinishing());
	}

	@Test
	public void opensPages() {
		ShadowActivity s = shadowOf(a);
		// Codes 17, 19 and 20 each start one page; the shadow hands the started intents back in
		// call order.
		a.onGameRequest(17);
		Intent rate = s.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.solrirex.flycar", rate.getDataString());
		a.onGameRequest(19);
		assertEquals("https://www.facebook.com/ExampleGamePage", s.getNextStartedActivity().getDataString());
		a.onGameRequest(20);
		assertEquals("http://www.twitter.com/ExampleGameAccount", s.getNextStartedActivity().getDataString());
	}

	@Test
	public void purchases() {
		// Unpaid, the stub billing fails the purchase, so the game gets f(5, 8) and no consumption
		// is logged; item 5 is the coin5 product.
		a.onStartIap(5);
		assertEquals("[f 5 8]", logs("racing").toString());
		assertTrue(logs("GameActivity").toString().contains("Not paid: com.feamber.racing2.coin5"));
		assertFalse(logs("GameActivity").toString().contains("Consumption"));
		ShadowLog.clear();
		IabHelper.setPaid(true);
		// Paid, the purchase is consumed and the game gets f(5, 7) instead.
		a.onStartIap(5);
		assertEquals("[f 5 7]", logs("racing").toString());
		assertTrue(logs("GameActivity").contains("Consumption successful. Provisioning."));
		// The helper's last flow used RC_REQUEST, so only that result is handled by it; request
		// code 1 is not, leaving exactly one such line.
		a.onActivityResult(GameActivity.RC_REQUEST, Activity.RESULT_OK, null);
		a.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(1, logs("GameActivity").stream().filter(m -> m.contains("handled by IABUtil")).count());
	}

	@Test
	public void purchaseWithoutBilling() {
		// With billing marked as not set up, the purchase fails with the same f(5, 8) and a toast.
		GameActivity.mIapInit = false;
		a.onStartIap(5);
		assertEquals("[f 5 8]", logs("racing").toString());
		assertEquals("Iab setting invalid.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void adRequests() {
		// Code 13 logs four SDK calls in this fixed order, ending with the bottom banner hidden.
		a.onGameRequest(13);
		assertEquals("[setSmallBanner true, showFullScreen, adRequestBanner CENTER_BOTTOM, hideBanner]", logs("SDK").toString());
		assertTrue(a.onGameRequest(14));
		// Code 26 ends with the game receiving the console message Video ok.
		a.onGameRequest(26);
		assertEquals("[OnConsole Video ok]", logs("racing").toString());
		ShadowLog.clear();
		// The repeated 8 and 9 each log only once, so asking for the banner state it already has
		// does nothing.
		a.onGameRequest(8);
		a.onGameRequest(8);
		a.onGameRequest(9);
		a.onGameRequest(9);
		assertEquals("[showBanner, hideBanner]", logs("SDK").toString());
	}

	@Test
	public void pauseCycleShowsNativeThenInterstitial() {
		int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
		// Two rounds of 10 then 11: the first shows a native ad, the second the interstitial.
		// Example on a 320 by 470 display: nativeAdShow 320 235 3 145, since 470 * 0.31 = 145.7
		// truncates to 145.
		for (int i = 0; i < 2; i++) {
			a.onGameRequest(10);
			a.onGameRequest(11);
		}
		assertEquals("[nativeAdShow " + w + " " + (int) (h * 0.5) + " " + (int) (w * 0.01) + " " + (int) (h * 0.31) + ", hideBanner, nativeAdHide, "
				+ "showGameAd, showBanner, hideBanner, nativeAdHide]", logs("SDK").toString());
	}

	@Test
	public void nativeAndInterstitial() {
		// On a 470 pixel high display the native ad's height is 103 (470 * 0.22 = 103.4). After
		// code 12, mEnableAd is false and ShowNative(true) logs only nativeAdHide.
		a.ShowNative(true);
		a.ShowNative(false);
		a.ShowInter(true);
		a.onGameRequest(12);
		a.ShowNative(true);
		int h = (int) (a.getResources().getDisplayMetrics().heightPixels * 0.22);
		assertEquals("[nativeAdShow -1 " + h + " -1 0, nativeAdHide, showGameAd, nativeAdHide]", logs("SDK").toString());
		assertFalse(GameActivity.mEnableAd);
	}

	@Test
	public void exits() {
		// The exit dialog answers at once, so exitExtra follows and the process is killed.
		a.onGameRequest(0);
		assertEquals("[exit, exitExtra]", logs("SDK").toString());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void lifecycleReachesAdsAndVibrator() {
		Vibrator v = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
		// Code 2 vibrates for 200 ms; only pause and resume reach the SDK, and the vibration has
		// stopped once the activity is stopped.
		a.onGameRequest(2);
		assertEquals(200, shadowOf(v).getMilliseconds());
		assertTrue(shadowOf(v).isVibrating());
		mController.pause().resume().pause().stop();
		assertFalse(shadowOf(v).isVibrating());
		assertEquals("[onPause, onResume, onPause]", logs("SDK").toString());
	}

	@Test
	public void analytics() {
		a.onEventRecord("race");
		a.onEventRecord("car", "red");
		a.onEventRecordBegin("level");
		a.onEventRecordEnd("level");
		List<String> m = logs("MobclickAgent");
		assertEquals("[event race, event car red, begin level]", m.subList(0, 3).toString());
		// The end line carries the elapsed time, so only its shape is matched.
		assertTrue(m.get(3).matches("end level after \\d+ ms"));
	}

	@Test
	public void playGames() {
		// The first -1 leaves the player signed in. The 500 sent while signed out never becomes
		// the best, so the board that the last -1 opens shows 120, the better of 120 and 90.
		a.onSubmitLeaderBoard("board", -1);
		assertTrue(a.isSignedIn());
		a.LoginGooglePlus(false);
		assertFalse(a.isSignedIn());
		a.onSubmitLeaderBoard("board", 500);
		a.LoginGooglePlus(true);
		assertTrue(a.isSignedIn());
		a.onSubmitLeaderBoard("board", 120);
		a.onSubmitLeaderBoard("board", 90);
		a.onSubmitLeaderBoard("board", -1);
		ShadowActivity.IntentForResult board = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(GameActivity.REQUEST_LEADERBOARD, board.requestCode);
		assertEquals("board", board.intent.getStringExtra("leaderboardId"));
		assertEquals(120, board.intent.getLongExtra("score", 0));
	}
}
