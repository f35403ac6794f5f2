// Stand-in for Google Play Games' leaderboards, which no registry here serves.
// It keeps the best score per leaderboard id on this device; nothing is sent anywhere.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {

    public static final class Leaderboards {
        private static final Map<String, Long> eng = new HashMap<String, Long>();

        public static void submitScore(GoogleApiClient client, String id, long score) {
            Long bor = eng.get(id);
            if (bor == null || score > bor) eng.put(id, score);
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String id) {
            Long bor = eng.get(id);
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                    .putExtra("leaderboardId", id)
                    .putExtra("score", bor == null ? 0L : bor);
        }
    }
}
