package com.solvavel.common_english_mistakes;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Holds the connectivity service for the screen that creates it.
 */
public class NetworkConnection {

    private final ConnectivityManager connectivityManager;

    public NetworkConnection(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
