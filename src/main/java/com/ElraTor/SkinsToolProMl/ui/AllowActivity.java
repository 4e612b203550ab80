/*
 * Asks once for access to a storage folder and remembers it, then hands off to MainActivity.
 * onCreate skips straight ahead when a URI string is already saved under key "uri" in the "URI"
 * preferences. Otherwise OPEN launches the system folder picker, and onActivityResult stores the
 * chosen tree URI, takes a persistable permission on it and moves on.
 */
package com.ElraTor.SkinsToolProMl.ui;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ElraTor.SkinsToolProMl.R;

public class AllowActivity extends AppCompatActivity {
    int takeFlags;
    Uri uri;
    String cekUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allow);

        SharedPreferences prefs = getSharedPreferences("URI",
                Context.MODE_PRIVATE);
        // The default is the field, still null at this point, so a missing entry keeps cekUri null
        // and the user stays on this screen.
        cekUri = prefs.getString("uri", cekUri);

        if (cekUri != null) {
            startActivity(new Intent(getBaseContext(), MainActivity.class));
            finish();
        }


    }


    public void OPEN(View view) {

        // The picker is launched only on API 30 and above; on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StorageManager storageManager =
                    (StorageManager) getSystemService(STORAGE_SERVICE);
            StorageVolume volume = storageManager.getPrimaryStorageVolume();
            Intent intent = volume.createOpenDocumentTreeIntent();

            String scheme = intent
                    .getParcelableExtra("android.provider.extra.INITIAL_URI")
                    .toString();
            Log.d(TAG, "INITIAL_URI scheme: " + scheme);

            // point the document picker at Android/data
            String targetDirectory = "Android/data";
            // Turns the root URI into a document URI and appends a percent-encoded ":" and path,
            // so "Android/data" is appended as "%3AAndroid%2Fdata".
            scheme = scheme.replace("/root/", "/document/");
            scheme += "%3A" + targetDirectory.replace("/", "%2F");
            Uri uri = Uri.parse(scheme);
            intent.putExtra("android.provider.extra.INITIAL_URI", uri);

            Log.d(TAG, "uri: " + uri.toString());
            startActivityForResult(intent, 1412);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // 1412 matches the request code used in OPEN; a cancelled picker saves nothing and the
        // user stays here.
        if (requestCode == 1412 && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {

                SharedPreferences.Editor editor = getSharedPreferences("URI", MODE_PRIVATE).edit();
                editor.putString("uri", resultData.getData().toString());
                editor.apply();

                uri = resultData.getData();
                // Keeps only the read and write grant bits the picker returned, since
                // takePersistableUriPermission accepts just those flags.
                takeFlags = (resultData.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

                getContentResolver().takePersistableUriPermission(uri, takeFlags);


                startActivity(new Intent(getBaseContext(), MainActivity.class));
                finish();
            }
        }
    }
}
