/*
 * Shows a searchable two-column grid of guide entries, with a banner or an interstitial ad picked
 * from settings. onCreate chooses the source: with ON_OFF_DATA equal to "1" and a connected
 * network it fetches JSON from SplashActivity.str through Volley, and otherwise it reads the
 * bundled skinML.json asset. Both paths parse the same "GUIDE" array into guideLists and set a new
 * AllGuideAdapter on the RecyclerView. While the search box holds text it filters through that
 * adapter, and when it is emptied the full list is loaded again. guideLists, adapter and queue are
 * fields shared by onCreate, the search listeners and the loaders.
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
import com.ElraTor.SkinsToolProMl.adapter.AllGuideAdapter;
import com.ElraTor.SkinsToolProMl.config.SettingsAlien;
import com.ElraTor.SkinsToolProMl.model.Guide;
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

public class AllGuideActivity extends AppCompatActivity {

    /**
     * The list the next load fills; each full reload replaces it with a new empty list, so new
     * entries are not appended to the ones already shown.
     */
    ArrayList<Guide> guideLists;
    /**
     * Null until a load succeeds; the search listeners check it, so text typed before any data
     * arrives filters nothing.
     */
    private AllGuideAdapter adapter;
    private RecyclerView recyclerView;
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_guide);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recScript);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip laying itself out again on updates.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Both loaders append to guideLists, so the list must exist before either one runs.
        guideLists = new ArrayList<>();
        // Remote data is used only when the flag is exactly "1" and a network is connected; for
        // example, a flag of "0" goes straight to the asset without checking the network.
        if (SettingsAlien.ON_OFF_DATA.equals("1")){
            if (checkConnectivity()){
                loadUrlData();
            }else {
                getdataOffline();
            }
        }else {
            getdataOffline();
        }

        RelativeLayout layAds = findViewById(R.id.layAds);
        // SELECT_ADS is matched by exact string; a value that matches no case loads no ad and
        // leaves layAds empty. APPLOVIN-M-NB loads an interstitial instead of a banner and does
        // not use layAds.
        switch (SettingsAlien.SELECT_ADS){
            case "ADMOB":
                AliendroidBanner.SmallBannerAdmob(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(this, layAds, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-M-NB" :
                AliendroidIntertitial.LoadIntertitialApplovinMax(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER);
                break;
        }

        SearchView searchView = findViewById(R.id.scSkins);
        // Expands the search view at once, so the query field shows without a tap on the icon.
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submitted query rebuilds the full list with the same source choice as
                // onCreate instead of clearing a filter; the new list is made first so the reload
                // starts from zero entries.
                if (query.length() == 0) {
                    guideLists = new ArrayList<>();
                    if (SettingsAlien.ON_OFF_DATA.equals("1")){
                        if (checkConnectivity()){
                            loadUrlData();
                        }else {
                            getdataOffline();
                        }
                    }else {
                        getdataOffline();
                    }

                } else if (adapter != null) {
                    // Returning false leaves the SearchView to carry out its default submit
                    // handling after the filter is applied.
                    adapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text reloads everything and builds a new adapter; on the network
                // path each clear also shows another progress dialog.
                if (newText.length() == 0) {
                    guideLists = new ArrayList<>();
                    if (SettingsAlien.ON_OFF_DATA.equals("1")){
                        if (checkConnectivity()){
                            loadUrlData();
                        }else {
                            getdataOffline();
                        }
                    }else {
                        getdataOffline();
                    }
                } else if (adapter != null) {
                    // Each change with text in it filters the current adapter's data; no reload
                    // happens.
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });

    }

    private void loadUrlData() {
        // The response fills the list this load started with, not one a later reload made.
        final ArrayList<Guide> guideLists = this.guideLists;
        // The success and the error listener both dismiss the dialog, so every finished request
        // closes it.
        ProgressDialog pbLoading = new ProgressDialog(this);
        pbLoading.setMessage("Loading...");
        pbLoading.show();
        // Volley delivers both listeners on the main thread, so they can update views and show
        // toasts directly.
        StringRequest strData = new StringRequest(Request.Method.GET,
                SplashActivity.str, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pbLoading.dismiss();
                try {
                    // The response must be a JSON object whose "GUIDE" array holds objects with
                    // "title", "image" and "description". A missing key stops parsing with the error
                    // shown, and no new adapter is set.
                    JSONArray array = new JSONObject(response).getJSONArray("GUIDE");
                    for (int i = 0; i < array.length(); i++){
                        JSONObject object = array.getJSONObject(i);
                        Guide guide = new Guide();
                        guide.title_skins = object.getString("title");
                        guide.image_skins = object.getString("image");
                        // The entry's "description" text is kept in url_guide.
                        guide.url_guide = object.getString("description");
                        guideLists.add(guide);
                    }
                    // A new adapter over the filled list replaces any earlier one, and from now on
                    // the search listeners filter through it.
                    adapter = new AllGuideAdapter(guideLists, AllGuideActivity.this);
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(AllGuideActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pbLoading.dismiss();
                // A network error shows only a short toast, with no fallback to the asset; the
                // list this load was filling stays empty, and any earlier adapter stays on screen.
                Toast.makeText(AllGuideActivity.this, "Error"+error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // One request queue serves every load of this screen.
        if (queue == null) queue = Volley.newRequestQueue(AllGuideActivity.this);
        queue.add(strData);
    }

    /**
     * True only when an active network exists and reports both connected and available; with no
     * active network it returns false.
     */
    private boolean checkConnectivity(){
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.isAvailable();
    }

    /**
     * Reads the whole skinML.json asset into a UTF-8 string, with the buffer sized by the stream's
     * available() count; an IOException prints the trace and returns null.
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
     * Unlike the network path, parsing runs at once on the calling thread and shows no progress
     * dialog; entries are appended to whatever list guideLists holds at the time of the call.
     */
    public void getdataOffline() {
        try {
            // Expects the same "GUIDE" layout as the remote response. A parse error is shown as a
            // long toast, and it leaves earlier entries in guideLists with no new adapter set.
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray array = obj.getJSONArray("GUIDE");
            for (int i = 0; i < array.length(); i++){
                JSONObject object = array.getJSONObject(i);
                Guide guide = new Guide();
                guide.title_skins = object.getString("title");
                guide.image_skins = object.getString("image");
                guide.url_guide = object.getString("description");
                guideLists.add(guide);
            }
            // Replaces the adapter the same way the network path does, so the search listeners
            // filter this data next.
            adapter = new AllGuideAdapter(guideLists, AllGuideActivity.this);
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            Toast.makeText(AllGuideActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

}
