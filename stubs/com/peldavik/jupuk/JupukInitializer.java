// Stand-in for the file picker library's initializer (a renamed fork of a file picker), which no
// registry serves. It only keeps the application context.
package com.peldavik.jupuk;

import android.content.Context;

public final class JupukInitializer {
    private static Context context;

    private JupukInitializer() {
    }

    public static void init(Context context) {
        JupukInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
