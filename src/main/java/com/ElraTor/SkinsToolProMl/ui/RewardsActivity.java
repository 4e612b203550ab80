/*
 * Shows SettingsAlien.COINS. WATCH asks AliendroidReward to show an ad and passes a Runnable that
 * adds REWARD, saves the new balance and refreshes the text.
 */
package com.ElraTor.SkinsToolProMl.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ElraTor.SkinsToolProMl.R;
import com.ElraTor.SkinsToolProMl.config.SettingsAlien;
import com.aliendroid.alienads.AliendroidReward;

/**
 * Shows the coin balance; each ad watched to the end adds REWARD coins and saves the balance.
 */
public class RewardsActivity extends AppCompatActivity {
    /** Coins earned by one watched ad. */
    public static final int REWARD = 25;
    TextView txtCoins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        txtCoins = findViewById(R.id.txtCoins);
        txtCoins.setText(String.valueOf(SettingsAlien.COINS));
    }

    public void WATCH(View v) {
        // The ad uses the selected network and the interstitial unit. With 100 coins, one
        // completed ad leaves 125.
        AliendroidReward.ShowReward(this, SettingsAlien.SELECT_ADS, SettingsAlien.MAIN_ADS_INTER, new Runnable() {
            @Override
            public void run() {
                SettingsAlien.COINS += REWARD;
                // Saved under the name and key that DetailActivity writes and SplashActivity reads.
                SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
                editor.putInt("id", SettingsAlien.COINS);
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply();
                txtCoins.setText(String.valueOf(SettingsAlien.COINS));
            }
        });
    }
}
