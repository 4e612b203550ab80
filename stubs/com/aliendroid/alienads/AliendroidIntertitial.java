/*
 * Each method ignores its activity, backup choice, backup unit, interval and keywords. Only the
 * Applovin Max load call logs "load"; all others log "show" on every call, whatever the interval.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the interstitial part of the alienads ad library, which no registry serves. It
 * shows no ad: each call logs the network and the interstitial unit under the tag
 * "AliendroidIntertitial". Only the members the app calls are here.
 */
public class AliendroidIntertitial {

    private static void log(String action, String network, String unitId) {
        Log.i("AliendroidIntertitial", action + " " + network + " " + unitId);
    }

    public static void LoadIntertitialApplovinMax(Activity activity, String selectBackupAds,
                                                  String idIntertitial, String idBackupIntertitial) {
        log("load", "APPLOVIN-M", idIntertitial);
    }

    public static void ShowIntertitialAdmob(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idBackupIntertitial, int interval, String keyword1,
                                            String keyword2, String keyword3, String keyword4, String keyword5) {
        log("show", "ADMOB", idIntertitial);
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackupAds, String idIntertitial,
                                           String idBackupIntertitial, int interval) {
        log("show", "IRON", idIntertitial);
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackupAds, String idIntertitial,
                                          String idBackupIntertitial, int interval) {
        log("show", "FACEBOOK", idIntertitial);
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackupAds, String idIntertitial,
                                                String idBackupIntertitial, int interval) {
        log("show", "GOOGLE-ADS", idIntertitial);
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idBackupIntertitial, int interval) {
        log("show", "MOPUB", idIntertitial);
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackupAds, String idIntertitial,
                                                  String idBackupIntertitial, int interval) {
        log("show", "APPLOVIN-D", idIntertitial);
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial,
                                                  String idBackupIntertitial, int interval) {
        log("show", "APPLOVIN-M", idIntertitial);
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackupAds, String idIntertitial,
                                              String idBackupIntertitial, int interval) {
        log("show", "STARTAPP", idIntertitial);
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackupAds, String idIntertitial,
                                            String idBackupIntertitial, int interval) {
        log("show", "UNITY", idIntertitial);
    }
}
