/*
 * Callbacks a JniProxy is given: score and achievement submissions, plain, labelled and timed
 * event records, and an interstitial ad request.
 */
package com.feamber.util;

public interface OnJniListener {
	void onSubmitLeaderBoard(String strBoardID, int score);

	void onSubmitAchievement(String strAchieveID, float percent);

	void onEventRecord(String strID);

	void onEventRecord(String strID, String strType);

	void onEventRecordBegin(String strID);

	void onEventRecordEnd(String strID);

	void onInterstitialAd();
}
