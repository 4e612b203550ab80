/*
 * Launcher that restores the saved coin balance into SettingsAlien.COINS before any other screen
 * reads it, then hands over to AllowActivity and closes itself.
 */
package com.ElraTor.SkinsToolProMl.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ElraTor.SkinsToolProMl.R;
import com.ElraTor.SkinsToolProMl.config.SettingsAlien;

/**
 * The launcher: loads the saved coin balance and opens AllowActivity.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * URL of the remote data, a JSON document laid out like the bundled skinML.json. The list
     * screens read it when SettingsAlien.ON_OFF_DATA is "1".
     */
    public static String str = "https://example.com/skinML.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // DetailActivity and RewardsActivity save the balance under the same name and key.
        SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);
        // If nothing has been saved yet, the current value, 100 by default, stays as the balance.
        SettingsAlien.COINS = settings.getInt("id", SettingsAlien.COINS);

        startActivity(new Intent(this, AllowActivity.class));
        // finish() removes the splash from the back stack, so Back from AllowActivity does not
        // return here.
        finish();
    }
}
