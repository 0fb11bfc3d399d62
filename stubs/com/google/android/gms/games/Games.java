/*
 * Stand-in for the Google Play games leaderboards: scores stay in this process, best first, and
 * the leaderboard screen is an intent that names the leaderboard and its best score.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;

public final class Games {
	public static final class Leaderboards {
		public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";
		public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
		public static final String EXTRA_BEST_SCORE = "bestScore";
		private static final HashMap<String, Long> bestScores = new HashMap<String, Long>();

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			Long best = bestScores.get(leaderboardId);
			return new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
					.putExtra(EXTRA_BEST_SCORE, best == null ? 0 : best);
		}

		/**
		 * The real API sends scores to Play Games.
		 */
		public static void submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score) {
			Long best = bestScores.get(leaderboardId);
			if (best == null || score > best)
				bestScores.put(leaderboardId, score);
		}
	}
}
