/*
 * Every banner method ignores the backup choice, the backup unit and any keywords, and passes only
 * a network name and the main unit to one helper. The helper clears the container first, so
 * repeated calls leave a single label.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the banner part of the alienads ad library, which no registry serves. It loads no
 * ad: each call puts a label naming the network and the banner unit into the container, so that
 * the screens show where their banner goes. Only the members the app calls are here.
 */
public class AliendroidBanner {

    private static void show(Activity activity, RelativeLayout layAds, String network, String unitId) {
        TextView label = new TextView(activity);
        label.setText(network + " banner " + unitId);
        layAds.removeAllViews();
        layAds.addView(label);
    }

    public static void SmallBannerAdmob(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                        String idBanner, String idBackupBanner, String keyword1,
                                        String keyword2, String keyword3, String keyword4, String keyword5) {
        show(activity, layAds, "ADMOB", idBanner);
    }

    public static void SmallBannerIron(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                       String idBanner, String idBackupBanner) {
        show(activity, layAds, "IRON", idBanner);
    }

    public static void SmallBannerGoogleAds(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                            String idBanner, String idBackupBanner) {
        show(activity, layAds, "GOOGLE-ADS", idBanner);
    }

    public static void SmallBannerApplovinDis(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                              String idBanner, String idBackupBanner) {
        show(activity, layAds, "APPLOVIN-D", idBanner);
    }

    public static void SmallBannerApplovinMax(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                              String idBanner, String idBackupBanner) {
        show(activity, layAds, "APPLOVIN-M", idBanner);
    }

    public static void SmallBannerUnity(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                        String idBanner, String idBackupBanner) {
        show(activity, layAds, "UNITY", idBanner);
    }

    public static void SmallBannerStartApp(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                           String idBanner, String idBackupBanner) {
        show(activity, layAds, "STARTAPP", idBanner);
    }

    public static void SmallBannerFAN(Activity activity, RelativeLayout layAds, String selectBackupAds,
                                      String idBanner, String idBackupBanner) {
        show(activity, layAds, "FACEBOOK", idBanner);
    }
}
