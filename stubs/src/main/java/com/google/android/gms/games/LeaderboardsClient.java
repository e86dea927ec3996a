// Stand-in for the Play Games leaderboards client (not served here): keeps and logs each
// submitted score, the best one per leaderboard.
package com.google.android.gms.games;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {

    private final Map<String, Long> best = new HashMap<>();

    public void submitScore(String leaderboardId, long score) {
        Long now = best.get(leaderboardId);
        if (now == null || score > now) {
            best.put(leaderboardId, score);
        }
        Log.i("PlayGames", "submitScore " + leaderboardId + " " + score);
    }
}
