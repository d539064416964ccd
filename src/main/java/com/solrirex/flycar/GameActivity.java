/*
 * Hosts the native racing game. On start it checks external storage, loads the native libraries,
 * places a GameView in a RelativeLayout and begins the asynchronous in-app billing setup. Native
 * code calls back through JniProxy with this activity as its OnJniListener: onGameRequest takes
 * the SE_ request codes, onStartIap starts purchases, and the leaderboard and event callbacks
 * forward to Play Games and the analytics agent. Nearly every callback posts its work with
 * runOnUiThread before touching the ad SDK or other UI. Ad state is shared across these methods
 * through m_bBannerAd, m_bGameCyclePause, m_PauseCount and the static mEnableAd.
 */
package com.solrirex.flycar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.feamber.util.GameView;
import com.feamber.util.JniProxy;
import com.feamber.util.OnJniListener;
import com.feamber.util.g;
import com.google.android.gms.games.Games;
import com.solrirex.racer.RewardListener;
import com.solrirex.racer.SDK;
import com.solrirex.racer.ads.AdBannerType;
import com.solrirex.racer.ads.AdNativeType;
import com.solrirex.racer.ads.canvas.listener.OnExitListener;
import com.solrirex.util.IabHelper;
import com.solrirex.util.IabResult;
import com.solrirex.util.Inventory;
import com.solrirex.util.MyIllegalStateException;
import com.solrirex.util.Purchase;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class GameActivity extends BaseGameActivity implements
		OnJniListener {

	/**
	 * Both request codes come back through onActivityResult: RC_REQUEST goes to the purchase flow
	 * and REQUEST_LEADERBOARD to the leaderboard screen.
	 */
	static final int RC_REQUEST = 10001, REQUEST_LEADERBOARD = 10002;
	private static String TAG = "GameActivity";

	public static boolean mLibInit = false;
	/**
	 * Becomes true only in the billing setup listener after a successful setup; until then
	 * onStartIap takes its failure branch.
	 */
	public static boolean mIapInit = false;
	/**
	 * Static, so it outlives this activity instance; within this class it is only ever set to
	 * false, by SE_AD_WALL.
	 */
	public static boolean mEnableAd = true;

	/**
	 * Codes that native code passes to onGameRequest; codes without a case there fall through to
	 * default and yield false.
	 */
	private static final int SE_EXIT = 0, SE_MOREGAME = 1, SE_VIBRATOR = 2, SE_LEADERBOARD = 3, SE_HASCONNECTDEVICE = 4, SE_CHARGE = 5, SE_INSTALL_REWARD = 6, SE_REQUEST_AD = 7, SE_SHOW_AD = 8,
			SE_HIDE_AD = 9, SE_GAME_PAUSE = 10, SE_GAME_RESUME = 11, SE_AD_WALL = 12, SE_GAME_START = 13, SE_VIDEO_AVAILABLE = 14, SE_GAME_WIN = 15, SE_GAME_LOSE = 16, SE_RATE = 17, SE_INTERNET = 18,
			SE_FACEBOOK = 19, SE_TWITTER = 20, SE_IS_FACEBOOK_LOGIN = 21, SE_FACEBOOK_LOGIN = 22, SE_FACEBOOK_INVITE = 23, SE_FACEBOOK_LOGOUT = 24, SE_NEWGAME = 25, SE_PLAY_VIDEO = 26;

	/**
	 * Set on the calling thread before the UI runnable runs, and read later by the purchase
	 * listeners, so it always holds the id of the most recent request.
	 */
	private int mIapName = 0;
	/**
	 * Last pause state applied by GameCyclePause; repeated calls with the same state do nothing.
	 */
	private boolean m_bGameCyclePause = false;
	/**
	 * Pauses counted since the last interstitial; GameCyclePause resets it to 0 when it reaches 2.
	 */
	private int m_PauseCount = 0;
	private int m_InterCount = 0;
	/**
	 * Last banner state requested through ShowBannerAd, used to skip redundant show and hide
	 * posts.
	 */
	private boolean m_bBannerAd = false;

	/**
	 * Writing needs MEDIA_MOUNTED, while the readable check below also accepts
	 * MEDIA_MOUNTED_READ_ONLY.
	 */
	public boolean isExternalStorageWritable() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	public boolean isExternalStorageReadable() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
	}

	private RelativeLayout mLayout;
	private GameView mView;
	private JniProxy mJniProxy;
	private Vibrator mVibrator;

	// The helper object
	private IabHelper mHelper;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		mJniProxy = new JniProxy(this, this);

		// Only unreadable storage aborts startup; storage that cannot be written is just logged.
		boolean result = true;
		if (!isExternalStorageWritable()) {
			Log.d(TAG, "External Storage can't Write");
		}
		if (!isExternalStorageReadable()) {
			Log.d(TAG, "External Storage can't read");
			result = false;
		}
		// Creates the app's files directory on external storage before the native game starts.
		_dirChecker(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName() + "/files/");

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		// Leaves before the native libraries and the view are created, so none of the code below
		// runs.
		if (result == false) {
			Toast.makeText(this, R.string.app_read_storage_fail, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		// Load the native libraries; openal first, then the game library.
		System.loadLibrary("openal");
		System.loadLibrary("racing");
		// The view is given this activity so it can reach the listener callbacks.
		mView = new GameView(getApplication(), this);

		mLayout = new RelativeLayout(this);

		mLayout.addView(mView);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(mLayout);
		mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// The native ad settings are applied before SDK.onCreate; 0x00000000 is a fully
		// transparent background.
		SDK.setNativeAdType(AdNativeType.LONG);
		SDK.setNativeBgColor(0x00000000);
		SDK.onCreate(this);

		// Purchase init
		// load public RSA key;
		String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhFK1IyaKSCi8m+1wxQb3ocR/IJ8ZjflHjktB+kEmhxJ3RuyIcV3Dc06O2kga0inPxrgTDOHKFO4ivCcaE3nDgXqLpLXR8KglDnfCLP28hz/W8UXt9XYdPQJWdWVx/3RhaUMk+8TzO2OlwAaflYZvdzKAeWwQfhCcsJ96I12NvCiNTG4EEhcKLsEChSaXNEEx+1+53Qw4Yj/RZs0QP1t+nFAUUz4JCBspOIbYFVWOVyXLJmF1be2X+xFvJeQUpBZhd3WfpJqM/BUkQZt18+wHGYwFA5pBrX7l20B2BiTSlNfMG6sZc49qGOk/KR6gq0A3oGeyrEAuAHX5gSsSiMSe6QIDAQAB";

		mHelper = new IabHelper(this, base64EncodedPublicKey);
		
		try{
			mHelper.enableDebugLogging(true);
		} catch (MyIllegalStateException e) {
			
			e.printStackTrace();
		}
		
		try{
			// Setup finishes asynchronously, so purchases requested before the listener reports
			// success see mIapInit false.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					Log.d(TAG, "Setup finished.");

					if (!result.isSuccess()) {
						// There was a problem.
						Log.d(TAG, "Problem setting up in-app billing: " + result);
						mIapInit = false;
						return;
					}

					if (mHelper == null)
						return;

					// IAB is fully set up. Now, let's get an inventory of stuff we own.
					Log.d(TAG, "Setup successful. Querying inventory.");
					try {
						mHelper.queryInventoryAsync(mGotInventoryListener);
					} catch (MyIllegalStateException e) {
						
						e.printStackTrace();
					}
					// Set after the inventory query is started, even if starting the query threw.
					mIapInit = true;
				}
			});		
		} catch (MyIllegalStateException e) {
			
			e.printStackTrace();
		}
	}

	/**
	 * mkdirs also creates missing parent directories; a failure is only logged, and startup
	 * continues.
	 */
	private void _dirChecker(String dir) {
		File f = new File(dir);
		if (!f.isDirectory()) {
			boolean result = f.mkdirs();
			if (!result) {
				Log.d(TAG, "create directory failed.");
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The SDK is paused before the GameView; onResume below resumes them in the same order.
		SDK.onPause(this);
		mView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDK.onResume(this);
		mView.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops any vibration still running from SE_VIBRATOR once the activity is no longer
		// visible.
		mVibrator.cancel();
	}

	@Override
	protected void onDestroy() {
		SDK.onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the first Back press; held-key repeats and other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			// When SDK.onBackPressed returns false, the event is reported as unhandled and super
			// is never called, so the default Back action does not run.
			if (!SDK.onBackPressed())
				return false;

			// Default Back handling in super runs only when g.b(27) returns false.
			if (!g.b(27))
				return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	/**
	 * Posts to the UI thread, so it can be called from any thread.
	 */
	void ShowToastText(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(GameActivity.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	// Callback for when the inventory query is finished
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(GameActivity.TAG, "Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null)
				return;

			// Is it a failure?
			if (result.isFailure()) {
				Log.d(TAG, "Failed to query inventory: " + result);
				return;
			}

		}
	};

	/**
	 * Stores the product id, then, on the UI thread, maps it to a SKU: an id of 15 gives
	 * com.feamber.racing2.coin15, and an id of 5 gives coin5.
	 */
	public void onStartIap(int nIap) {
		mIapName = nIap;
		runOnUiThread(new Runnable() {
			public void run() {
				if (mIapInit) {
					String payload = "examplestudio iap";
					String sku = "";
					switch (mIapName) {
					case 2:
						sku = "com.feamber.racing2.modify";
						break;
					case 5:
						sku = "com.feamber.racing2.coin5";
						break;
					case 6:
						sku = "com.feamber.racing2.unlock";
						break;
					case 15:
						sku = "com.feamber.racing2.coin15";
						break;
					case 30:
						sku = "com.feamber.racing2.coin30";
						break;
					case 60:
						sku = "com.feamber.racing2.coin60";
						break;
					case 100:
						sku = "com.feamber.racing2.coin100";
						break;
					case 300:
						sku = "com.feamber.racing2.coin200";
						break;
					default:
						break;
					}
					try {
						mHelper.launchPurchaseFlow(GameActivity.this, sku, RC_REQUEST, mPurchaseFinishedListener, payload);
					} catch (MyIllegalStateException e) {
						e.printStackTrace();
					}

				} else {
					// Reports the id to g.f with g.i(8), the same pair the purchase listener uses
					// on failure.
					g.f(mIapName, g.i(8));
					ShowToastText("Iab setting invalid.");
				}
			}
		});
	}

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// A failure reports g.i(8) and a success g.i(7); the success is reported before
		// consumption finishes.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			if (result.isFailure()) {
				Log.d(TAG, "Error purchasing: " + result);
				g.f(mIapName, g.i(8));
				return;
			} else {
				Log.d(TAG, "Purchase successful.");
				g.f(mIapName, g.i(7));
				// Consume the purchase.
				try {
					// Consuming the purchase lets the same consumable SKU be bought again.
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				} catch (MyIllegalStateException e) {					
					e.printStackTrace();
				}
			}
		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Only logs the result; the purchase was already reported in the purchase listener.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
			
			if (result.isSuccess()) {
				Log.d(TAG, "Consumption successful. Provisioning.");
			} else {
				Log.d(TAG, "Error while consuming: " + result);
			}
			Log.d(TAG, "End consumption flow.");
		}
	};

	/**
	 * Returns true only for SE_VIDEO_AVAILABLE when SDK.canPlayVideo is true; every other code
	 * yields false.
	 */
	public boolean onGameRequest(int nGameRequest) {
		boolean res = false;
		switch (nGameRequest) {
		case SE_EXIT: {
			ExitGame();
		}
			break;
		case SE_HIDE_AD: {
			ShowBannerAd(false);
		}
			break;
		case SE_SHOW_AD: {
			ShowBannerAd(true);
		}
			break;
		case SE_GAME_PAUSE:
			GameCyclePause(true);
			break;
		case SE_GAME_RESUME:
			GameCyclePause(false);
			break;
		case SE_RATE:
			JniProxy.RateGame();
			break;
		case SE_FACEBOOK: {
			OpenURL("https://www.facebook.com/ExampleGamePage");
			break;
		}
		case SE_FACEBOOK_LOGIN: {
			FacebookLogin();
			break;
		}
		case SE_FACEBOOK_LOGOUT:
			FacebookLogout();
			break;
		case SE_FACEBOOK_INVITE:
			FacebookInvite();
			break;
		case SE_TWITTER: {
			OpenURL("http://www.twitter.com/ExampleGameAccount");
			break;
		}
		case SE_AD_WALL: {
			// Turns ads off for the rest of the process because mEnableAd is static, and hides any
			// banner now.
			mEnableAd = false;
			ShowBannerAd(false);
			break;
		}
		case SE_IS_FACEBOOK_LOGIN: {
			break;
		}
		case SE_VIBRATOR:
			// Vibrates for 200 ms.
			mVibrator.vibrate(200);
			break;
		case SE_GAME_START: {
			OnGameStart();
		}
			break;
		case SE_VIDEO_AVAILABLE: {
			res = SDK.canPlayVideo();
		}
			break;
		case SE_PLAY_VIDEO: {
			SDK.playVideo(this);
		}
			break;
		case SE_GAME_LOSE:
		case SE_GAME_WIN:
			break;
		default:
			break;
		}
		return res;
	}

	/**
	 * The native ad is shown only if ads are enabled and it has loaded. Its height is 22% of the
	 * screen height, so a 1080-pixel-high screen gives (int) 237.6 = 237.
	 */
	public void ShowNative(boolean bShow) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (bShow && mEnableAd) {
					if (SDK.getNativeLoaded()) {
						// The banner is hidden unless the SDK reports that the native ad goes with
						// a banner.
						if (!SDK.getNativeWithBanner()) ShowBannerAd(false);
						DisplayMetrics dis =GameActivity.this.getResources().getDisplayMetrics();
						int h = (int) (dis.heightPixels * 0.22);				
						SDK.nativeAdShow(-1, h, -1, 0);	
					}
				} else {
					SDK.nativeAdHide();
				}
			}
		});
	}

	/**
	 * The process is killed only from the SDK's exit callback, after SDK.exitExtra.
	 */
	public void ExitGame() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SDK.exit(GameActivity.this, new OnExitListener() {
					@Override
					public void onExitEvent() {
						SDK.exitExtra();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
			}
		});
	}

	/**
	 * The banner is requested and then hidden at once, and m_bBannerAd is reset to false so that a
	 * later ShowBannerAd(true) is not skipped as a repeat.
	 */
	public void OnGameStart() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SDK.setSmallBanner(true);
				SDK.showFullScreen(GameActivity.this);
				SDK.adRequestBanner(GameActivity.this, AdBannerType.CENTER_BOTTOM);
				SDK.hideBanner(GameActivity.this);
				SDK.setRewardListener(new RewardListener() {

					@Override
					public void reward() {
						// The reward callback passes the pair "Video", "ok" to g.OnConsole.
						g.OnConsole("Video", "ok");
					}
				});

				m_bBannerAd = false;
			}
		});
	}

	public void LoginGooglePlus(boolean bLogin) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The sign-in and sign-out methods come from BaseGameActivity and run here on the
				// UI thread.
				if (bLogin) beginUserInitiatedSignIn();
				else signOut();

			}
		});
	}

	public void ShowInter(boolean bShow) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				SDK.showGameAd(GameActivity.this);

			}
		});
	}

	/**
	 * Acts only when the state changes. With ads on, the first pause has count 1, so it shows just
	 * the native ad if that has loaded. The second pause reaches 2, shows the interstitial, shows
	 * the native ad only if getNativeWithNgs and getNativeLoaded are both true, and resets the
	 * count to 0. Resuming hides both the banner and the native ad.
	 */
	public void GameCyclePause(boolean bPause) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (m_bGameCyclePause != bPause) {
					m_bGameCyclePause = bPause;
					if (m_bGameCyclePause) {
						boolean bShowBanner = false, bShowCustomer = false;
						m_PauseCount++;
						if (mEnableAd && m_PauseCount >= 2) {
							SDK.showGameAd(GameActivity.this);
							if (SDK.getNativeWithNgs() && SDK.getNativeLoaded()) {
								bShowCustomer = true;
							}
							m_PauseCount = 0;
						} else if (mEnableAd && SDK.getNativeLoaded()) {
							bShowCustomer = true;
						}
						
						if(bShowCustomer){
							if(SDK.getNativeWithBanner()) bShowBanner = true;					
							// The native box spans the full width and half the height, starting at
							// 1% of the width and 31% of the height. A 1920x1080 screen gives
							// w=1920, h=540, x=19, y=334.
							DisplayMetrics dis =GameActivity.this.getResources().getDisplayMetrics();
							int w = dis.widthPixels ;
							int h = (int) (dis.heightPixels * 0.5);	
							int x = (int) (dis.widthPixels * 0.01);
							int y = (int) (dis.heightPixels * 0.31);
							SDK.nativeAdShow(w, h ,x ,y);
						} else {
							// When no native ad is shown, the banner is shown in its place.
							bShowBanner = true;
						}
						
						if(bShowBanner) SDK.showBanner(GameActivity.this);						
					} else {
						SDK.hideBanner(GameActivity.this);
						SDK.nativeAdHide();					
					}
				}
			}
		});
	}

	public void ShowBannerAd(boolean bShow) {
		// The field is updated on the caller's thread, and the runnable reads it when it runs, so
		// rapid toggles end at the latest value.
		if (m_bBannerAd != bShow) {
			m_bBannerAd = bShow;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (m_bBannerAd) SDK.showBanner(GameActivity.this);
					else SDK.hideBanner(GameActivity.this);

				}
			});
		}
	}

	public void FacebookLogin() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public void FacebookLogout() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public void FacebookInvite() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public void OpenURL(String dStr) {
		// Opens the address with ACTION_VIEW and leaves the choice of handler to the system.
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(dStr));
		startActivity(it);
	}

	@Override
	public void onSubmitLeaderBoard(String strBoardID, int score) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// A negative score opens the leaderboard screen and any other score is submitted.
				// When the user is not signed in, a negative score starts sign-in and other scores
				// are dropped.
				if (isSignedIn()) {
					if (score < 0) {
						startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), strBoardID), REQUEST_LEADERBOARD);
					} else {
						Games.Leaderboards.submitScore(getApiClient(), strBoardID, score);
					}
				} else {
					if (score < 0) {
						beginUserInitiatedSignIn();
					}
				}
			}
		});
	}

	@Override
	public void onSubmitAchievement(String strAchieveID, float percent) {

	}

	@Override
	public void onEventRecord(String strID) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Forwards the event id to the analytics agent on the UI thread.
				MobclickAgent.onEvent(GameActivity.this, strID);
			}
		});
	}

	@Override
	public void onEventRecord(String strID, String strType) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MobclickAgent.onEvent(GameActivity.this, strID, strType);
			}
		});
	}

	@Override
	public void onEventRecordBegin(String strID) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The begin and end calls with the same id mark the start and end of one timed
				// event.
				MobclickAgent.onEventBegin(GameActivity.this, strID);
			}
		});
	}

	@Override
	public void onEventRecordEnd(String strID) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MobclickAgent.onEventEnd(GameActivity.this, strID);
			}
		});
	}

	@Override
	public void onInterstitialAd() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The billing helper sees every result first; only results it does not handle reach super.
		try {
			// Pass on the activity result to the helper for handling
			if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
				// not handled, so handle it ourselves (here's where you'd
				// perform any handling of activity results not related to in-app
				// billing...
				super.onActivityResult(requestCode, resultCode, data);
			} else {
				Log.d(TAG, "onActivityResult handled by IABUtil.");
			}
		} catch (MyIllegalStateException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {

	}

	/**
	 * Landscape is requested when either the current configuration or the requested orientation is
	 * not already landscape.
	 */
	public void adjustLandscape() {
		Configuration configuration = getResources().getConfiguration();
		int ori = configuration.orientation;
		if (ori != Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}
}
