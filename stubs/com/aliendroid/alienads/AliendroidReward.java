/*
 * onReward runs inside ShowReward before it returns, and a null callback throws.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the rewarded ads of the alienads ad library, which no registry serves. It shows no
 * ad: it logs the network and the unit under the tag "AliendroidReward" and counts the ad as
 * watched to the end at once, so onReward runs. Only the member the app calls is here.
 */
public class AliendroidReward {

    public static void ShowReward(Activity activity, String selectAds, String idReward, Runnable onReward) {
        Log.i("AliendroidReward", "show " + selectAds + " " + idReward);
        onReward.run();
    }
}
