/*
 * Runs one video decoding benchmark, keeps the averaged decoder statistics for each bench video
 * file in the "CGXBenchresults" SharedPreferences store, and reports outcomes as broadcasts. The
 * constructor derives the capture rate and codec tag from config, optionally parsing them from the
 * file name, and then calls native Constructor. Connect either replays stored results or starts
 * the native session and hands any already valid surface to videoDecoder_. UpdateVideoResolution
 * and UpdateDecoderStats accumulate state that DecoderEnd averages, stores and broadcasts.
 * PrepareView must run before Connect for a surface to be attached there; the SurfaceHolder
 * callbacks keep the decoder's surface in step afterwards.
 */
package com.melbero.cgxlib;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;

import com.melbero.logs.LogsManager;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class CGXBenchSession implements SurfaceHolder.Callback, ViewTreeObserver.OnGlobalLayoutListener, IDecoderInfoCom {

  public SurfaceView surfaceView_ = null;;
  public Context context_ = null;
  @Keep
  public Config config_ = null;

  /**
   * Every broadcast from this class uses this action and carries an "Action" extra of type
   * IntentAction, so receivers can register with IntentFilter below.
   */
  @Keep
  public static final String ACTION_CALLBACK = "actioncallbackcgxbenchsession_key";
  @Keep
  public static IntentFilter IntentFilter = new IntentFilter(ACTION_CALLBACK);

  @Keep
  public long thisC_ = 0;

  public String benchVideoFile_ = null;

  public View decorView = null;
  /**
   * These start at 1, so the first layout pass with a real size is logged; onGlobalLayout
   * overwrites them whenever the decor view size differs.
   */
  public int screenWidth = 1;
  public int screenHeight = 1;
  public float screenAspect = 1.f;

  public int sumReadFps = 0;
  public long sumAvgFps = 0;
  public long sumAvgFrameStack = 0;
  /**
   * Counts stats samples including the first one, which UpdateDecoderStats does not add to the
   * sums; DecoderEnd subtracts one before averaging.
   */
  public long sumDecode = 0;
  public int captureRate_ = 0;
  public String codec_ = "";
  public int videoWidth_ = 0;
  public int videoHeight_ = 0;

  @Keep
  public enum SessionResults
  {
    UNKNONW,
    SUCCESS,
    FAIL,
  };

  @Keep
  public enum IntentAction {
    NONE,
    START_BENCH,
    SESSION_DONE,
    SESSION_CAN_NOT_START,
    INTERRUPT_SESSION,
    LAST
  }

  @Keep
  public CGXBenchSession(Context _context, Config _config, boolean ParseParameters)
  {
    context_ = _context;
    config_ = _config;
    config_.SetBool(Config.BaseTypeBool.NullSurfaceDisableDecode, false);
    benchVideoFile_ = config_.GetString(Config.BaseTypeString.BenchVideoFile);
    LogsManager.LogDebug("Bench with " + benchVideoFile_);
    if (ParseParameters)
    {
      // For example "bench_60Hz_h264_x.mp4" yields 60 as the capture rate and "h264" as the
      // decoder; tokens must match whole, so "hevc.mp4" is not recognised.
      String params[] = benchVideoFile_.split("_");
      for (int i = 0; i < params.length; i++)
      {
        if (params[i].endsWith("Hz"))
        {
          // A token such as "fooHz" makes parseInt throw NumberFormatException out of the
          // constructor.
          int rate = Integer.parseInt(params[i].substring(0, params[i].length() - "Hz".length()));
          config_.SetInt(Config.BaseTypeInt.ServerCaptureRate, rate);
        }
        else if (params[i].compareToIgnoreCase("x264") == 0 ||
                params[i].compareToIgnoreCase("h264") == 0 ||
                params[i].compareToIgnoreCase("cod1") == 0)
        {
          config_.SetString(Config.BaseTypeString.VideoDecoder, "h264");
        }
        else if (params[i].compareToIgnoreCase("hevc") == 0 ||
                params[i].compareToIgnoreCase("h265") == 0 ||
                params[i].compareToIgnoreCase("cod2") == 0)
        {
          config_.SetString(Config.BaseTypeString.VideoDecoder, "hevc");
        }
      }
    }
    captureRate_ = config_.GetInt(Config.BaseTypeInt.ServerCaptureRate);
    String codec = config_.GetString(Config.BaseTypeString.VideoDecoder);
    // The decoder name is mapped to the same short tag that DecoderEnd stores as "decoder"; any
    // other name, including "h265", becomes "unknown".
    if (codec.compareToIgnoreCase("x264") == 0 || codec.compareToIgnoreCase("h264") == 0)
    {
      codec_ = "cod1";
    }
    else if (codec.compareToIgnoreCase("hevc") == 0)
    {
      codec_ = "cod2";
    }
    else
    {
      codec_ = "unknown";
    }
    // Runs after all config changes above, so the native side receives the adjusted config.
    Constructor(config_);
  }

  @Keep
  public static Map<String, Bundle> AllBenchResults(Context _context)
  {
    ArrayMap<String, Bundle> ret = new ArrayMap<>();
    SharedPreferences sp = _context.getSharedPreferences("CGXBenchresults", Context.MODE_PRIVATE);
    Map<String,?> keys = sp.getAll();
    for (Map.Entry<String, ?> entry : keys.entrySet())
    {
      String key = entry.getKey();
      // getAll returns entries of every type; only string-set entries, the format DecoderEnd
      // writes, are returned as results.
      if (sp.getStringSet(key, null) == null)
        continue;
      ret.put(key, Results(_context, key));
    }
    return ret;
  }

  @Keep
  public static void DeleteResult(Context _context, String _benchvideofile)
  {
    SharedPreferences sp = _context.getSharedPreferences("CGXBenchresults", Context.MODE_PRIVATE);
    // A null file name wipes every stored result; commit writes synchronously.
    if (_benchvideofile == null)
      sp.edit().clear().commit();
    else
      sp.edit().remove(_benchvideofile).commit();
  }

  @Keep
  public static Bundle Results(Context _context, String _benchvideofile)
  {
    SharedPreferences sp = _context.getSharedPreferences("CGXBenchresults", Context.MODE_PRIVATE);
    Set<String> ss = sp.getStringSet(_benchvideofile, null);
    if (ss == null)
      return null;

    Bundle b = new Bundle();
    for (String s : ss)
    {
        // each entry is stored as name§§type§§value
        final String data_sep = "§§";
        // Entries of a type other than "S" or "I" are skipped; an entry without two separators
        // throws ArrayIndexOutOfBoundsException.
        String[] tokens = s.split(data_sep);
        switch (tokens[1])
        {
          case "S":
            b.putString(tokens[0], tokens[2]);
            break;
          case "I":
            b.putInt(tokens[0], Integer.parseInt(tokens[2]));
            break;
        }
    }
    return b;
  }

  @Keep
  public static SessionResults Status(Bundle _results) {
      // Missing keys read as -1.
      long videoFPS = _results.getInt("videoFPS", -1);
      long readFPS = _results.getInt("readFPS", -1);
      long avgFPS = _results.getInt("avgFPS", -1);
      long avgFrameStack = _results.getInt("avgFrameStack", -1);
      // Both gaps are percentages: videoFPS 60 and readFPS 56 give 6.67 and pass, while readFPS 55
      // gives 8.33 and fails; readFPS 56 with avgFPS 55 gives 1.79 and passes.
      final double gapVF = Math.abs(videoFPS - readFPS) / (double)videoFPS * 100.0;
      final double gapFF = Math.abs(readFPS - avgFPS) / (double)readFPS * 100.0;

      SessionResults st = SessionResults.UNKNONW;
      // FAIL is checked first, so partial data can still fail: videoFPS -1 with readFPS 56 gives a
      // gap of 5700. When all values are missing the gaps are 0 and the result stays UNKNONW.
      if (gapVF > 8.0 || gapFF > 2.0 || avgFrameStack > 2) {
        st = SessionResults.FAIL;
      } else if (videoFPS != -1 && readFPS != -1 && avgFPS != -1 && avgFrameStack != -1) {
        st = SessionResults.SUCCESS;
      }

      return st;
  }

  @Keep
    public void Connect(boolean _ForceStart)
    {
      SharedPreferences sp = context_.getSharedPreferences("CGXBenchresults", Context.MODE_PRIVATE);
      // Stored results for this file are replayed unless a rerun is forced.
      if (sp.contains(benchVideoFile_) && !_ForceStart)
      {
        sendResults(null);
      }
      else
      {
      // Only a return of 0 counts as success; any other value broadcasts SESSION_CAN_NOT_START.
      int ret = ConnectC();
      if (ret == 0)
      {
        if (surfaceView_ != null)
        {
          // If the surface was created before the decoder existed, applySurface returned early, so
          // a valid surface is handed over here under the decoder's surfaceLock; this relies on
          // videoDecoder_ being non-null once ConnectC returns 0.
          Surface surface = surfaceView_.getHolder().getSurface();
          if (surface.isValid())
          {
            videoDecoder_.surfaceLock.lock();
            videoDecoder_.surface = surface;
            videoDecoder_.setRenderRate(0);
            videoDecoder_.surfaceLock.unlock();
          }
        }
      }
      else
      {
        Intent i = new Intent(ACTION_CALLBACK);
        i.putExtra("Action", IntentAction.SESSION_CAN_NOT_START);
        context_.sendBroadcast(i);
      }
      }
    }

  public native int ConnectC();

  public final void sendResults(Bundle results)
  {
    Intent i = new Intent(ACTION_CALLBACK);
    i.putExtra("Action", IntentAction.SESSION_DONE);
    // With null results the stored bundle is loaded, which is itself null if nothing was stored
    // for this file.
    i.putExtra("results", results == null ? Results() : results);
    context_.sendBroadcast(i);
  }

  @Keep
  public Bundle Results()
  {
    return Results(context_, benchVideoFile_);
  }

  @Override
  public void DecoderEnd()
  {
    // the first stats sample is not accumulated, so it is not counted either
    if (--sumDecode <= 0)
    {
      sumDecode = 1;
    }
    String params[] = {
           "timestamp", "decoder", "resolution",
           "videoFPS", "readFPS", "avgFPS", "avgFrameStack"};
    Object res[] = {
             Calendar.getInstance().getTime().toString(),
             codec_,
             videoWidth_ + "x" + videoHeight_,
             captureRate_,
             (int)(sumReadFps / sumDecode),
             (int)(sumAvgFps / sumDecode),
             (int)(sumAvgFrameStack / sumDecode)
    };
    LogsManager.LogDebug("CGXBenchSession::DecoderEnd " + res[1] + " " + res[2] + " " + res[3]);
    Bundle b = new Bundle();
    SharedPreferences sp = context_.getSharedPreferences("CGXBenchresults", Context.MODE_PRIVATE);
    SharedPreferences.Editor ed = sp.edit();
    Set<String> ss = new TreeSet<String>();
    for (int i = 0; i < res.length; i++)
    {
      final String data_sep = "§§";
      // The class name picks the stored type tag: String gives "S" and boxed int gives "I", the
      // same tags Results parses back.
      switch (res[i].getClass().getSimpleName())
      {
        case "String":
          ss.add(params[i] + data_sep + "S" + data_sep + res[i]);
          b.putString(params[i], (String)res[i]);
          break;
        case "Integer":
          ss.add(params[i] + data_sep + "I" + data_sep + res[i]);
          b.putInt(params[i], ((Integer) res[i]).intValue());
          break;
      }
    }
    // Overwrites any earlier result stored for the same file.
    ed.putStringSet(benchVideoFile_, ss);
    ed.commit();
    sendResults(b);
  }

  public void UpdateDecoderStats(double _fpsread, double _avefps, double _avgFrameStack)
  {
    // The first sample is skipped because sumDecode is still 0.
    if (sumDecode > 0)
    {
      // Compound assignment narrows each double, so fractional parts are dropped per sample.
      sumReadFps += _fpsread;
      sumAvgFps += _avefps;
      sumAvgFrameStack += _avgFrameStack;
    }
    ++sumDecode;
    LogsManager.LogDebug("CGXBenchSession::UpdateDecoderStats " + _avefps + " " + _avgFrameStack + " " + _fpsread);
  }

  public void UpdateVideoResolution(int _width, int _height)
  {
    LogsManager.LogDebug("CGXBenchSession::UpdateVideoResolution");

    videoWidth_ = _width;
    videoHeight_ = _height;
  }

    public native void DisconnectC();

  @Keep public H26XDecoder videoDecoder_ = null;

  @Keep
  public void Disconnect()
  {
    if (videoDecoder_ != null)
    {
      // Interrupts the decoder thread and waits for it to end before the native disconnect.
      videoDecoder_.interrupt();
      try {
        videoDecoder_.join();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      videoDecoder_ = null;
    }
    if (surfaceView_ != null)
    {
      surfaceView_.getHolder().removeCallback(this);
    }
    if (decorView != null)
    {
      decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    DisconnectC();
  }

  public void finalize() throws Throwable
  {
    LogsManager.LogDebug("CGXBenchSession::finalize");
    // Pairs with the native Constructor call made in the constructor and runs only when the object
    // is garbage collected.
    Destructor();
    super.finalize();
  }

  public final native void Constructor(Config _config);
  public final native void Destructor();

  @Keep
    public void PrepareView(Window window, SurfaceView surfaceView)
    {
      // Overrides the false set in the constructor once a view is supplied.
      config_.SetBool(Config.BaseTypeBool.NullSurfaceDisableDecode, true);
      decorView = window.getDecorView();
      decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
      surfaceView_ = surfaceView;
      surfaceView_.getHolder().addCallback(this);
    }

    public void onGlobalLayout()
    {
      int tmpW = decorView.getWidth();
      int tmpH = decorView.getHeight();
      if (tmpW != screenWidth || tmpH != screenHeight)
      {
        screenWidth = tmpW;
        screenHeight = tmpH;
        // For example, 1080x2400 gives 0.45.
        screenAspect = screenWidth / (float)screenHeight;

        LogsManager.LogDebug("Screen size: " + screenWidth + "x" + screenHeight + " : " + screenAspect);
      }
    }

    public final void applySurface(SurfaceHolder holder)
    {
      // No decoder yet; Connect hands over the surface after ConnectC succeeds.
      if (videoDecoder_ == null)
        return;
      Surface surface = null;
      float surfaceFramerate = 0;
      // A null holder detaches the decoder by passing a null surface with a rate of 0.
      if (holder != null)
      {
        surface = holder.getSurface();
        WindowManager windowManager = (WindowManager) context_.getSystemService(Context.WINDOW_SERVICE);
        surfaceFramerate = windowManager.getDefaultDisplay().getRefreshRate();
      }
      videoDecoder_.setSurface(surface, surfaceFramerate);
    }

    public void surfaceCreated(SurfaceHolder holder)
    {
      LogsManager.LogDebug("CGXBenchSession::surfaceCreated");

      applySurface(holder);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
      LogsManager.LogDebug("CGXBenchSession::surfaceChanged");

      applySurface(holder);
    }

    public void surfaceDestroyed(SurfaceHolder holder)
    {
      LogsManager.LogDebug("CGXBenchSession::surfaceDestroyed");

      applySurface(null);
    }
    
}
