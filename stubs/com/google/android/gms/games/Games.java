// Stand-in for Play Games' leaderboards (play-services-games is not here): each board keeps its best score on this device.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final class Leaderboards {
		private static final Map<String, Long> sBest = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long best = sBest.get(leaderboardId);
			if (best == null || score > best) sBest.put(leaderboardId, score);
		}

		// The board's screen, naming the board and its best score.
		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboardId", leaderboardId).putExtra("score", sBest.get(leaderboardId));
		}
	}
}
