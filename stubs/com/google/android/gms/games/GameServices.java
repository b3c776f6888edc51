/*
 * Stand-in for the game-services client (sign-in service, not reached): it logs each achievement
 * and score it is given, so a run can see what was reported.
 */
package com.google.android.gms.games;

import android.util.Log;

public final class GameServices {
    private static final String TAG = "GameServices";

    public void unlockAchievement(String id) {
        Log.i(TAG, "unlock " + id);
    }

    public void incrementAchievement(String id) {
        Log.i(TAG, "increment " + id);
    }

    public void submitScore(String leaderboardId, long score) {
        Log.i(TAG, "score " + leaderboardId + " " + score);
    }
}
