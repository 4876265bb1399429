// Stand-in for the AppTracker (Leadbolt) ad module listener interface.
package com.apptracker.android.listener;

public interface AppModuleListener {
    void onModuleCached(String type);

    void onModuleClosed(String type);

    void onModuleClicked(String type);

    void onModuleFailed(String type, String reason, boolean retry);

    void onModuleLoaded(String type);

    void onMediaFinished(boolean complete);
}
