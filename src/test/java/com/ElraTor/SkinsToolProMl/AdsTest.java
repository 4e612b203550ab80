/*
 * Robolectric tests of ad selection. Each test sets SettingsAlien.SELECT_ADS, starts screens or
 * taps rows, and checks what the ad code left behind: a TextView inside layAds for a banner, and
 * log lines under the AliendroidIntertitial tag for interstitials. The settings are static, so
 * each test sets them first.
 */
package com.ElraTor.SkinsToolProMl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ElraTor.SkinsToolProMl.config.SettingsAlien;
import com.ElraTor.SkinsToolProMl.ui.AllGuideActivity;
import com.ElraTor.SkinsToolProMl.ui.AllScriptActivity;
import com.ElraTor.SkinsToolProMl.ui.DetailActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Networks whose banner appears as one TextView reading the network, "banner" and
     * MAIN_ADS_BANNER.
     */
    static final List<String> BANNERS = Arrays.asList("ADMOB", "IRON", "GOOGLE-ADS", "APPLOVIN-D",
            "APPLOVIN-M", "UNITY", "STARTAPP", "FACEBOOK");

    /**
     * Interstitial events as logged, each message being an action and a network followed by the
     * unit.
     */
    static List<ShadowLog.LogItem> interstitials() {
        return ShadowLog.getLogsForTag("AliendroidIntertitial");
    }

    @Test
    public void screensShowTheBannerOfTheSelectedNetwork() {
        SettingsAlien.ON_OFF_DATA = "0";
        // With NONE the tap logs no interstitial, so the first line logged later is the
        // APPLOVIN-M-NB load.
        SettingsAlien.SELECT_ADS = "NONE";
        // Fills the statics that DetailActivity shows, as a tap in the list does.
        Host.tap(Robolectric.setupActivity(AllScriptActivity.class).findViewById(R.id.recScript), "Tank Original");
        for (Class<? extends Activity> screen : Arrays.asList(AllScriptActivity.class, AllGuideActivity.class,
                DetailActivity.class)) {
            for (String network : BANNERS) {
                SettingsAlien.SELECT_ADS = network;
                // Each setupActivity creates a fresh screen, so every network's banner is checked
                // on a new layAds.
                RelativeLayout layAds = Robolectric.setupActivity(screen).findViewById(R.id.layAds);
                assertEquals(network + " banner " + SettingsAlien.MAIN_ADS_BANNER,
                        ((TextView) layAds.getChildAt(0)).getText().toString());
            }
            // APPLOVIN-M-NB adds no banner but loads an APPLOVIN-M interstitial with the main
            // unit.
            SettingsAlien.SELECT_ADS = "APPLOVIN-M-NB";
            assertEquals(0, ((RelativeLayout) Robolectric.setupActivity(screen).findViewById(R.id.layAds)).getChildCount());
            assertEquals("load APPLOVIN-M " + SettingsAlien.MAIN_ADS_INTER, interstitials().get(0).msg);
            // Cleared so that the log check for the next screen starts empty.
            ShadowLog.clear();
            SettingsAlien.SELECT_ADS = "NONE";
            assertEquals(0, ((RelativeLayout) Robolectric.setupActivity(screen).findViewById(R.id.layAds)).getChildCount());
            assertTrue(interstitials().isEmpty());
        }
    }

    @Test
    public void tappingASkinRequestsTheInterstitialOfTheSelectedNetwork() {
        SettingsAlien.ON_OFF_DATA = "0";
        AllScriptActivity list = Robolectric.setupActivity(AllScriptActivity.class);
        // MOPUB and the -NB variants are not in BANNERS. NONE comes last and must log nothing.
        List<String> selected = Arrays.asList("ADMOB", "IRON", "FACEBOOK", "GOOGLE-ADS", "MOPUB", "APPLOVIN-D",
                "APPLOVIN-D-NB", "APPLOVIN-M", "APPLOVIN-M-NB", "STARTAPP", "UNITY", "NONE");
        for (String network : selected) {
            SettingsAlien.SELECT_ADS = network;
            Host.tap(list.findViewById(R.id.recScript), "Tank Original");
        }
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : interstitials()) {
            logged.append(item.msg.replace(" " + SettingsAlien.MAIN_ADS_INTER, "")).append(';');
        }
        // Each -NB variant shows under its base network and NONE adds no entry, so twelve taps
        // give eleven entries.
        assertEquals("show ADMOB;show IRON;show FACEBOOK;show GOOGLE-ADS;show MOPUB;show APPLOVIN-D;"
                + "show APPLOVIN-D;show APPLOVIN-M;show APPLOVIN-M;show STARTAPP;show UNITY;", logged.toString());
    }
}
