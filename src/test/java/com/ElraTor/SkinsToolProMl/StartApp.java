/*
 * Runs the whole launch once without assertions and prints what the home screen lists, so a broken
 * flow shows up as a crash or a changed printout. The result of each Host.next call is used as the
 * screen that the given one opened next.
 */
package com.ElraTor.SkinsToolProMl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.ElraTor.SkinsToolProMl.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app under Robolectric as a user does: the launcher, the storage screen (this host
 * answers the folder picker with a grant), then the home screen, whose skins and guides it prints.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Host.addPrimaryVolume();
        Activity allow = Host.next(Robolectric.setupActivity(SplashActivity.class));
        allow.findViewById(R.id.btnOpen).performClick();
        // Its intent is passed back to receiveResult, which Robolectric uses to match the result
        // to this request.
        ShadowActivity.IntentForResult picker = shadowOf(allow).getNextStartedActivityForResult();
        // This is the same tree URI the storage test uses, and the grant flags let the screen
        // persist access to it.
        Intent granted = new Intent().setData(Uri.parse(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shadowOf(allow).receiveResult(picker.intent, Activity.RESULT_OK, granted);
        Activity home = Host.next(allow);
        System.out.println("Home screen (" + home.getClass().getSimpleName() + ")");
        print("Skins", home.findViewById(R.id.recSkins));
        print("Guides", home.findViewById(R.id.recGuide));
    }

    /**
     * Prints the heading, then each title from Host.titles indented two spaces; an empty list
     * prints the heading alone.
     */
    private static void print(String heading, RecyclerView list) {
        System.out.println(heading + ":");
        for (String title : Host.titles(list)) {
            System.out.println("  " + title);
        }
    }
}
