package com.evnera.kimmilyonerbilgiyarismasi;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.games.Games;

/**
 * Application: gives the application context, counts the games ended in this process and passes
 * scores and achievements on to Play Games.
 */
public class MyApp extends Application {

    private static Context context;
    private static int counter = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // A new process counts its games from zero.
        counter = 0;
    }

    public static Context getContext() {
        return context;
    }

    public static int getCounter() {
        return counter;
    }

    public static void plusCounter() {
        counter++;
    }

    /**
     * Submits the stored total plus this game's prize to the leaderboard.
     */
    public static void addScore(int total, int odul, String leaderboardId) {
        Games.getLeaderboardsClient(context).submitScore(leaderboardId, (long) total + odul);
    }

    public static void binKazan(String achievementId) {
        Games.getAchievementsClient(context).unlock(achievementId);
    }

    public static void onbesGor(String achievementId) {
        Games.getAchievementsClient(context).unlock(achievementId);
    }

    public static void onbesKazan(String achievementId) {
        Games.getAchievementsClient(context).unlock(achievementId);
    }

    public static void birmilyonGor(String achievementId) {
        Games.getAchievementsClient(context).unlock(achievementId);
    }

    public static void birmilyonKazan(String achievementId) {
        Games.getAchievementsClient(context).unlock(achievementId);
    }

    public static void onbesBir(String achievementId) {
        Games.getAchievementsClient(context).increment(achievementId, 1);
    }

    public static void birmilyonUc(String achievementId) {
        Games.getAchievementsClient(context).increment(achievementId, 1);
    }
}
