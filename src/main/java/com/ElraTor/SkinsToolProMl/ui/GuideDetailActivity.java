/*
 * Shows one guide from the static fields of MainActivity. It reads them once in onCreate, so they
 * must be set before the activity starts, and it keeps no state of its own.
 */
package com.ElraTor.SkinsToolProMl.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ElraTor.SkinsToolProMl.R;
import com.bumptech.glide.Glide;

/**
 * Shows the guide that was tapped last: its image, title and text, which the guide adapters leave
 * in MainActivity.IMG_LINK, TITLE_SKIN and LINK_SKIN.
 */
public class GuideDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_detail);

        Glide.with(this).load(MainActivity.IMG_LINK).into((ImageView) findViewById(R.id.imgDetail));
        TextView title = findViewById(R.id.txtTitleDetail);
        title.setText(MainActivity.TITLE_SKIN);
        TextView description = findViewById(R.id.txtDescription);
        // For a guide, LINK_SKIN holds the description text rather than a link, as GuidesTest
        // checks.
        description.setText(MainActivity.LINK_SKIN);
    }
}
