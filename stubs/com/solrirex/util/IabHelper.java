/* Stand-in for the in-app billing helper; no store is here. Setup succeeds, the player owns nothing,
   and every purchase answers unpaid unless a test's own call to setPaid(true) says it was paid. */
package com.solrirex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	private static boolean sPaid = false;
	private boolean mSetupDone = false;
	private int mRequestCode = -1;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	// For tests only.
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public void enableDebugLogging(boolean enable) throws MyIllegalStateException {
	}

	public void startSetup(OnIabSetupFinishedListener listener) throws MyIllegalStateException {
		mSetupDone = true;
		listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
	}

	private void checkSetupDone(String operation) throws MyIllegalStateException {
		if (!mSetupDone) throw new MyIllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws MyIllegalStateException {
		checkSetupDone("queryInventory");
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory());
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) throws MyIllegalStateException {
		checkSetupDone("launchPurchaseFlow");
		mRequestCode = requestCode;
		// In this stub the purchase answers on the calling thread with no store screen; the
		// billing helper it imitates starts the store's purchase activity and reports through
		// handleActivityResult.
		if (sPaid) listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku, extraData));
		else listener.onIabPurchaseFinished(new IabResult(1, "Not paid: " + sku), null);
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) throws MyIllegalStateException {
		checkSetupDone("consume");
		listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of " + purchase));
	}

	// True for the result of this helper's last purchase flow.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) throws MyIllegalStateException {
		// Only the request code is compared here; the imitated helper also reads the result code
		// and the purchase data.
		return requestCode == mRequestCode;
	}
}
