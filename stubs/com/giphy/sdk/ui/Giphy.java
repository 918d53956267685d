// Stand-in for the GIPHY SDK's Giphy (com.giphy.sdk:ui), which no registry serves. It keeps the
// settings; no GIPHY service is reached.
package com.giphy.sdk.ui;

import android.content.Context;

public final class Giphy {
    public static final Giphy INSTANCE = new Giphy();
    private static String apiKey;

    private Giphy() {
    }

    public static void configure(Context context, String apiKey, boolean verbose) {
        Giphy.apiKey = apiKey;
    }

    public static String getApiKey() {
        return apiKey;
    }
}
