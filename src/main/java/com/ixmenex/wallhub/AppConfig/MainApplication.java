/*
 * Application subclass that holds objects shared across the process. onCreate stores the instance
 * in a static field that getInstance returns. The other members create their object on first call
 * and reuse it afterwards: analytics trackers cached per TrackerType, a request queue built from
 * the application context, and a Handler bound to its own background thread. permissionCallback is
 * a public slot that the download listeners in Utils fill when write access is missing.
 */
package com.ixmenex.wallhub.AppConfig;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.a.a.a.r;
import com.a.a.p;
import com.a.a.s;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.ixmenex.wallhub.free.R;

import java.util.HashMap;

public class MainApplication extends Application {
    public HashMap<TrackerType, Tracker> trackers;
    public static final String TAG;
    private static MainApplication instance;
    private s requestQueue;
    private Handler handler;
    // a grid's download button waits here for the storage permission; the grid screens hand it on
    public android.support.v4.app.c permissionCallback;

    public MainApplication() {
        this.trackers = new HashMap<>();
    }

    /**
     * Synchronized, so two callers of this method can't both build a tracker for the same type.
     * The first call for a type creates the tracker and caches it in the map, and later calls
     * return that cached tracker.
     */
    public synchronized Tracker getTracker(TrackerType trackerType) {
        if (!this.trackers.containsKey(trackerType)) {
            GoogleAnalytics analytics = GoogleAnalytics.a(this);
            Tracker tracker;
            if (trackerType == TrackerType.APP_TRACKER) {
                tracker = analytics.a("UA-52700450-18");
            } else if (trackerType == TrackerType.GLOBAL_TRACKER) {
                tracker = analytics.a(R.xml.global_tracker);
            } else {
                // The enum has only two constants, so only a null trackerType reaches this branch.
                // HashMap accepts null as a key, so that tracker is cached as well.
                tracker = analytics.a(R.xml.ecommerce_tracker);
            }
            this.trackers.put(trackerType, tracker);
        }
        return this.trackers.get(trackerType);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate has run, getInstance returns null.
        instance = this;
    }

    public static synchronized MainApplication getInstance() {
        return instance;
    }

    public s getRequestQueue() {
        if (this.requestQueue == null) {
            // Created on first use from the application context and reused by every later call and
            // by addToRequestQueue.
            this.requestQueue = r.a(this.getApplicationContext());
        }
        return this.requestQueue;
    }

    public<T> void addToRequestQueue(p<T> req) {
        // Each request is given TAG through req.a before it is handed to the queue.
        req.a(TAG);
        this.getRequestQueue().a(req);
    }

    public Handler getHandler() {
        if (this.handler == null) {
            HandlerThread thread = new HandlerThread("runthread");
            thread.start();
            // getLooper blocks until the new thread has prepared its looper, so the Handler is
            // never built on a null looper. Work posted to it runs one item at a time on
            // "runthread", away from the main thread.
            Looper looper = thread.getLooper();
            this.handler = new Handler(looper);
        }
        return this.handler;
    }

    static {
        // Resolves to the simple class name, MainApplication.
        TAG = MainApplication.class.getSimpleName();
    }
}
