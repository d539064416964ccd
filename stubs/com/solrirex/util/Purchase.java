// Stand-in for a billing purchase: the item bought and the developer's payload.
package com.solrirex.util;

public class Purchase {
	private final String mSku, mDeveloperPayload;

	public Purchase(String sku, String developerPayload) {
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	@Override
	public String toString() {
		return "Purchase " + mSku + " (" + mDeveloperPayload + ")";
	}
}
