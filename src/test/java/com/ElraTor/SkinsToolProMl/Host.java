/*
 * Static helpers that keep no state, for what Robolectric leaves undone. They start the activity
 * another one launched, read and tap list rows through their adapter, and run a filter's
 * background half alone. They also wait for background work while draining the main looper, and
 * serve files over local HTTP; a returned server is the caller's to stop.
 */
package com.ElraTor.SkinsToolProMl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/** The device's and the network's part, which Robolectric leaves to the tests. */
final class Host {
    private Host() {
    }

    /** The phone's primary shared storage, which the folder picker opens on. */
    static void addPrimaryVolume() {
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // Registered as mounted, emulated and primary, on the external storage directory.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(),
                Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    /** Creates the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // Takes the intent off the shadow's queue, so each launch is returned once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start and resume with the started intent, so the screen reads
            // its extras and statics as it would on a device.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row at position i of a list, bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // View type 0 for every row, which assumes each adapter uses one row layout.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        // Each call inflates and binds a fresh holder, detached from the list, whose clicks reach
        // whatever listeners the adapter set.
        adapter.bindViewHolder(row, i);
        return row;
    }

    /** The titles that a list's rows show. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // A list whose adapter is not set yet, for example before a network load ends, reads as
        // empty rather than failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).itemView.findViewById(R.id.txtTitle)).getText().toString());
        }
        return titles;
    }

    /** Taps the row that shows title, as a user does. */
    static void tap(RecyclerView list, String title) {
        int i = titles(list).indexOf(title);
        assertTrue(title + " is not listed", i >= 0);
        // The click goes to the row's imclick view, where the adapters take taps.
        row(list, i).itemView.findViewById(R.id.imclick).performClick();
    }

    /** Runs the half of a search that the filter's worker thread runs, and not the publishing of its results. */
    static void performFiltering(Filter filter, String query) throws ReflectiveOperationException {
        // performFiltering is protected, so it is reached by reflection. Its result is dropped, so
        // the adapter's list stays as it was.
        Method method = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        method.setAccessible(true);
        method.invoke(filter, query);
    }

    /** Runs the main looper until background work (network, AsyncTask, filters) made done true. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, each followed by running every task
        // queued on the main looper, such as a Volley response or published filter results.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Ending in a failed assertion makes a timeout show as a test failure instead of a later,
        // less clear one.
        assertTrue("background work did not finish", done.getAsBoolean());
    }

    /** An HTTP server on 127.0.0.1 that answers each path in files with its body, others with 500. */
    static HttpServer serve(Map<String, byte[]> files) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A length of -1 sends headers with no body, so an unknown path gets an empty 500
            // answer.
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
