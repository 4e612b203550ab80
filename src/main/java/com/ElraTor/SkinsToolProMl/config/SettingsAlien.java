/*
 * Mutable static settings that every screen reads: the data source switch, the ad network and unit
 * names, the coin balance and the home list size. Nothing guards them, so any code, the tests
 * included, may reassign them at run time, and later reads see the new value.
 */
package com.ElraTor.SkinsToolProMl.config;

/**
 * The app's settings: where the data comes from, which ad network and units serve the ads, the
 * starting coin balance and how many new skins the home screen shows.
 */
public class SettingsAlien {
    /** "1" reads the list from SplashActivity.str when a network is up; anything else reads the bundled asset. */
    public static String ON_OFF_DATA = "0";

    /** Ad network for banners and interstitials, e.g. "ADMOB", "APPLOVIN-M", "UNITY", "FACEBOOK". */
    public static String SELECT_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";
    /**
     * The unit that banners of the selected network are requested with; the tests expect it in the
     * text of the banner view.
     */
    public static String MAIN_ADS_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static String BACKUP_ADS_BANNER = "backup-banner";
    /**
     * Interstitials use this unit, and RewardsActivity also passes it to its rewarded ad.
     */
    public static String MAIN_ADS_INTER = "ca-app-pub-3940256099942544/1033173712";
    public static String BACKUP_ADS_INTER = "backup-interstitial";
    public static String HIGH_PAYING_KEYWORD1 = "game";
    public static String HIGH_PAYING_KEYWORD2 = "skins";
    public static String HIGH_PAYING_KEYWORD3 = "mobile";
    public static String HIGH_PAYING_KEYWORD4 = "guide";
    public static String HIGH_PAYING_KEYWORD5 = "hero";
    /** How many interstitial requests pass between two shown interstitials. */
    public static int INTERVAL = 1;

    /** The coin balance: the starting value until SplashActivity loads the saved one. */
    public static int COINS = 100;

    /** How many skins the home screen lists. */
    public static int MAX_NUMBER_NEW_SCRIPT = 4;
}
