/*
 * Robolectric tests of the home screen, the guide list, guide detail and the generated row
 * bindings. Each case starts from the bundled asset and the ADMOB network. Cases that need other
 * data call serve, which publishes a document on a local HttpServer and points SplashActivity.str
 * at it, then wait with Host.await for the answer before stopping the server. Rows are read and
 * tapped through Host, which binds them through the adapter rather than through a laid-out screen.
 */
package com.ElraTor.SkinsToolProMl;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ElraTor.SkinsToolProMl.adapter.AllGuideAdapter;
import com.ElraTor.SkinsToolProMl.config.SettingsAlien;
import com.ElraTor.SkinsToolProMl.databinding.GuideListBinding;
import com.ElraTor.SkinsToolProMl.databinding.SkinsListBinding;
import com.ElraTor.SkinsToolProMl.ui.AllGuideActivity;
import com.ElraTor.SkinsToolProMl.ui.AllScriptActivity;
import com.ElraTor.SkinsToolProMl.ui.DetailActivity;
import com.ElraTor.SkinsToolProMl.ui.GuideDetailActivity;
import com.ElraTor.SkinsToolProMl.ui.MainActivity;
import com.ElraTor.SkinsToolProMl.ui.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {
    /**
     * Titles of the four bundled guides in list order, as List.toString prints them.
     */
    static final String ASSET_GUIDES = "[Install Guide Video, Beginner Guide, Jungle Guide, Tank Guide]";

    @Before
    public void setUp() {
        // Static settings outlive a test case, so each one is reset here; serve and single cases
        // change them again.
        SettingsAlien.ON_OFF_DATA = "0";
        SettingsAlien.SELECT_ADS = "ADMOB";
        SettingsAlien.MAX_NUMBER_NEW_SCRIPT = 4;
    }

    /** Serves a document of the given guides (title and description alike) and skins, and turns remote data on. */
    static HttpServer serve(int skins, String... guides) throws Exception {
        List<String> guideRows = new ArrayList<>();
        for (String guide : guides) {
            // Title and description are the same string, so a row's title also tells what the tap
            // passes on. The strings go in unescaped, so they must contain no quotes.
            guideRows.add("{\"title\":\"" + guide + "\",\"image\":\"\",\"description\":\"" + guide + "\"}");
        }
        List<String> skinRows = new ArrayList<>();
        for (int i = 0; i < skins; i++) {
            // Skins get numbered titles, "Skin 0", "Skin 1" and so on, and the literal string
            // "null" as links.
            skinRows.add("{\"title\":\"Skin " + i + "\",\"image\":\"\",\"url_skins\":\"null\","
                    + "\"size_skins\":\"1 MB\",\"alterntif_url_skin\":\"null\",\"coins\":1}");
        }
        // The keys come in a different order than showData reads them, which JSONObject ignores.
        // The original-skin array is empty, so only the numbered skins are listed.
        String json = "{\"SKINS-ORIGINAL\":[],\"GUIDE\":[" + String.join(",", guideRows)
                + "],\"SKINS-MOD\":[" + String.join(",", skinRows) + "]}";
        Map<String, byte[]> files = new HashMap<>();
        files.put("/data.json", json.getBytes(UTF_8));
        HttpServer server = Host.serve(files);
        // Screens started from here on fetch from the server instead of the asset.
        SettingsAlien.ON_OFF_DATA = "1";
        SplashActivity.str = Host.url(server, "/data.json");
        return server;
    }

    @Test
    public void homeListsTheHeadOfSkinsAndGuidesAndOpensTheirScreens() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView skins = home.findViewById(R.id.recSkins);
        RecyclerView guides = home.findViewById(R.id.recGuide);
        // Five bundled skins, capped at MAX_NUMBER_NEW_SCRIPT = 4, so Assassin Original is left
        // out.
        assertEquals(Arrays.asList("Fighter Starlight", "Marksman Epic", "Mage Collector", "Tank Original"),
                Host.titles(skins));
        assertEquals(ASSET_GUIDES, Host.titles(guides).toString());

        Host.tap(skins, "Tank Original");
        assertEquals(DetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The tap stores the skin's price, 30 coins for Tank Original, in MainActivity.COINS.
        assertEquals(30, MainActivity.COINS);
        Host.tap(guides, "Jungle Guide");
        assertEquals(GuideDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnAllSkins).performClick();
        assertEquals(AllScriptActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnAllGuides).performClick();
        assertEquals(AllGuideActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeCapsRemoteSkinsAtTheSettingAndGuidesAtTen() throws Exception {
        HttpServer server = serve(5, "G1", "G2", "G3", "G4", "G5", "G6", "G7", "G8", "G9", "G10", "G11", "G12");
        // Lowered before the home screen starts, so of five served skins only three are expected.
        SettingsAlien.MAX_NUMBER_NEW_SCRIPT = 3;
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView guides = home.findViewById(R.id.recGuide);
        // The guide adapter is set in the same showData call as the skin adapter, so waiting for
        // it covers both.
        Host.await(() -> guides.getAdapter() != null);
        server.stop(0);
        assertEquals(Arrays.asList("Skin 0", "Skin 1", "Skin 2"), Host.titles(home.findViewById(R.id.recSkins)));
        // Twelve guides are served and ten are shown, because the guide cap is fixed and does not
        // follow the setting.
        assertEquals("[G1, G2, G3, G4, G5, G6, G7, G8, G9, G10]", Host.titles(guides).toString());
    }

    @Test
    public void allGuidesListsEveryGuideAndSearchNarrowsThenClearingReloads() throws Exception {
        AllGuideActivity list = Robolectric.setupActivity(AllGuideActivity.class);
        RecyclerView rows = list.findViewById(R.id.recScript);
        assertEquals(ASSET_GUIDES, Host.titles(rows).toString());
        // The worker thread's half of a search leaves the rows alone until its results are published.
        Host.performFiltering(((AllGuideAdapter) rows.getAdapter()).getFilter(), "JUNGLE");
        assertEquals(4, rows.getAdapter().getItemCount());
        SearchView search = list.findViewById(R.id.scSkins);
        // The query change alone, without submitting, starts the filter, which finishes off the
        // main thread, hence the await.
        search.setQuery("JUNGLE", false);
        // Matching ignores case, so JUNGLE finds Jungle Guide.
        Host.await(() -> Host.titles(rows).size() == 1);
        assertEquals("Jungle Guide", Host.titles(rows).get(0));
        // Clearing the query restores the full list with no await before the check.
        search.setQuery("", false);
        assertEquals(ASSET_GUIDES, Host.titles(rows).toString());
    }

    @Test
    public void searchAfterAFailedLoadKeepsTheScreen() throws Exception {
        // The document exists, but the screen asks for a path that the server answers with 500, so
        // the load fails.
        HttpServer server = serve(0);
        SplashActivity.str = Host.url(server, "/missing.json");
        AllGuideActivity list = Robolectric.setupActivity(AllGuideActivity.class);
        // The failure shows as a toast, which is what this waits for.
        Host.await(() -> ShadowToast.getLatestToast() != null);
        server.stop(0);
        ((SearchView) list.findViewById(R.id.scSkins)).setQuery("Jungle", false);
        // A search over a list that never loaded leaves it empty and throws nothing.
        assertTrue(Host.titles(list.findViewById(R.id.recScript)).isEmpty());
    }

    @Test
    public void youtubeGuidesOpenOutsideAndOthersInTheGuideScreen() throws Exception {
        // Three video links on different hosts and one plain text, each serving as both title and
        // description.
        HttpServer server = serve(0, "https://www.youtube.com/watch?v=a", "https://youtube.com/watch?v=b",
                "https://m.youtube.com/watch?v=c", "Keep the lane pushed.");
        AllGuideActivity list = Robolectric.setupActivity(AllGuideActivity.class);
        RecyclerView rows = list.findViewById(R.id.recScript);
        Host.await(() -> Host.titles(rows).size() == 4);
        server.stop(0);
        // Links on the first two hosts open an ACTION_VIEW intent that carries the link, and they
        // request no interstitial.
        for (String link : Arrays.asList("https://www.youtube.com/watch?v=a", "https://youtube.com/watch?v=b")) {
            Host.tap(rows, link);
            Intent view = shadowOf(list).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link, view.getDataString());
        }
        assertTrue(ShadowLog.getLogsForTag("AliendroidIntertitial").isEmpty());

        // The third host and the plain text open GuideDetailActivity, which shows the same string
        // as title and description.
        for (String text : Arrays.asList("https://m.youtube.com/watch?v=c", "Keep the lane pushed.")) {
            Host.tap(rows, text);
            Activity guide = Host.next(list);
            assertEquals(GuideDetailActivity.class, guide.getClass());
            assertEquals(text, ((TextView) guide.findViewById(R.id.txtTitleDetail)).getText().toString());
            assertEquals(text, ((TextView) guide.findViewById(R.id.txtDescription)).getText().toString());
        }
        // Only these taps logged an interstitial, and the first one is an ADMOB show.
        assertTrue(ShadowLog.getLogsForTag("AliendroidIntertitial").get(0).msg.startsWith("show ADMOB"));
    }

    @Test
    public void rowBindingsBindTheRowLayoutsAndNameAMissingView() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(MainActivity.class));
        GuideListBinding guide = GuideListBinding.inflate(inflater);
        SkinsListBinding skin = SkinsListBinding.inflate(inflater);
        assertNotNull(guide.imclick);
        assertNotNull(guide.txtTitle);
        assertNotNull(skin.imgSkins);
        assertNotNull(skin.txtTitle);

        // A layout holding only imclick, so binding it as a skin row must fail for the missing
        // imgSkins.
        RelativeLayout partial = new RelativeLayout(inflater.getContext());
        ImageButton button = new ImageButton(inflater.getContext());
        button.setId(R.id.imclick);
        partial.addView(button);
        try {
            SkinsListBinding.bind(partial);
            fail("bound a row without imgSkins");
        } catch (NullPointerException e) {
            // The failure is a NullPointerException whose message ends with the missing view's
            // resource name.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/imgSkins"));
        }
    }
}
