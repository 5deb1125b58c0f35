/*
 * Reads the raw JSON list in a task posted to the main looper, so it runs after the constructor
 * returns. The task parses the list with load and calls the activity back with the list, or with
 * null. The activity serves both as the context for the resource and as the listener.
 */
package com.telmelix.screenmirror.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.telmelix.screenmirror.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Loads the promotion grid's list, which ships with the app in res/raw/ads_data.json, and hands
 * it to the activity it was made for, which must be an AdDataListener. The answer is posted to
 * the main thread, never given inside the constructor. Where the list can't be read or parsed,
 * the listener gets null.
 */
public class AdDataLoader {

    public interface AdDataListener {
        void onAdDataLoaded(ArrayList<AdGridItem> items);
    }

    public AdDataLoader(final Activity activity) {
        // The cast and the read happen inside the posted task. An activity that isn't an
        // AdDataListener therefore fails with a ClassCastException then, on the main thread, not
        // in the constructor.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ((AdDataListener) activity).onAdDataLoaded(load(activity.getResources().openRawResource(R.raw.ads_data)));
            }
        });
    }

    /**
     * Parses a JSON array of objects, one item each. Returns null when the stream can't be read
     * or isn't such an array.
     */
    static ArrayList<AdGridItem> load(InputStream stream) {
        try {
            // The \A delimiter matches only the start of input, so next() returns the whole stream
            // as one token. An empty stream has no token and falls to the empty string, which
            // JSONArray rejects, giving null.
            Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
            JSONArray array = new JSONArray(scanner.hasNext() ? scanner.next() : "");
            stream.close();
            ArrayList<AdGridItem> items = new ArrayList<AdGridItem>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // name is read with getString, so one object without it makes the whole result
                // null. The other keys use optString and come back empty when missing:
                // [{"name":"X"}] gives one item named X with seven empty strings.
                items.add(new AdGridItem(item.getString("name"), item.optString("platName"),
                        item.optString("appLink"), item.optString("localPackageName"),
                        item.optString("packageName"), item.optString("customLink1"),
                        item.optString("customLink2"), item.optString("appAction")));
            }
            return items;
        } catch (JSONException | IOException e) {
            return null;
        }
    }
}
