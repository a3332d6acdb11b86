// Stand-in for Sensors Analytics (a plain stand-in: the analytics service is not rebuilt).
// Once started it keeps every tracked event with a copy of its properties (getTrackedEvents());
// flush() counts what has been flushed, as there is no server to send to. Before start-up
// sharedInstance() answers null.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAPI {
    public static final class TrackedEvent {
        public final String name;
        public final JSONObject properties;

        TrackedEvent(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static SensorsDataAPI instance;

    private final SAConfigOptions options;
    private final List<TrackedEvent> events = new CopyOnWriteArrayList<>();
    private int flushed;

    private SensorsDataAPI(SAConfigOptions options) {
        this.options = options;
    }

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        if (instance == null) {
            instance = new SensorsDataAPI(options);
        }
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context) {
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject copy;
        try {
            copy = properties == null ? new JSONObject() : new JSONObject(properties.toString());
        } catch (JSONException e) {
            copy = new JSONObject();
        }
        events.add(new TrackedEvent(eventName, copy));
    }

    public void flush() {
        flushed = events.size();
    }

    public List<TrackedEvent> getTrackedEvents() {
        return events;
    }

    /** How many of the tracked events a flush has passed on. */
    public int getFlushedCount() {
        return flushed;
    }
}
