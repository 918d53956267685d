/*
 * Shows an animated logo while the permission helper gets what it needs, then starts ServiceCGX
 * and either runs a SessionThread on the launch URI or broadcasts a START callback action that
 * carries the launch extras as "key: value" strings. A broadcast receiver is registered only
 * between onResume and onPause. It waits for the callback action at ordinal 1, forwards that
 * intent's extras to ActivityStream and finishes. serviceStarted stops later resumes from starting
 * the service again, and onPause finishes the activity unless a permission prompt is showing.
 */
package com.melbero.cgxlib;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.melbero.cgxlib.utils.AnimateView;
import com.melbero.cgxlib.utils.Permissions;
import com.melbero.logs.LogsManager;

import util.LocaleHelper;
import util.SessionThread;

import java.util.ArrayList;
import java.util.List;

import id.co.obrolia.R;

public class ActivityLogo extends AppCompatActivity {

    public Permissions permissions = null;
    public AnimateView logoView = null;
    public BroadcastReceiver actionReceiver = null;
    /**
     * Set once the service is started so that a later resume, such as after a permission dialog,
     * skips startup; the receiver clears it when it hands off to ActivityStream.
     */
    public boolean serviceStarted = false;
    public Bundle extras = null;
    public Uri launchData = null;
    public SessionThread sessionThread = null;


    public ActivityLogo() {
        // Built in the constructor so the same instance is registered in onResume and unregistered
        // in onPause.
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intentAction) {
                CGXSession.CallbackAction action = (CGXSession.CallbackAction) intentAction.getSerializableExtra("Action");
                if (action == null)
                    return;

                // Only the constant at ordinal 1 is handled, and an intent without an "Action"
                // extra returns above; reordering the CallbackAction constants changes which
                // action matches here.
                if (action.ordinal() == 1) {
                    serviceStarted = false;
                    sessionThread = null;
                    Intent decode = new Intent(getApplicationContext(), ActivityStream.class);
                    // Copies every extra of the received callback intent onto the intent that
                    // opens ActivityStream.
                    decode.putExtras(intentAction);
                    startActivity(decode);
                    finish();
                }
            }
        };
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.getSavedLocaleContext(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogsManager.LogDebug("ActivityLogo::onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cgxlib_activity_logo);

        logoView = findViewById(R.id.logo_ivLogo);

        TextView connect = findViewById(R.id.tvConnecting);
        ArrayList<Pair<String, Boolean>> perms = new ArrayList<>();
        perms.add(new Pair<>(Manifest.permission.INTERNET, true));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            perms.add(new Pair<>(Manifest.permission.FOREGROUND_SERVICE, true));
        }
        permissions = new Permissions(this, perms);

        Intent intent = getIntent();
        launchData = intent.getData();
        extras = intent.getExtras();
    }

    @Override
    public void onDestroy() {
        LogsManager.LogDebug("ActivityLogo::onDestroy");
        if (sessionThread != null)
            sessionThread.interrupt();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        LogsManager.LogDebug("ActivityLogo::onPause");
        logoView.Stop();

        // Balances the registerReceiver call in onResume, since each pause follows a resume.
        unregisterReceiver(actionReceiver);

        // A pause caused by the system permission prompt keeps the activity alive so it can resume
        // with the result; any other pause ends this screen.
        if (!permissions.IsAskingUser())
        {
            finish();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The field is qualified with this because the parameter of the same name shadows it.
        this.permissions.CheckPermissions(permissions, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        LogsManager.LogDebug("ActivityLogo::onResume");
        super.onResume();
        logoView.Start();
        registerReceiver(actionReceiver, CGXSession.actionFilter);

        // Startup goes ahead only when SetupPermissions reports true; otherwise this resume stops
        // after registering the receiver and starting the animation, and the next resume tries
        // again.
        if (!permissions.SetupPermissions())
            return;
        permissions.Agreed(true);

        if (!serviceStarted) {
            startService(new Intent(this, ServiceCGX.class));
            serviceStarted = true;

            // A URI from the launching intent goes to a SessionThread together with the extras,
            // and onDestroy interrupts that thread if it is still referenced.
            if (launchData != null) {
                sessionThread = new SessionThread(getApplicationContext(), launchData, extras);
                sessionThread.start();
            }
            else {
                Intent start = new Intent("actioncallbackcgxsession_key");
                start.putExtra("Action", CGXSession.CallbackAction.START);
                // Put launch data into the intent
                ArrayList<String> config = new ArrayList<String>();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        // Each extra becomes one string, so key "mode" with value 3 gives "mode:
                        // 3"; with no extras an empty list is sent.
                        config.add(key + ": " + extras.get(key));
                    }
                }
                start.putExtra("Config",config);

                sendBroadcast(start);
            }
        }
    }
}
