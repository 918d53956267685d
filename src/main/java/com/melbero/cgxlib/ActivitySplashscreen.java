/*
 * Routes the launching intent. A VIEW intent whose URI host is "logs" or "logsfull" opens a log
 * viewer instead of the app. Any other launch resets the LogsManager sinks, applies a language
 * from the URI's "language" query parameter and forwards a copy of the intent to ActivityLogo.
 * Each path finishes this activity after starting the next one.
 */
package com.melbero.cgxlib;

import app.dialog.AppConstants;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melbero.logs.ActivityDisplayLog;
import com.melbero.logs.ActivityLogcat;
import com.melbero.logs.LogsManager;

import util.LocaleHelper;

public class ActivitySplashscreen extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.getSavedLocaleContext(base));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogsManager.LogDebug("ActivitySplashscreen::onCreate");
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null && intent.getAction() == Intent.ACTION_VIEW) {
                Uri uriData = intent.getData();
                // A missing URI or host becomes "", so neither host comparison below matches and
                // the normal launch continues.
                String host = (uriData != null && uriData.getHost() != null) ? uriData.getHost() : "";
                if (host.compareTo("logs") == 0) {
                    Intent in = new Intent(this, ActivityDisplayLog.class);
                    in.putExtra("logName", "gameqooclient");
                    startActivity(in);
                    finish();
                    return;
                }
                if (host.compareTo("logsfull") == 0) {
                    Intent in = new Intent(this, ActivityLogcat.class);
                    String[] keys = new String[]{"email", "uploadURL", "display"};
                    // When the URI has any query parameters, the three values come from the URI
                    // and useDecode64 is true; otherwise they are read from string extras. Values
                    // that are absent are left out.
                    boolean bDecode64 = !uriData.getQueryParameterNames().isEmpty();
                    for (String key : keys) {
                        String val = "";
                        if (bDecode64) {
                            val = uriData.getQueryParameter(key);
                        } else {
                            val = intent.getStringExtra(key);
                        }
                        if (val != null) {
                            in.putExtra(key, val);
                        }
                    }
                    in.putExtra("useDecode64", bDecode64);
                    startActivity(in);
                    finish();
                    return;
                }

        }
        // Clears existing sinks first so a relaunch in the same process does not register them
        // twice.
        if (LogsManager.List().length != 0 )
            LogsManager.RemoveAll();
        LogsManager.AddLogAndroid("Android", "GSGQ");
        LogsManager.AddLogFile("File", getFilesDir().getAbsolutePath(), "gameqooclient", 32*1024, 2);
        LogsManager.AddLogBufferLogs("RemoteLog", 1 * 1024 * 1024);
        LogsManager.MinLevel(AppConstants.maxRetries, "");
        LogsManager.LogError("version: 1.10.22896 210930-1825");

        // The copy keeps the action, data and extras, so ActivityLogo sees the same launch data.
        Intent newIntent = new Intent(intent);
        Uri uri = newIntent.getData();
        if (uri != null) {
            String lang = uri.getQueryParameter("language");
            Context appContext = this.getApplicationContext();
            // A known alias is mapped to its key; any other value is passed through unchanged, and
            // that value is null when the parameter is absent.
            String langKey = LocaleHelper.LANGUAGE_ALIASES.get(lang);
            LocaleHelper.setLocale(appContext, langKey != null ? langKey : lang);
        }

        // Setting the class makes the copied intent target ActivityLogo explicitly while keeping
        // its data and extras.
        newIntent.setClass(this, ActivityLogo.class);
        startActivity(newIntent);
        finish();
    }
}
