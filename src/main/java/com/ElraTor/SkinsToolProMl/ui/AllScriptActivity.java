/*
 * Shows a two-column grid of skin entries with a search box and one ad, loading the entries from
 * one of two sources. When SettingsAlien.ON_OFF_DATA is "1" and a network is up, the entries come
 * from a remote JSON document at SplashActivity.str; otherwise they come from the bundled
 * skinML.json asset. Each source is read in two stages: the "SKINS-MOD" array first, then the
 * "SKINS-ORIGINAL" array appended to the same list, with a fresh AllSkinAdapter bound after each
 * stage. The skinLists field is shared by both offline stages and is replaced by an empty list
 * whenever the search text is cleared, which starts a new two-stage load.
 */
package com.ElraTor.SkinsToolProMl.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ElraTor.SkinsToolProMl.R;
import com.ElraTor.SkinsToolProMl.adapter.AllSkinAdapter;
import com.ElraTor.SkinsToolProMl.config.SettingsAlien;
import com.ElraTor.SkinsToolProMl.model.Skins;
import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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

public class AllScriptActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Rebuilt after every load stage and null until the first stage succeeds, which is why both
     * search listeners check it before filtering.
     */
    private AllSkinAdapter adapter;
    private RequestQueue queue;
    /**
     * Filled directly by the offline stages and captured by each network load when it starts; a
     * cleared search swaps it for a new empty list so the reload does not append onto the old
     * entries.
     */
    ArrayList<Skins> skinLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_script);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recScript);
        recyclerView.setHasFixedSize(true);
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);

        skinLists = new ArrayList<>();
        // Online loading needs both the "1" switch and a live network; any other switch value, or
        // no network, falls back to the asset file, so the screen still fills offline.
        if (SettingsAlien.ON_OFF_DATA.equals("1")){
            if (checkConnectivity())
            {
                loadUrlData();

            }
            else
            {
                getdataOffline();
            }
        }
        else
        {
            getdataOffline();
        }



        RelativeLayout layAds = findViewById(R.id.layAds);
        // Picks the ad call by the configured network name; a value matching no case shows no ad.
        // Each banner call receives the layout, the backup selector and both the main and backup
        // banner IDs.
        switch (SettingsAlien.SELECT_ADS) {
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(this, layAds, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "ADMOB":
                AliendroidBanner.SmallBannerAdmob(this, layAds, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER,
                        SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3,
                        SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(this, layAds, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(this, layAds, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(this, layAds, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            // This case loads an interstitial with the inter IDs instead of a banner, so nothing
            // is placed in layAds here.
            case "APPLOVIN-M-NB":
                AliendroidIntertitial.LoadIntertitialApplovinMax(this,
                        SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER);
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(this, layAds, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(this, layAds, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(this, layAds, SettingsAlien.SELECT_BACKUP_ADS,
                        SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
        }

        SearchView searchView = findViewById(R.id.scSkins);

        /**
         keep the search view always expanded instead of
         showing only the search icon
         */
        searchView.onActionViewExpanded();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            /**
             an empty query reloads the full list, otherwise
             the adapter filters the results
             */
            @Override
            public boolean onQueryTextSubmit(String query) {

                // A new list is made before reloading; on the network path each cleared query
                // means two more requests and another progress dialog.
                if (query.length() == 0) {
                    skinLists = new ArrayList<>();
                    if (SettingsAlien.ON_OFF_DATA.equals("1")){
                        if (checkConnectivity())
                        {
                            loadUrlData();

                        }
                        else
                        {
                            getdataOffline();
                        }
                    }
                    else
                    {
                        getdataOffline();
                    }
                } else if (adapter != null) {
                    // Filtering is left to the adapter of the last completed stage; before any
                    // stage finishes the query is ignored.
                    adapter.getFilter().filter(query);
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            /**
             same as on query text submit, but runs on every
             change of the query text
             */
            @Override
            public boolean onQueryTextChange(String query) {

                // Fires on every edit, so deleting the last character also triggers a full reload
                // from source.
                if (query.length() == 0) {
                    skinLists = new ArrayList<>();
                    if (SettingsAlien.ON_OFF_DATA.equals("1")){
                        if (checkConnectivity())
                        {
                            loadUrlData();

                        }
                        else
                        {
                            getdataOffline();
                        }
                    }
                    else
                    {
                        getdataOffline();
                    }
                } else if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return false;
            }

        });

    }

    /**
     * Fetches the remote document, parses its "SKINS-MOD" array into the captured list, binds an
     * adapter and then starts loadUrlData2 for the second array. The progress dialog is dismissed
     * first on both success and error.
     */
    private void loadUrlData() {
        // Both stages fill the list this load started with, not one a later reload made.
        final ArrayList<Skins> skinLists = this.skinLists;
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.show();

        // GET of the whole document as one string; loadUrlData2 later requests the same URL again
        // for its own array.
        StringRequest request = new StringRequest(Request.Method.GET, SplashActivity.str, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();

                // A missing key or a non-numeric "coins" throws and aborts the whole pass. Items
                // added before it stay in skinLists, but the adapter is not rebuilt, the second
                // stage is not started and the error is shown.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray array = jsonObject.getJSONArray("SKINS-MOD");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject skinsOb = array.getJSONObject(i);

                        Skins skins = new Skins();
                        skins.title_skins = skinsOb.getString("title");
                        skins.image_skins = skinsOb.getString("image");
                        skins.url_skins = skinsOb.getString("url_skins");
                        skins.size_skins = skinsOb.getString("size_skins");
                        skins.alterntif_url_skin = skinsOb.getString("alterntif_url_skin");
                        // getInt also accepts a numeric string, so "25" is stored as 25.
                        skins.coins = skinsOb.getInt("coins");

                        skinLists.add(skins);

                    }

                    // The grid shows the mod entries alone until the second stage appends the
                    // originals and rebinds.
                    adapter = new AllSkinAdapter(skinLists, AllScriptActivity.this);
                    recyclerView.setAdapter(adapter);
                    // Passing the same list fixes the final order as mod entries followed by
                    // original ones: with 3 "SKINS-MOD" and 2 "SKINS-ORIGINAL" items the grid
                    // first shows 3, then 5, with the originals at positions 3 and 4.
                    loadUrlData2(skinLists);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(AllScriptActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                // A failed request shows the Volley error; the list keeps whatever it already held
                // and no second stage runs.
                Toast.makeText(AllScriptActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // One queue serves every load of this screen.
        if (queue == null) queue = Volley.newRequestQueue(this);
        queue.add(request);
    }

    /**
     * True only when an active network exists and reports itself both connected and available;
     * with no active network getActiveNetworkInfo returns null, which yields false.
     */
    private boolean checkConnectivity() {

        ConnectivityManager manager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

        return activeNetwork != null &&
                activeNetwork.isConnected() &&
                activeNetwork.isAvailable();

    }

    /**
     * Reads skinML.json from the app assets into one UTF-8 string, sizing the buffer from
     * available(); returns null if opening or reading throws an IOException.
     */
    public String loadJSONFromAsset() {

        String json = null;

        try {

            InputStream is = getAssets().open("skinML.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {

            ex.printStackTrace();

            return null;

        }

        return json;

    }

    /**
     * Offline counterpart of loadUrlData: parses "SKINS-MOD" from the asset, appends it to the
     * skinLists field, binds an adapter, then lets getdataOffline2 add the "SKINS-ORIGINAL"
     * entries. It runs synchronously on the calling thread with no progress dialog.
     */
    public void getdataOffline(){
        try {

            // The asset is read here and again in getdataOffline2, once per array.
            JSONObject obj = new JSONObject(loadJSONFromAsset());

            JSONArray skinsArray = obj.getJSONArray("SKINS-MOD");

            for (int i = 0; i < skinsArray.length(); i++) {
                JSONObject skinsOb = skinsArray.getJSONObject(i);

                Skins skins = new Skins();
                skins.title_skins = skinsOb.getString("title");
                skins.image_skins = skinsOb.getString("image");
                skins.url_skins = skinsOb.getString("url_skins");
                skins.alterntif_url_skin = skinsOb.getString("alterntif_url_skin");
                skins.size_skins = skinsOb.getString("size_skins");
                skins.coins = skinsOb.getInt("coins");

                skinLists.add(skins);
            }
            adapter = new AllSkinAdapter(skinLists, this);
            recyclerView.setAdapter(adapter);
            getdataOffline2();

        } catch (JSONException e) {
            // As on the network path, parse errors here are shown to the user; a failure in this
            // stage also skips getdataOffline2.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Second network stage: fetches the same URL again, appends the "SKINS-ORIGINAL" entries to
     * the list handed over by loadUrlData and rebinds. The parameter shadows the field, so the
     * entries go into the list of the load that started this stage.
     */
    private void loadUrlData2(final ArrayList<Skins> skinLists) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.show();

        StringRequest request = new StringRequest(Request.Method.GET, SplashActivity.str, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray array = jsonObject.getJSONArray("SKINS-ORIGINAL");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject skinsOb = array.getJSONObject(i);

                        Skins skins = new Skins();
                        skins.title_skins = skinsOb.getString("title");
                        skins.image_skins = skinsOb.getString("image");
                        skins.url_skins = skinsOb.getString("url_skins");
                        skins.size_skins = skinsOb.getString("size_skins");
                        skins.alterntif_url_skin = skinsOb.getString("alterntif_url_skin");
                        skins.coins = skinsOb.getInt("coins");

                        skinLists.add(skins);

                    }

                    // A new adapter replaces the mod-only one, and the current search query is not
                    // reapplied to it.
                    adapter = new AllSkinAdapter(skinLists, AllScriptActivity.this);
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(AllScriptActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(AllScriptActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        if (queue == null) queue = Volley.newRequestQueue(this);
        queue.add(request);
    }
    /**
     * Appends the asset's "SKINS-ORIGINAL" entries after the mod entries in skinLists and rebinds;
     * a parse error here leaves the mod-only adapter from getdataOffline on screen.
     */
    public void getdataOffline2(){
        try {

            JSONObject obj = new JSONObject(loadJSONFromAsset());

            JSONArray skinsArray = obj.getJSONArray("SKINS-ORIGINAL");

            for (int i = 0; i < skinsArray.length(); i++) {
                JSONObject skinsOb = skinsArray.getJSONObject(i);

                Skins skins = new Skins();
                skins.title_skins = skinsOb.getString("title");
                skins.image_skins = skinsOb.getString("image");
                skins.url_skins = skinsOb.getString("url_skins");
                skins.alterntif_url_skin = skinsOb.getString("alterntif_url_skin");
                skins.size_skins = skinsOb.getString("size_skins");
                skins.coins = skinsOb.getInt("coins");

                skinLists.add(skins);
            }
            adapter = new AllSkinAdapter(skinLists, this);
            recyclerView.setAdapter(adapter);

        } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }

    }
}
