/*
 * Only inflates activity_manual, whose layout holds the steps; DetailActivity opens this screen
 * when installing is not supported.
 */
package com.ElraTor.SkinsToolProMl.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ElraTor.SkinsToolProMl.R;

/**
 * Tells the user how to copy a downloaded skin into the game's data folder by hand, which the
 * app cannot do itself on Android 11 and later.
 */
public class ManualActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);
    }
}
