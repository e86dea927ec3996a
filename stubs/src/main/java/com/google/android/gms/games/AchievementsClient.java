// Stand-in for the Play Games achievements client (not served here): keeps and logs each unlock
// and each increment.
package com.google.android.gms.games;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AchievementsClient {

    private final Set<String> unlocked = new LinkedHashSet<>();
    private final Map<String, Integer> steps = new HashMap<>();

    public void unlock(String id) {
        unlocked.add(id);
        Log.i("PlayGames", "unlock " + id);
    }

    public void increment(String id, int numSteps) {
        Integer now = steps.get(id);
        steps.put(id, (now == null ? 0 : now) + numSteps);
        Log.i("PlayGames", "increment " + id + " -> " + steps.get(id));
    }
}
