/*
 * Runs a benchmark through BenchmarkManager and shows its progress, which arrives as broadcasts,
 * in a download dialog and a frame animation. onCreate reads the configuration from intent extras,
 * either inline JSON or a URI with credentials, and builds the dialog, the timer and the surface
 * callback. onResume registers the receiver and starts a manager. onPause interrupts that manager
 * and unregisters the receiver, so handleAction only runs while the activity is resumed.
 * handleAction turns each action into progress bar updates, animation start or stop, or finishing
 * the activity with a result code.
 */
package com.melbero.cgxlib.bench;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.video.BenchImageTimerTask;

import com.melbero.logs.LogsManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import id.co.obrolia.R;

public class ActivityBench extends AppCompatActivity {

    public BroadcastReceiver actionReceiver;

    public String configUri = null;

    public String configUsername = null;

    public String configPassword = null;

    public JSONObject configJson = null;

    public BenchmarkManager benchmarkManager = null;

    public SurfaceView benchVideoView = null;

    public int videoOffsetX = 0;

    public int videoOffsetY = 0;

    /**
     * Reads the serializable "Action" extra. A broadcast without one is ignored, as are actions
     * with no case below.
     */
    public final void handleAction(Intent actionIntent) {
        BenchmarkManager.IntentAction action = (BenchmarkManager.IntentAction) actionIntent.getSerializableExtra("Action");

        if (action == null) {
            return;
        }

        switch (action) {
            case ERROR:
                // ERROR stops the running manager, closes the dialog if it is open and finishes
                // with result code 2. DONE finishes with result code 0.
                this.benchmarkManager.interrupt();

                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }

                this.setResult(2);
                this.finish();
                break;

            case DONE:
                this.setResult(0);
                this.finish();
                break;

            case DOWNLOADS_START:
                this.detailProgressBar.setProgress(0);
                this.detailProgressBar.setMax(0);

                // Global progress is counted in steps of 100 per job
                this.globalProgressBar.setProgress(0);
                // Each job owns a block of 100 on the global bar. For example, GlobalMax 3 gives a
                // maximum of 300.
                this.globalProgressBar.setMax(actionIntent.getIntExtra("GlobalMax", -1) * 100);

                this.progressDialog.show();
                break;

            case DOWNLOAD_START:
                this.detailProgressBar.setMax(actionIntent.getIntExtra("DetailProgressMax", -1));

                // The secondary progress marks the end of the current job's block. For example,
                // progress 150 gives (1 + 1) * 100 = 200.
                this.globalProgressBar.setSecondaryProgress((this.globalProgressBar.getProgress() / 100 + 1) * 100);
                break;

            case DOWNLOAD_UPDATE:
                this.detailProgressBar.setProgress(actionIntent.getIntExtra("DetailProgress", -1));

                // The job's fraction is scaled to 0–100 and added to the completed blocks. For
                // example, detail 50 of 200 gives 25; global 137 truncates to 100; the result is
                // 125.
                float detailProgress = ((float) this.detailProgressBar.getProgress() / this.detailProgressBar.getMax()) * 100;
                int globalProgress = (this.globalProgressBar.getProgress() / 100) * 100;

                this.globalProgressBar.setProgress((int) detailProgress + globalProgress);
                break;

            case DOWNLOAD_DONE:
                int globalCurrentProgress = this.globalProgressBar.getProgress();

                // Once global progress reaches the maximum, the dialog closes. Otherwise only the
                // detail bar is reset for the next job, and global progress is written back
                // unchanged.
                if (globalCurrentProgress < this.globalProgressBar.getMax()) {
                    this.detailProgressBar.setProgress(0);
                    this.detailProgressBar.setMax(0);

                    this.globalProgressBar.setProgress(globalCurrentProgress);
                }
                else {
                    this.progressDialog.dismiss();
                }
                break;

            case VIDEO_START:
                // The task first runs after 100 ms and then every 100 ms on the activity's single
                // shared timer.
                this.animationTask = new BenchImageTimerTask(this);
                this.timer.schedule(this.animationTask, 100, 100);

                this.animationView.setVisibility(View.VISIBLE);
                break;

            case VIDEO_STOP:
                this.animationView.setVisibility(View.GONE);

                if (this.animationTask != null) {
                    this.animationTask.cancel();
                    this.animationTask = null;
                }
                // Removes cancelled tasks from the timer queue. The timer itself stays usable for
                // the next VIDEO_START.
                this.timer.purge();
                break;
        }
    }

    // Frames of the benchmark animation
    public int[] flowhammerIds = {
            R.drawable.flowhammer00,
            R.drawable.flowhammer01,
            R.drawable.flowhammer02,
            R.drawable.flowhammer01
    };

    public int currentFlowIndex = 0;

    public TimerTask animationTask = null;

    public Timer timer = null;

    public ImageView animationView = null;

    public ProgressBar detailProgressBar = null;

    public ProgressBar globalProgressBar = null;

    public AlertDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clears any earlier log outputs, then logs to Android with the tag "CGXB" at minimum
        // level 0.
        if (LogsManager.List().length != 0) {
            LogsManager.RemoveAll();
        }
        LogsManager.AddLogAndroid("Android", "CGXB");
        LogsManager.MinLevel(0, "");

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.cgxlib_activity_bench);

        // Forwards every received intent to handleAction on this activity.
        this.actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ActivityBench.this.handleAction(intent);
            }
        };

        Intent activityIntent = this.getIntent();

        // Inline JSON wins over the URI extras, which are not read when it is present. A parse
        // failure leaves configJson null, so the check below finishes the activity.
        String jsonString = activityIntent.getStringExtra("config-json");
        if (jsonString != null) {
            try {
                this.configJson = new JSONObject(jsonString);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        else {
            this.configUri = activityIntent.getStringExtra("config-uri");

            this.configUsername = activityIntent.getStringExtra("config-uri-username");
            // Missing credentials become empty strings, so the URI constructor never receives null
            // for them.
            if (this.configUsername == null) {
                this.configUsername = "";
            }

            this.configPassword = activityIntent.getStringExtra("config-uri-password");
            if (this.configPassword == null) {
                this.configPassword = "";
            }
        }

        if (this.configUri == null && this.configJson == null) {
            // finish() does not return from this method, so the views and dialog below are still
            // set up.
            this.finish();
        }

        this.benchVideoView = (SurfaceView) this.findViewById(R.id.svBenchVideo);
        SurfaceHolder holder = this.benchVideoView.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                LogsManager.LogDebug("surfaceCreated");
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                LogsManager.LogDebug("surfaceChanged");

                // Offsets sit 128 pixels in from the right and bottom edges. For example, width
                // 1080 gives 952. Both are reset to 0 when the surface is destroyed.
                ActivityBench.this.videoOffsetX = width - 128;
                ActivityBench.this.videoOffsetY = height - 128;
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                LogsManager.LogDebug("surfaceDestroyed");

                ActivityBench.this.videoOffsetX = 0;
                ActivityBench.this.videoOffsetY = 0;
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CGXDialog);

        View inflateView = this.getLayoutInflater().inflate(R.layout.cgxlib_activity_bench_downloadinfo, null);

        this.detailProgressBar = (ProgressBar) inflateView.findViewById(R.id.pbDownloadDetail);
        this.globalProgressBar = (ProgressBar) inflateView.findViewById(R.id.pbDownloadGlobal);

        builder.setView(inflateView);
        builder.setTitle(this.getString(R.string.downloading_test));
        // Because the dialog cannot be cancelled, only handleAction closes it, on ERROR or on the
        // last DOWNLOAD_DONE.
        builder.setCancelable(false);

        this.progressDialog = builder.create();

        // Cancelled in onDestroy. java.util.Timer cannot schedule new tasks after it has been
        // cancelled.
        this.timer = new Timer();

        this.animationView = (ImageView) this.findViewById(R.id.ivBenchAnimation);
    }

    @Override
    public void onDestroy() {
        if (this.timer != null) {
            this.timer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (this.benchmarkManager != null) {
            // The paused benchmark is stopped here, and onResume creates its replacement from this
            // manager.
            this.benchmarkManager.interrupt();
        }

        this.unregisterReceiver(this.actionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered as not exported, so only broadcasts from this app that match
        // BenchmarkManager.resultFilter are delivered.
        this.registerReceiver(this.actionReceiver, BenchmarkManager.resultFilter, Context.RECEIVER_NOT_EXPORTED);

        if (this.benchmarkManager == null) {
            if (this.configJson != null) {
                // The first resume builds the manager from whichever configuration onCreate read,
                // with the video surface and the application context.
                this.benchmarkManager = new BenchmarkManager(this.benchVideoView, this.getApplicationContext(), this.configJson);
            }
            else {
                this.benchmarkManager = new BenchmarkManager(this.benchVideoView, this.getApplicationContext(), this.configUri, this.configUsername, this.configPassword);
            }
        }
        else {
            // Later resumes construct a new manager from the interrupted one instead of from the
            // configuration fields.
            this.benchmarkManager = new BenchmarkManager(this.benchmarkManager);
        }

        this.benchmarkManager.start();
    }
}
