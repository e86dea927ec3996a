// Stand-in for the Google Play Games client (not served here; sign-in is not rebuilt): hands out
// one achievements and one leaderboards client for the process.
package com.google.android.gms.games;

import android.content.Context;

public final class Games {

    private static final AchievementsClient ACHIEVEMENTS = new AchievementsClient();
    private static final LeaderboardsClient LEADERBOARDS = new LeaderboardsClient();

    private Games() {
    }

    public static AchievementsClient getAchievementsClient(Context context) {
        return ACHIEVEMENTS;
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context) {
        return LEADERBOARDS;
    }
}
