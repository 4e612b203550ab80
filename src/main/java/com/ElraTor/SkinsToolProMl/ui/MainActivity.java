/*
 * Home screen that gets one JSON document and parses it in showData into skin and guide lists for
 * two two-column grids. The document is fetched with Volley from SplashActivity.str or read from
 * the bundled skinML.json. On the network path onCreate only queues the request, so the grids have
 * no adapters until the answer reaches the main thread. The asset path fills them before onCreate
 * returns. ALLSKINS and ALLGUIDES are click handlers that open the full lists.
 */
package com.ElraTor.SkinsToolProMl.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ElraTor.SkinsToolProMl.R;
import com.ElraTor.SkinsToolProMl.adapter.GuideAdapter;
import com.ElraTor.SkinsToolProMl.adapter.SkinAdapter;
import com.ElraTor.SkinsToolProMl.config.SettingsAlien;
import com.ElraTor.SkinsToolProMl.model.Guide;
import com.ElraTor.SkinsToolProMl.model.Skins;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: the first skins (SkinAdapter shows at most SettingsAlien.MAX_NUMBER_NEW_SCRIPT) and
 * the first guides (GuideAdapter shows at most ten), read like the full lists, with buttons to
 * those lists. Its static fields carry the tapped item to DetailActivity and GuideDetailActivity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The adapters write these when a row is tapped and the detail screens read them. Being
     * static, they hold only the last tap, shared by every screen.
     */
    public static String IMG_LINK, TITLE_SKIN, LINK_SKIN, LINK_SKIN_ALTERNATIF, SIZE;
    /** The price in coins of the tapped skin. */
    public static int COINS;

    private RecyclerView recSkins, recGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recSkins = findViewById(R.id.recSkins);
        recSkins.setLayoutManager(new GridLayoutManager(this, 2));
        recGuide = findViewById(R.id.recGuide);
        recGuide.setLayoutManager(new GridLayoutManager(this, 2));

        // The same rule as AllScriptActivity and AllGuideActivity.
        if (SettingsAlien.ON_OFF_DATA.equals("1") && checkConnectivity()) {
            // Volley calls showData with the response body on the main thread. A failure only
            // shows a toast and leaves both grids without adapters.
            StringRequest request = new StringRequest(Request.Method.GET, SplashActivity.str,
                    this::showData, (VolleyError error) ->
                    Toast.makeText(this, "Error" + error.toString(), Toast.LENGTH_SHORT).show());
            Volley.newRequestQueue(this).add(request);
        } else {
            showData(loadJSONFromAsset());
        }
    }

    /** Lists "SKINS-MOD" then "SKINS-ORIGINAL", and "GUIDE", from the JSON document. */
    private void showData(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            ArrayList<Skins> skinLists = new ArrayList<>();
            // Mod skins are appended before original ones, and this order decides which skins fit
            // under the home cap: with a cap of 4 and five bundled skins, the last one is dropped.
            for (String key : new String[]{"SKINS-MOD", "SKINS-ORIGINAL"}) {
                // getJSONArray throws JSONException when a key is absent, so a document that lacks
                // any of the three arrays ends in the toast, with no list at all.
                JSONArray array = obj.getJSONArray(key);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject skinsOb = array.getJSONObject(i);
                    Skins skins = new Skins();
                    skins.title_skins = skinsOb.getString("title");
                    skins.image_skins = skinsOb.getString("image");
                    skins.url_skins = skinsOb.getString("url_skins");
                    skins.size_skins = skinsOb.getString("size_skins");
                    skins.alterntif_url_skin = skinsOb.getString("alterntif_url_skin");
                    // getInt also accepts a numeric string. This value becomes MainActivity.COINS
                    // when the row is tapped, 30 for Tank Original in the bundled data.
                    skins.coins = skinsOb.getInt("coins");
                    skinLists.add(skins);
                }
            }
            ArrayList<Guide> guideLists = new ArrayList<>();
            JSONArray array = obj.getJSONArray("GUIDE");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Guide guide = new Guide();
                guide.title_skins = object.getString("title");
                guide.image_skins = object.getString("image");
                // The description text goes into url_guide, and GuideDetailActivity later shows it
                // as text.
                guide.url_guide = object.getString("description");
                guideLists.add(guide);
            }
            // Adapters are attached only after both arrays have parsed, so a parse error leaves
            // both grids as they were.
            recSkins.setAdapter(new SkinAdapter(skinLists, this));
            recGuide.setAdapter(new GuideAdapter(guideLists, this));
        } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private boolean checkConnectivity() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.isAvailable();
    }

    private String loadJSONFromAsset() {
        try (InputStream is = getAssets().open("skinML.json")) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            // A missing or unreadable asset yields null, which is passed to showData unchanged.
            return null;
        }
    }

    public void ALLSKINS(View v) {
        startActivity(new Intent(this, AllScriptActivity.class));
    }

    public void ALLGUIDES(View v) {
        startActivity(new Intent(this, AllGuideActivity.class));
    }
}
