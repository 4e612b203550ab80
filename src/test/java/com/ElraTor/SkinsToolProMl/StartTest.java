/*
 * Checks the start flow one screen at a time with assertions. The tests cover how the splash
 * screen reads saved settings and hands off to the storage screen, how the storage screen builds
 * its picker request and handles a cancel and a grant, and the shortcut taken when a grant is
 * already stored. Each test gets a fresh Robolectric application, so preferences written in one
 * test never reach another.
 */
package com.ElraTor.SkinsToolProMl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.ElraTor.SkinsToolProMl.config.SettingsAlien;
import com.ElraTor.SkinsToolProMl.ui.AllowActivity;
import com.ElraTor.SkinsToolProMl.ui.MainActivity;
import com.ElraTor.SkinsToolProMl.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Tree URI for Android/data on the primary volume, with ':' and '/' percent-encoded; it is
     * used both as the picker's answer and as a stored grant.
     */
    static final Uri TREE = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");

    @Test
    public void splashLoadsSavedBalanceAndOpensAllow() {
        // commit writes synchronously, so the value is in place before the splash screen copies it
        // into the static SettingsAlien.COINS.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putInt("id", 7).commit();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(7, SettingsAlien.COINS);
        assertEquals(AllowActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openAsksForAndroidDataAndAGrantIsKeptAndOpensHome() {
        Host.addPrimaryVolume();
        AllowActivity allow = Robolectric.setupActivity(AllowActivity.class);
        allow.findViewById(R.id.btnOpen).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(allow).getNextStartedActivityForResult();
        assertEquals(1412, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picker opens at the document form of the same folder that TREE names.
        assertEquals("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata",
                picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());

        // The picker launch is also queued as a started activity, so the queue is emptied here or
        // the null check below would see it.
        shadowOf(allow).clearNextStartedActivities();
        // A cancel with no data must neither start a screen nor close this one, which leaves the
        // user free to try again.
        shadowOf(allow).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(allow).getNextStartedActivity());
        assertFalse(allow.isFinishing());

        shadowOf(allow).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(TREE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // A grant is kept in two places: the URI string under "uri" in the "URI" preferences, and
        // a persisted permission.
        assertEquals(TREE.toString(), allow.getSharedPreferences("URI", Context.MODE_PRIVATE).getString("uri", null));
        assertEquals(TREE, allow.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(MainActivity.class.getName(), shadowOf(allow).getNextStartedActivity().getComponent().getClassName());
        assertTrue(allow.isFinishing());
    }

    @Test
    public void storedGrantSkipsStraightToHome() {
        // With a grant already stored, creating the screen alone must start home and finish,
        // without any click.
        RuntimeEnvironment.getApplication().getSharedPreferences("URI", Context.MODE_PRIVATE)
                .edit().putString("uri", TREE.toString()).commit();
        AllowActivity allow = Robolectric.setupActivity(AllowActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(allow).getNextStartedActivity().getComponent().getClassName());
        assertTrue(allow.isFinishing());
    }
}
