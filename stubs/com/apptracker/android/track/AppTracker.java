// Stand-in for the AppTracker (Leadbolt) ad SDK: no ad service is reachable here, so a module
// asked for is reported to the listener as failed and nothing is cached or shown.
package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;

public class AppTracker {

    private static AppModuleListener listener;

    public static void setModuleListener(AppModuleListener moduleListener) {
        listener = moduleListener;
    }

    public static void startSession(Context context, String apiKey) {
    }

    public static void loadModuleToCache(Context context, String type) {
        if (listener != null) {
            listener.onModuleFailed(type, "no ad service", false);
        }
    }
}
