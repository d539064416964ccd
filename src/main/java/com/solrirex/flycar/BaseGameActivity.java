/*
 * Owns one sign-in client created in onCreate and turns a user-started sign-in into a call to
 * onSignInSucceeded or onSignInFailed, which subclasses implement; getApiClient and isSignedIn
 * depend on onCreate having run.
 */
package com.solrirex.flycar;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {
	private GoogleApiClient mApiClient;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		mApiClient = new GoogleApiClient();
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	public boolean isSignedIn() {
		return mApiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		mApiClient.connect();
		if (isSignedIn()) onSignInSucceeded();
		else onSignInFailed();
	}

	public void signOut() {
		mApiClient.disconnect();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
