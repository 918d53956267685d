/*
 * Runs a sequence of video decoding benchmarks on a background thread and reports progress as
 * broadcasts under a single action string. The config comes from a JSON object passed in or from a
 * URL. For each entry, run downloads an index file and a bin file into the cache directory. It
 * then waits on a semaphore until the surface callback and updatePlayerStatus have started a
 * VideoDecoderThread, samples its frame rate and writes the measured figures back into the config
 * in SharedPreferences "benchs.dat". The "currentBench" key and the "dowloaded-file" key let a
 * copy made with the copy constructor resume at the interrupted entry and reuse files already
 * downloaded.
 */
package com.melbero.cgxlib.bench;

import app.dialog.AppConstants;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.video.VideoDecoderThread;
import app.video.VideoStreamReader;

import com.melbero.cgxlib.utils.StreamParser;
import com.melbero.logs.LogsManager;

import download.ByteBufferDownloader;
import download.ByteBufferResult;
import download.DownloadListener;
import download.DownloadResult;
import download.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.Semaphore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is meant to be started once as a thread; the copy constructor builds a fresh
 * instance from an existing one so that a run can be restarted.
 */
public class BenchmarkManager extends Thread {
    public SurfaceView surfaceView;
    public Surface surface;
    /**
     * Matches the action used by every broadcast in this class, so a receiver registered with it
     * gets all IntentAction events; the event kind is in the "Action" extra.
     */
    static public IntentFilter resultFilter = new IntentFilter("actioncallbackcgxbenchlib_key");
    public Context context = null;
    public String baseUrl = null;
    public String username = null;
    public String password = null;
    public JSONObject benchConfig = null;
    public enum IntentAction { ERROR, DONE, DOWNLOADS_START, DOWNLOAD_START, DOWNLOAD_UPDATE, DOWNLOAD_DONE, VIDEO_START, VIDEO_STOP}

    @Override
    public void run() {
        // Cleared only when an InterruptedException stops the run, so the finally block keeps the
        // cached files for a resumed run; every other exit deletes them.
        boolean killFiles = true;

        try {
            BroadcastDownloadListener  downloadListener = new BroadcastDownloadListener();
            SharedPreferences pref = this.context.getSharedPreferences("benchs.dat", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // With no config object, the config is fetched as text from baseUrl, parsed, persisted
            // and the progress index reset, so BenchResults can read it later.
            if (this.benchConfig == null) {
                if (this.baseUrl == null)
                    throw new Exception("");
                ByteBufferResult res = (ByteBufferResult) new ByteBufferDownloader(this.baseUrl, -1, this.username, this.password, AppConstants.falseAlias).download(null, true);
                if (res.isSuccess() == false)
                    throw new Exception("");
                String config = res.getText();
                this.benchConfig = new JSONObject(config);
                editor.putString("config", this.benchConfig.toString());
                editor.putInt("currentBench", -1);
                editor.commit();
            }

            if (this.benchConfig != null) {
                String baseUrl = this.benchConfig.getString("baseURL") + "/";
                String username = this.benchConfig.optString("username");
                String password = this.benchConfig.optString("password");
                JSONArray bench = this.benchConfig.getJSONArray("benchs");
                // The first two constructors store -1, so a fresh run starts at entry 0 and never
                // matches iBench == savedBench below; a copy keeps the index saved before the
                // interruption.
                int savedBench = pref.getInt("currentBench", 0);
                int iBench = savedBench;
                if (iBench == -1)
                    iBench = 0;
                // The index is committed before each entry runs, so an interruption leaves a
                // pointer to the entry to redo.
                while (iBench < bench.length()) {
                    editor.putInt("currentBench", iBench);
                    editor.commit();
                    JSONObject curBench = bench.getJSONObject(iBench);
                    String codec = curBench.getString("codec");
                    // Only the codec string "hevc" selects H265; any other value falls back to
                    // H264.
                    StreamParser.H26XType codecType = StreamParser.H26XType.H264;
                    switch (codec) {
                        case "hevc":
                            codecType = StreamParser.H26XType.H265;
                            break;
                    }
                    int fps = curBench.getInt("freq");
                    String file = curBench.getString("file");
                    boolean mustDownload = true;
                    // Download is skipped only for the resumed entry, when the stored file name
                    // equals this entry's name and bench.bin is still in the cache.
                    if (iBench == savedBench) {
                        String dowloadeFile = pref.getString("dowloaded-file", "");
                        if (dowloadeFile.compareTo(file) == 0) {
                            File f = new File(cachePath + "/bench.bin");
                            if (f.exists())
                                mustDownload = false;
                        }
                    }

                    if (mustDownload) {
                        // GlobalMax is 2 because exactly two files, .index then .bin, are fetched
                        // per entry, each reporting its own progress through downloadListener.
                        context.sendBroadcast(new Intent("actioncallbackcgxbenchlib_key")
                                .putExtra("Action", IntentAction.DOWNLOADS_START)
                                .putExtra("GlobalMax", 2));
                        DownloadResult resdwl = new FileDownloader(baseUrl + file + ".index", cachePath + "/bench.index", username, password, AppConstants.falseAlias).download(downloadListener, true);
                        if (!resdwl.isSuccess())
                            throw new Exception("");
                        resdwl = new FileDownloader(baseUrl + file + ".bin", cachePath + "/bench.bin", username, password, AppConstants.falseAlias).download(downloadListener, true);
                        if (!resdwl.isSuccess())
                            throw new Exception("");
                        // Recorded only after both downloads succeed, so a partial download is
                        // never treated as reusable.
                        editor.putString("dowloaded-file", file);
                        editor.commit();
                    }

                    // Both fields are set before updatePlayerStatus so that, if the surface
                    // already exists, the player starts at once; otherwise the next surfaceChanged
                    // callback starts it.
                    this.videoStream =  new VideoStreamReader(codecType, cachePath + "/bench.index", cachePath + "/bench.bin", fps);
                    this.videoPlayer = new VideoDecoderThread();
                    this.updatePlayerStatus();
                    // The semaphore starts at 0 and is released only when the player is started,
                    // so this blocks until decoding has begun and playStartTime is set.
                    playbackSemaphore.acquire();

                    context.sendBroadcast(new Intent("actioncallbackcgxbenchlib_key").putExtra("Action", IntentAction.VIDEO_START));

                    boolean isok = false;
                    int curFrameRate = 0;
                    // Playback counts as ok when the rate reaches 90% of the target, e.g. freq 30
                    // needs at least 27. The window is 10000 ms from playStartTime and each pass
                    // sleeps 5000 ms, so at most two samples are taken. Early exits happen when
                    // the target is met or the player thread has ended.
                    do {
                        Thread.sleep(5000);
                        curFrameRate = this.videoPlayer.getFrameRate();
                        boolean decoderIssueFrameRate = curFrameRate >= 0.9 * fps;

                        LogsManager.LogDebug("fps = " + curFrameRate + " decoder isssues " + (decoderIssueFrameRate ? "true" : "false"));
                        isok = decoderIssueFrameRate;
                    } while (SystemClock.elapsedRealtime() < this.playStartTime + 10000 && !isok && this.videoPlayer.isAlive());


                    // Read before the player is stopped; the cast drops any fraction of the
                    // average.
                    int decoderLatency = (int)this.videoPlayer.getAverageQueueDepth();
                    VideoDecoderThread player = this.videoPlayer;
                    // A joined player is no longer alive, so a surface callback would pass the
                    // !isAlive check and call start() again. Clearing these fields under the lock
                    // before stopping the player prevents that.
                    synchronized (this) {
                        this.videoPlayer = null;
                        this.videoStream = null;
                    }
                    // The player is interrupted and joined outside the lock, because surface
                    // callbacks also take the lock.
                    player.interrupt();
                    player.join();

                    context.sendBroadcast(new Intent("actioncallbackcgxbenchlib_key").putExtra("Action", IntentAction.VIDEO_STOP));

                    // The figures go into the shared JSONObject and the whole config is
                    // re-persisted, so results of finished entries survive a later failure.
                    curBench.put("fps", curFrameRate);
                    curBench.put("videodecoder-latency", decoderLatency);
                    editor.putString("config", this.benchConfig.toString());
                    editor.commit();
                    LogsManager.LogDebug("End of bench...");
                    iBench++;
                }
                // Storing the array length marks every entry as done.
                editor.putInt("currentBench", bench.length());
                editor.commit();
            }
        } catch (InterruptedException  | InterruptedIOException e) {
            LogsManager.LogDebug("InterruptedException | InterruptedIOException");
            // an interrupted run keeps the downloaded files
            if (e instanceof InterruptedException)
                killFiles = false;

            // The player is interrupted and joined here, but without the lock; the fields are then
            // cleared so a late surface callback finds nothing to start.
            if (this.videoPlayer != null) {
                this.videoPlayer.interrupt();
                try {
                    this.videoPlayer.join();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                this.videoPlayer = null;
            }
            this.videoStream = null;
        } catch (JSONException | IOException e) {
            LogsManager.LogDebug("JSONException | IOException");
            // Error exits return from run, so after the finally block no DONE broadcast follows an
            // ERROR; an interrupted run falls through and does send DONE.
            context.sendBroadcast(new Intent("actioncallbackcgxbenchlib_key").putExtra("Action", IntentAction.ERROR));
            return;
        } catch (Exception e) {
            LogsManager.LogDebug("Exception");
            context.sendBroadcast(new Intent("actioncallbackcgxbenchlib_key").putExtra("Action", IntentAction.ERROR));
            return;
        }  finally {
            LogsManager.LogDebug("Finally");
            // Runs on success, on error and on InterruptedIOException, since only
            // InterruptedException clears the flag.
            if (killFiles == true) {
                LogsManager.LogDebug("Cleaning files");
                new File(cachePath + "/bench.bin").delete();
                new File(cachePath + "/bench.index").delete();
            }

            // Detaches the callback added in the constructor, so the finished thread no longer
            // reacts to surface changes; a new instance adds its own.
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }
        context.sendBroadcast(new Intent("actioncallbackcgxbenchlib_key").putExtra("Action", IntentAction.DONE));
    }

    /**
     * Turns downloader callbacks into broadcasts under the same action: DOWNLOAD_START carries the
     * size as DetailProgressMax, each update carries DetailProgress, and completion sends
     * DOWNLOAD_DONE.
     */
    public class BroadcastDownloadListener implements DownloadListener
    {
        /**
         * Download progress update
         */
        @Override
        public void onProgress(String url, int i) {
            context.sendBroadcast(new Intent("actioncallbackcgxbenchlib_key").putExtra("Action", IntentAction.DOWNLOAD_UPDATE).putExtra("DetailProgress", i));
        }

        /**
         * Download finished
         */
        @Override
        public void onComplete(DownloadResult result) {
            context.sendBroadcast(new Intent("actioncallbackcgxbenchlib_key").putExtra("Action", IntentAction.DOWNLOAD_DONE));
        }

        /**
         * Download started
         */
        @Override
        public void onStart(String url, int maxReadSize) {
            context.sendBroadcast(new Intent("actioncallbackcgxbenchlib_key").putExtra("Action", IntentAction.DOWNLOAD_START).putExtra("DetailProgressMax", maxReadSize));
        }
    }

    public VideoStreamReader          videoStream = null;
    public VideoDecoderThread         videoPlayer = null;
    /**
     * Set when the player is started and used as the start of the 10000 ms measuring window in
     * run.
     */
    public long                       playStartTime = 0;
    /**
     * Handshake between updatePlayerStatus, which releases, and run, which acquires once per
     * entry.
     */
    public Semaphore                  playbackSemaphore = null;

    /**
     * Tracks the current Surface and asks updatePlayerStatus to start a waiting player whenever it
     * changes.
     */
    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                LogsManager.LogDebug("surfaceCreated");
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                LogsManager.LogDebug("surfaceChanged");
                BenchmarkManager.this.surface = holder.getSurface();
                BenchmarkManager.this.updatePlayerStatus();
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                LogsManager.LogDebug("surfaceDestroyed");
                // With the surface gone, updatePlayerStatus cannot start a player; an already
                // running player is not stopped here.
                BenchmarkManager.this.surface = null;
                BenchmarkManager.this.updatePlayerStatus();
            }
        };

    public final void updatePlayerStatus() {
        synchronized (this) {
            // All four conditions are checked under the lock shared with run's cleanup. A player
            // is started at most once per entry: once started, isAlive blocks a second start until
            // run clears the fields.
            if (videoPlayer != null && videoStream != null && surface != null && !videoPlayer.isAlive()) {
                LogsManager.LogDebug("UpdatePlayerStatus start player");
                // hand stream and surface to the player and reset its statistics
                videoPlayer.reader = videoStream;
                videoPlayer.surface = surface;
                // Statistics are zeroed before start, so frame rate and queue depth cover only
                // this playback.
                videoPlayer.frameCount = 0;
                videoPlayer.startTime = 0;
                videoPlayer.queueDepthSum = 0;
                videoPlayer.endTime = 0;
                videoPlayer.start();
                // The start time is set before release, so run's measuring window starts no later
                // than its wake-up.
                this.playStartTime = SystemClock.elapsedRealtime();
                this.playbackSemaphore.release();
            } else
                LogsManager.LogDebug("UpdatePlayerStatus player not ready");
        }
    }

        /**
         * Returns the "benchs" array with any fps and latency results written so far, or null when
         * the stored config is empty or not valid JSON, as after ClearResults.
         */
        @Keep
    public static JSONArray BenchResults(Context context) {
        SharedPreferences pref = context.getSharedPreferences("benchs.dat", Context.MODE_PRIVATE);
        String config = pref.getString("config", "");
        JSONArray benchs = null;
        try {
            JSONObject reader = new JSONObject(config);
            benchs = reader.getJSONArray("benchs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return benchs;
    }

    /**
     * Empties the stored config, which makes BenchResults return null.
     */
    @Keep
    public static void ClearResults(Context context) {
        SharedPreferences pref = context.getSharedPreferences("benchs.dat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("config", "");
        editor.commit();
    }

    /**
     * Removes the cached bench files that an interrupted run keeps for resumption.
     */
    @Keep
    public static void DeleteTmpFiles(Context context) {
        String cachePath = context.getCacheDir().getAbsolutePath();
        new File(cachePath + "/bench.bin").delete();
        new File(cachePath + "/bench.index").delete();
    }

    /**
     * Only builds the Intent for ActivityBench with the config URL and credentials as extras; the
     * caller must start it.
     */
    @Keep
    public static Intent StartBenchs(Context context, String configUri, String user, String pass) {
        Intent i = new Intent(context, ActivityBench.class);
        i.putExtra("config-uri", configUri);
        i.putExtra("config-uri-username", user);
        i.putExtra("config-uri-password", pass);
        return i;
    }


    /**
     * Same as the URL variant but passes the config as a JSON string in "config-json".
     */
    @Keep
    public static Intent StartBenchs(Context context, String jsonConfig) {
        Intent i = new Intent(context, ActivityBench.class);
        i.putExtra("config-json", jsonConfig);
        return i;
    }

    public String cachePath = null;
    /**
     * Registers the surface callback at construction, so the player can start as soon as a surface
     * exists, even before run begins.
     */
    public BenchmarkManager(SurfaceView view, Context context, String configUri, String user, String pass) {
        this.surfaceView = view;
        this.surface = null;
        this.surfaceView.getHolder().addCallback(this.surfaceCallback);
        this.context = context;
        this.cachePath = this.context.getCacheDir().getAbsolutePath();
        this.baseUrl = configUri;
        this.username = user;
        this.password = pass;
        this.playbackSemaphore = new Semaphore(0);
        this.benchConfig = null;
        SharedPreferences pref = this.context.getSharedPreferences("benchs.dat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Resets progress so this new run starts at entry 0 and downloads files anew.
        editor.putInt("currentBench", -1);
        editor.commit();
    }

    public BenchmarkManager(SurfaceView view, Context context, JSONObject config) {
        this.surfaceView = view;
        this.surface = null;
        this.surfaceView.getHolder().addCallback(this.surfaceCallback);
        this.context = context;
        this.cachePath = this.context.getCacheDir().getAbsolutePath();
        this.playbackSemaphore = new Semaphore(0);
        this.benchConfig = config;
        SharedPreferences pref = this.context.getSharedPreferences("benchs.dat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("currentBench", -1);
        editor.commit();
    }

    /**
     * Unlike the other constructors this keeps "currentBench" and shares the config object, so
     * results already written stay and run resumes at the saved entry.
     */
    public BenchmarkManager(BenchmarkManager copy) {
        this.surfaceView = copy.surfaceView;
        // The surface is not copied; it arrives through this instance's own callback, and a new
        // semaphore at 0 keeps the start handshake separate from the old thread's.
        this.surface = null;
        this.surfaceView.getHolder().addCallback(this.surfaceCallback);
        this.context = copy.context;
        this.cachePath = copy.cachePath;
        this.benchConfig = copy.benchConfig;
        this.baseUrl = copy.baseUrl;
        this.username = copy.username;
        this.password = copy.password;
        this.playbackSemaphore = new Semaphore(0);
    }

}
