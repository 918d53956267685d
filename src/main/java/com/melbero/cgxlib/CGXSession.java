/*
 * Bridges a native streaming session to Android: native code reaches the @Keep fields and
 * callbacks, and each callback reports to the UI by broadcasting an Intent whose action is
 * CALLBACK_ACTION_FILTER and whose "Action" extra is a CallbackAction. The constructor fills the
 * Java fields and then calls the native Constructor. After that, pauseSession and resumeSession
 * stop and restart the camera, microphone, sensors, GPS, GL view and audio focus before calling
 * native Pause or Resume. Layout and surface callbacks keep a letterboxed video surface and its
 * offsets up to date, and handleTouchEvent uses those offsets to turn screen touches into
 * normalised pointer data for the remote input source. release tears everything down and ends with
 * DisconnectC, and finalize calls the native Destructor.
 */
package com.melbero.cgxlib;

import android.Manifest;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.display.DisplayManager;
import android.location.LocationManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import camera.CameraStreamer;
import camera.ConnectThread;
import com.melbero.logs.LogsManager;
import app.dialog.GamepadManualLoader;
import download.DownloadManager2;
import app.gamepad.InputHandler2;
import gamepad.TouchInputHandler;
import app.mic.MicRecorder;
import app.mic.MicStreamer;
import app.sensor.GpsTracker;
import app.sensor.SensorTracker;
import util.AudioFocusManager;
import util.LocalBinder;

import java.text.DecimalFormat;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.Lock;

/**
 * Registered as surface, layout and display listener so that surface changes, root view size
 * changes and refresh rate changes all reach the decoder and the surface sizing code.
 */
public class CGXSession implements SurfaceHolder.Callback, ViewTreeObserver.OnGlobalLayoutListener, IDecoderInfoCom, DisplayManager.DisplayListener {

	/**
	 * Every broadcast sent by this class uses this action, so receivers registered with
	 * actionFilter get all of them.
	 */
	public static final String CALLBACK_ACTION_FILTER = "actioncallbackcgxsession_key";

	// Number of touch pointers sent to the remote side
	private static final int MAX_TOUCH_POINTERS = 5;

	/**
	 * Set in the constructor from the UI mode; UNKNOWN is only the initial value.
	 */
	public enum DeviceType {
		UNKNOWN,
		PHONE,
		TV
	}

	/**
	 * Sent as the serializable "Action" extra; this class itself sends CONNEXION_RESULT_ERROR,
	 * CONNEXION_RESULT_SUCCESS, NETWORK_CUT, QUIT, VIDEO_RESOLUTION_INFO, GRAPH_UPDATE and
	 * DISPLAY_CONFIG.
	 */
	public enum CallbackAction {
		NONE,
		START,
		QUIT,
		CONNEXION_RESULT_ERROR,
		CONNEXION_RESULT_SUCCESS,
		VIDEO_RESOLUTION_INFO,
		VIDEO_RESOLUTION_UPDATE_VIEW,
		VIDEO_STATISTICS,
		DECODER_END,
		AUDIO_STATISTICS,
		UPDATE_CONFIG,
		DISPLAY_CONFIG,
		DISPLAY_KEYBOARD,
		STATISTICS,
		NETWORK_CUT,
		GRAPH_UPDATE
	}

	public static DecimalFormat statsFormat;
	public static IntentFilter actionFilter = null;

	static {
		// Loaded in the static block so the library is present before any native method on an
		// instance can run; statsFormat keeps at most two decimals, e.g. 3.14159 formats as
		// "3.14".
		System.loadLibrary("CGXLib");
		statsFormat = new DecimalFormat("#.##");
		actionFilter = new IntentFilter(CALLBACK_ACTION_FILTER);
	}


	@Keep public long thisC_ = 0;

	public Context context = null;

	public SharedPreferences prefs = null;

	/**
	 * Set true only by SessionConnectSuccess; cleared by SessionConnectError and release.
	 */
	public boolean connected = false;

	public DeviceType deviceType = DeviceType.UNKNOWN;

	public WindowManager windowManager = null;

	@Keep public H26XDecoder videoDecoder_ = null;
	public AudioFocusManager audioFocusManager = null;

	@Keep public long remoteInputsUDPC_ = 0;

	public InputHandler2 inputHandler = null;

	public CameraStreamer cameraStreamer = null;
	public MicStreamer micStreamer = null;
	public SensorTracker sensorTracker = null;
	public GpsTracker gpsTracker = null;

	public GamepadManualLoader gamepadManualLoader = null;

	public SurfaceView surfaceView = null;
	public GLSurfaceView glSurfaceView = null;
	public ArrayBlockingQueue<H26XDecoder.DecodedFrame> frameQueue = null;
	public ArrayBlockingQueue<H26XDecoder.DecodedFrame> spareFrameQueue = null;
	public Lock lock = null;
	public View rootView = null;

	/**
	 * Placeholder sizes until onGlobalLayout and UpdateVideoResolution supply real values.
	 */
	public int surfaceWidth = 1; // Surface size
	public int surfaceHeight = 1;
	public float videoAspectRatio = 1.0f;
	public int screenWidth = 1; // Screen resolution
	public int screenHeight = 1;
	public float screenAspectRatio = 1.0f;
	/**
	 * Half the letterbox margin on each axis; handleTouchEvent subtracts these to map screen
	 * coordinates onto the surface.
	 */
	public int offsetX = 0; // Offset between screen size and surface size
	public int offsetY = 0;

	public String resolutionInfo = "";
	public String decoderStats = ""; // UpdateDecoderStats
	public String audioStats = ""; // updateAudioStats

	@Keep public Config config_;

	public CGXSession(Context context, Config config, Bundle instanceState) {
		this.context = context;
		this.config_ = config;
		// A loader kept under "gamepad-manual-picture" in the saved state is reused, so a new one
		// is built from the configured URL only when none was restored.
		if(instanceState != null) {
			LocalBinder binder = (LocalBinder)instanceState.getBinder("gamepad-manual-picture");
			if(binder != null) {
				gamepadManualLoader = (GamepadManualLoader)binder.getData();
			}
		}
		if(gamepadManualLoader == null) {
			String url = config_.GetString(Config.BaseTypeString.GamepadManualURL);
			if(url != null && !url.isEmpty()) {
				gamepadManualLoader = GamepadManualLoader.create(this.context, url);
			}
		}
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		UiModeManager uiModeManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
		// TV mode is recorded both in deviceType and as the "Device" string in the config; every
		// other mode counts as a phone.
		if(uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
			this.deviceType = DeviceType.TV;
			config.SetString(Config.BaseTypeString.Device, "TV");
		} else {
			this.deviceType = DeviceType.PHONE;
			config.SetString(Config.BaseTypeString.Device, "Phone");
		}

		// Audio focus manager will help to pause / resume audio sessions
		this.audioFocusManager = new AudioFocusManager(context);

		// Helpers are cleared here and only created later, e.g. in startCaptureDevices, so the
		// null checks elsewhere treat them as not started.
		this.remoteInputsUDPC_ = 0;
		this.inputHandler = null;
		this.cameraStreamer = null;
		this.micStreamer = null;
		this.sensorTracker = null;
		// Native construction runs last, once config_, prefs and the other fields are already set.
		Constructor();
	}

	// Native implemented
	public final native void Constructor();
	public final native void Destructor();
	public final native void DisconnectC();
	public final native void Resume();
	public final native void Pause();

	// Native implemented
	public native void Connect();
	public native void RequireVideoIDRFrame();
	public native String StatisticsToStringC();
	public final native void InterruptConnectC();

	@Keep
	public boolean HaveGamepadManual() {
		return this.gamepadManualLoader != null;
	}
	@Keep
	public Bitmap GamepadManual() {
		// Reads the field into a local so a concurrent release that nulls it cannot break the null
		// check; the bitmap is read under the loader's monitor.
		GamepadManualLoader loader = this.gamepadManualLoader;
		if(loader != null) {
			Bitmap manual;
			synchronized(loader) {
				manual = loader.manualBitmap;
			}
			return manual;
		}
		return null;
	}

	@Keep
	public void SessionConnectError(int errorID, String errorMessage) {
		// Clears connected before broadcasting the error code and message as the "ErrorCode" and
		// "Error" extras.
		connected = false;
		Intent intent = new Intent(CALLBACK_ACTION_FILTER);
		intent.putExtra("Action", CallbackAction.CONNEXION_RESULT_ERROR);
		intent.putExtra("ErrorCode", errorID);
		intent.putExtra("Error", errorMessage);
		this.context.sendBroadcast(intent);
	}

	@Keep
	public void SessionConnectSuccess() {
		connected = true;
		Intent intent = new Intent(CALLBACK_ACTION_FILTER);
		intent.putExtra("Action", CallbackAction.CONNEXION_RESULT_SUCCESS);
		this.context.sendBroadcast(intent);
	}

	@Keep
	public void ExitSession(boolean ok) {
		// When ok is false only NETWORK_CUT is broadcast and no capture device is stopped; the
		// full teardown and QUIT happen only when ok is true.
		if(!ok) {
			Intent intent = new Intent(CALLBACK_ACTION_FILTER);
			intent.putExtra("Action", CallbackAction.NETWORK_CUT);
			this.context.sendBroadcast(intent);
			return;
		}
		if(this.cameraStreamer != null) {
			this.cameraStreamer.stop();
			this.cameraStreamer = null;
		}
		if(this.micStreamer != null) {
			// Shutdown order: interrupt the streamer, take its lock, interrupt and join the
			// recorder, interrupt the streamer again, unlock, then join the streamer.
			this.micStreamer.interrupt(); // MicStreamer thread
			// Stop the MicRecorder thread, then wait for the MicStreamer thread
			this.micStreamer.lock.lock();
			MicRecorder recorder = this.micStreamer.recorder;
			if(recorder != null) {
				if(recorder.isAlive()) {
					try {
						recorder.interrupt();
						recorder.join();
					} catch(InterruptedException e) {
						e.printStackTrace();
					}
				}
				this.micStreamer.interrupt();
				this.micStreamer.lock.unlock();
				try {
					this.micStreamer.join();
				} catch(InterruptedException e) {
					e.printStackTrace();
				}
			}
			this.micStreamer = null;
		}

		Intent intent = new Intent(CALLBACK_ACTION_FILTER);
		intent.putExtra("Action", CallbackAction.QUIT);
		this.context.sendBroadcast(intent);
	}

	@Override
	public void UpdateVideoResolution(int width, int height) {
		// For 1920x1080 this gives about 1.778; the new ratio takes effect the next time
		// updateSurfaceSize runs, which is not called here.
		videoAspectRatio = (float)width / (float)height;
		resolutionInfo = "Resolution: " + width + "x" + height;

		Intent intent = new Intent(CALLBACK_ACTION_FILTER);
		intent.putExtra("Action", CallbackAction.VIDEO_RESOLUTION_INFO);
		intent.putExtra("Width", width);
		intent.putExtra("Height", height);
		this.context.sendBroadcast(intent);
	}


	@Override
	public void UpdateDecoderStats(double videoFrameRate, double videoTargetDelay, double videoAvgRefStacked) {
		// Only the average stacked frame count goes into the text; frame rate and target delay are
		// ignored.
		decoderStats = "Video Decoder:" + " AvgFrameStacked: " + statsFormat.format(videoAvgRefStacked);
	}
	@Override
	public void DecoderEnd() {
	}
	public void updateAudioStats(int threadsCount, double avgStackCount) {
		audioStats = "Audio: NbThread: " + threadsCount + " AvgFrameStacked: " + statsFormat.format(avgStackCount);
	}


	@Keep
	public void UpdateGraph(long oneGo, double vBR, long vTS, int vFC, int vDR, int vPL, int vJ, int vRD, int vD, int vQD, int vLWN) {

		// Twelve longs: screen width and height first, then the counters in argument order; vBR is
		// sent separately as the "EventTS" double.
		long[] values = { (long)this.screenWidth, (long)this.screenHeight, oneGo, vTS, (long)vFC, (long)vDR, (long)vPL, (long)vJ, (long)vRD, (long)vD, (long)vQD, (long)vLWN };

		Intent intent = new Intent(CALLBACK_ACTION_FILTER);
		intent.putExtra("Action", CallbackAction.GRAPH_UPDATE);
		intent.putExtra("EventTS", vBR);
		intent.putExtra("Values", values);
		this.context.sendBroadcast(intent);
	}


	public boolean onGenericMotion(MotionEvent event) {
		InputHandler2 handler = this.inputHandler;
		boolean handled = false;
		if(handler == null) {
			return false;
		}
		// Mouse is matched by testing its source bits, but joystick only when the source equals
		// SOURCE_JOYSTICK exactly, so mixed sources fall through and return false.
		if((event.getSource() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
			handled = handler.onMouseEvent(event, this.surfaceWidth, this.surfaceHeight);
		} else if(event.getSource() == InputDevice.SOURCE_JOYSTICK) {
			handled = handler.dispatchGenericMotionEvent(event);
		}
		return handled;
	}

	public Context getContext() {
		return this.context;
	}

	public void startCaptureDevices() {
		// Each device starts only when its permission is granted, the camera and microphone also
		// need their config extra, and only while not already created, so repeated calls do not
		// create duplicates.
		if(ContextCompat.checkSelfPermission(this.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
		   config_.getExtra(Config.BaseTypeExtra.Camera) != null && this.cameraStreamer == null) {
			LogsManager.LogInfo("CGXSession starting video for webcam");
			this.cameraStreamer = new CameraStreamer();
			this.cameraStreamer.setEnabled(prefs.getBoolean("cameraStream", true));
			// Release any previous capture state before binding to this session
			if(this.cameraStreamer.connectThread != null || this.cameraStreamer.cameraDevice != null || this.cameraStreamer.captureThread != null) {
				this.cameraStreamer.stop();
			}
			this.cameraStreamer.session = CGXSession.this;
			this.cameraStreamer.cameraConfig = config_.getExtra(Config.BaseTypeExtra.Camera);
			this.cameraStreamer.connectThread = new ConnectThread(this.cameraStreamer);
		}
		if(ContextCompat.checkSelfPermission(this.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
		   config_.getExtra(Config.BaseTypeExtra.Micro) != null && this.micStreamer == null) {
			LogsManager.LogInfo("CGXSession starting micro for webcam");
			this.micStreamer = new MicStreamer(CGXSession.this, config_.getExtra(Config.BaseTypeExtra.Micro));
			// The chained assignment stores the "microStream" preference (default true) both in
			// the streamer and in enabled, which is then pushed to any recorder it already has.
			boolean enabled = this.micStreamer.recording = prefs.getBoolean("microStream", true);
			MicRecorder recorder = this.micStreamer.recorder;
			if(recorder != null) {
				recorder.setRecording(enabled);
			}
			this.micStreamer.start();
		}
		if(ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
		   this.gpsTracker == null) {
			this.gpsTracker = new GpsTracker(CGXSession.this);
		}
	}

	public int getAudioSessionId() {
		return this.audioFocusManager.sessionId;
	}

	/**
	 * Stops helpers in turn: loader downloads, sensor tracker, decoder thread, display listener,
	 * input, audio focus. Then it clears config_ and disconnects natively. The decoder is nulled
	 * before config_, so a later applySurface returns at its first check instead of reading the
	 * null config.
	 */
	public void release() {
		this.connected = false;
		if(this.gamepadManualLoader != null) {
			DownloadManager2 downloadManager = gamepadManualLoader.loader;
			for(int i = 0; i < downloadManager.threads.size(); ++i) {
				downloadManager.threads.get(i).interrupt();
			}
			downloadManager.threads.clear();
			this.gamepadManualLoader = null;
		}
		SensorTracker tracker = this.sensorTracker;
		if(tracker != null) {
			// Runs under the tracker's monitor so pause and resume, which use the same monitor,
			// never see half-unregistered sensors.
			synchronized(tracker) {
				tracker.interrupt();
				try {
					tracker.join();
				} catch(InterruptedException e) {
				}
				for(SensorTracker.SensorState entry : tracker.sensorStates) {
					Sensor sensor = entry.sensor;
					if(sensor != null && entry.registered) {
						tracker.sensorManager.unregisterListener(tracker, sensor);
						entry.registered = false;
						// After release each unregistered entry is marked as not registered and
						// its delay is reset to Integer.MAX_VALUE.
						entry.delayUs = Integer.MAX_VALUE;
					}
				}
				tracker.session = null;
			}
			this.sensorTracker = null;
		}
		if(this.videoDecoder_ != null) {
			this.videoDecoder_.interrupt();
			try {
				this.videoDecoder_.join();
			} catch(InterruptedException e) {
				e.printStackTrace();
			}
			this.videoDecoder_ = null;
		}
		DisplayManager mngr = (DisplayManager)CGXSession.this.context.getSystemService(Context.DISPLAY_SERVICE);
		mngr.unregisterDisplayListener(this);
		this.windowManager = null;
		if(this.inputHandler != null) {
			this.inputHandler.inputManager.unregisterInputDeviceListener(this.inputHandler);
			this.inputHandler.inputSource.Stop();
			this.inputHandler = null;
		}
		if(this.audioFocusManager != null) {
			this.audioFocusManager.abandonFocus();
		}
		this.config_= null;
		DisconnectC();
	}

	public void sendDisplayConfig() {
		Intent intent = new Intent(CALLBACK_ACTION_FILTER);
		intent.putExtra("Action", CallbackAction.DISPLAY_CONFIG);
		this.context.sendBroadcast(intent);
	}


	@Override
	public void finalize() {
		try {
			LogsManager.LogDebug("CGXSession::finalize");
			Destructor();
			super.finalize();
		} catch(Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at run time, so the original throwable is thrown as is; the
		// RuntimeException return type only lets callers write "throw sneakyThrow(...)".
		throw (T) thrown;
	}

	public void pauseSession() {
		if(this.cameraStreamer != null && this.cameraStreamer.captureThread != null) {
			this.cameraStreamer.captureThread.stopRepeating();
		}

		if(this.micStreamer != null && this.micStreamer.recorder != null) {
			this.micStreamer.recorder.audioRecord.stop();
		}

		SensorTracker tracker = this.sensorTracker;
		if(tracker != null) {
			synchronized(tracker) {
				// Listeners are removed but the registered flags stay true, so resumeSession
				// registers the same sensors again with their saved delayUs.
				for(SensorTracker.SensorState entry : tracker.sensorStates) {
					Sensor sensor = entry.sensor;
					if(sensor != null && entry.registered) {
						tracker.sensorManager.unregisterListener(tracker, sensor);
					}
				}
			}
		}

		GpsTracker gps = this.gpsTracker;
		if(gps != null) {
			synchronized(gps) {
				LocationManager locationManager = gps.locationManager;
				if(locationManager != null) {
					locationManager.removeUpdates(gps);
				}
			}
		}

		if(this.videoDecoder_ != null) {
			this.videoDecoder_.decodeFrames();
		}
		if(this.glSurfaceView != null) {
			this.glSurfaceView.onPause();
		}

		if(this.audioFocusManager != null) {
			this.audioFocusManager.abandonFocus();
		}

		// Native Pause runs after every Java-side device has been stopped.
		Pause();
	}

	public void resumeSession() {
		if(this.cameraStreamer != null && this.cameraStreamer.captureThread != null) {
			this.cameraStreamer.captureThread.startRepeating(null);
		}

		// The microphone restarts only if its recorder is still flagged as recording, so a mic
		// turned off by the user stays off.
		if(this.micStreamer != null && this.micStreamer.recorder != null && this.micStreamer.recorder.recording) {
			this.micStreamer.recorder.audioRecord.startRecording();
		}

		SensorTracker tracker = this.sensorTracker;
		if(tracker != null) {
			synchronized(tracker) {
				for(SensorTracker.SensorState entry : tracker.sensorStates) {
					Sensor sensor = entry.sensor;
					if(sensor != null && entry.registered) {
						tracker.sensorManager.registerListener(tracker, sensor, entry.delayUs);
					}
				}
			}
		}

		GpsTracker gps = this.gpsTracker;
		if(gps != null) {
			synchronized(gps) {
				int updateInterval = gps.updateInterval;
				// GPS updates resume only for a positive interval, with a minimum distance of 0 so
				// every interval delivers a fix.
				if(updateInterval > 0) {
					LocationManager locationManager = gps.locationManager;
					if(locationManager != null) {
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateInterval, 0.0f, gps);
					}
				}
			}
		}

		if(this.videoDecoder_ != null) {
			this.videoDecoder_.releaseResources();
		}
		if(this.glSurfaceView != null) {
			this.glSurfaceView.onResume();
		}

		if(this.audioFocusManager != null) {
			this.audioFocusManager.requestFocus();
		}

		Resume();
	}



	@Override
	public void onDisplayAdded(int i) {
		LogsManager.LogDebug("onDisplayAdded " + i);
	}

	@Override
	public void onDisplayRemoved(int i) {
		LogsManager.LogDebug("onDisplayRemoved " + i);
	}

	@Override
	public void onDisplayChanged(int i) {
		LogsManager.LogDebug("onDisplayChanged " + i);
		// Display id 0 is the default display; only its refresh rate changes are forwarded to the
		// decoder.
		if(i == 0) {
			float rate = this.windowManager.getDefaultDisplay().getRefreshRate();
			LogsManager.LogDebug("Display render rate = " + rate);
			if(this.videoDecoder_ != null) {
				this.videoDecoder_.setRenderRate(rate);
			}
		}
	}

	@Override
	public void onGlobalLayout() {
		int width = this.rootView.getWidth();
		int height = this.rootView.getHeight();
		// Recomputes only when the root view size actually changed, so layout passes that keep the
		// same size skip setFixedSize.
		if(width != this.screenWidth || height != this.screenHeight) {
			this.screenWidth = width;
			this.screenHeight = height;
			this.screenAspectRatio = (float)width / height;
			LogsManager.LogDebug("Screen size: " + this.screenWidth + "x" + this.screenHeight + " : " + this.screenAspectRatio);
			updateSurfaceSize();
		}
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// surfaceCreated does nothing, so the decoder first gets the surface on the surfaceChanged
		// call that follows creation.
		applySurface(holder.getSurface());
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// A destroyed surface is passed as null so the decoder stops drawing to it and gets a
		// render rate of 0.
		applySurface((Surface)null);
	}

	public void applySurface(Surface surface) {
		if(this.videoDecoder_ == null)
			return;

		// Boxed Float because the configured refresh rate may be absent (null); it stays 0 when
		// the surface is null.
		Float fpsFRate = 0.0f;
		if(surface != null) {
			// Match the surface frame rate to the server capture rate
			float fpsSRate = (float)(int)config_.GetInt(Config.BaseTypeInt.ServerCaptureRate);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				LogsManager.LogDebug("Surface set frame rate to " + fpsSRate);
				surface.setFrameRate(fpsSRate, Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE);
			}
			// Configured display refresh rate, or the default display's rate
			fpsFRate = config_.GetFloat(Config.BaseTypeFloat.DisplayRefreshRate);
			if(fpsFRate == null) {
				fpsFRate = this.windowManager.getDefaultDisplay().getRefreshRate();
			}
		}
		LogsManager.LogDebug("Display refresh rate is " + fpsFRate);
		H26XDecoder decoder = this.videoDecoder_;
		float refreshRate = fpsFRate;
		// Surface and render rate are swapped under the decoder's surfaceLock so the decoder sees
		// them change together.
		decoder.surfaceLock.lock();
		decoder.surface = surface;
		decoder.setRenderRate(refreshRate);
		decoder.surfaceLock.unlock();
	}

	public void updateSurfaceSize() {

		// Update surface view
		this.surfaceWidth = this.screenWidth;
		this.surfaceHeight = this.screenHeight;
		// Example: screen 2400x1080 (ratio 2.22) with 16:9 video (1.778) takes the else branch:
		// width 1080*1.778 = 1920, offsetX (2400-1920)/2 = 240, offsetY 0. A 1080x2400 screen
		// (0.45) instead gives height 1080/1.778 = 607 and offsetY 896.
		if(this.videoAspectRatio >= this.screenAspectRatio) {
			// Adjust height
			this.surfaceHeight = (int)((float)this.screenWidth / this.videoAspectRatio);
		} else {
			// Adjust width
			this.surfaceWidth = (int)((float)this.screenHeight * this.videoAspectRatio);
		}
		this.offsetX = (this.screenWidth - this.surfaceWidth) / 2;
		this.offsetY = (this.screenHeight - this.surfaceHeight) / 2;

		// glSurfaceView must be non-null here; the GL view gets the size when visible, otherwise
		// the plain SurfaceView does.
		SurfaceView visibleView = (this.glSurfaceView.getVisibility() == View.VISIBLE? this.glSurfaceView: this.surfaceView);
		visibleView.getHolder().setFixedSize(this.surfaceWidth, this.surfaceHeight);
	}

	public boolean handleTouchEvent(final MotionEvent event) {
		InputHandler2 handler = this.inputHandler;
		if(handler == null) {
			return false;
		}

		boolean handled = false;
		// The shift is undone before returning, so callers get the event back with its original
		// coordinates.
		event.offsetLocation(-(float) offsetX, -(float) offsetY); // Translate coordinates to surface view
		if((event.getSource() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
			handled = handler.onMouseEvent(event, this.surfaceWidth, this.surfaceHeight);
		} else if((event.getSource() & InputDevice.SOURCE_TOUCHSCREEN) == InputDevice.SOURCE_TOUCHSCREEN) {
			View overlayView = handler.view;
			// An overlay view on the handler gets the event first; only when it does not consume
			// it are touch pointers sent, which requires the handler to be a TouchInputHandler.
			if(overlayView == null || !overlayView.dispatchTouchEvent(event)) {
				handled = sendTouchEvent((TouchInputHandler)handler, event, this.surfaceWidth, this.surfaceHeight);
			} else {
				handled = true;
			}
		}
		event.offsetLocation((float) offsetX, (float) offsetY); // Revert back coordinates
		return handled;
	}

	// Updates the pointer states from the event and sends them; returns false for unknown actions
	private boolean sendTouchEvent(TouchInputHandler handler, MotionEvent event, float width, float height) {
		int actionIndex = event.getActionIndex();
		int pointerId = event.getPointerId(actionIndex);
		float x = event.getX(actionIndex);
		float y = event.getY(actionIndex);

		for(int i = 0; i < MAX_TOUCH_POINTERS; ++i) {
			// Before applying this event, every slot whose state is 0 is set to 4.
			if(handler.touchData[i * 3] == 0.0f) {
				handler.touchData[i * 3] = 4.0f;
			}
		}

		switch(event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				// Pointer ids from 5 up are ignored; coordinates are divided by the surface size
				// and clamped, e.g. x 960 on a 1920-wide surface becomes 0.5.
				if(pointerId < MAX_TOUCH_POINTERS) {
					setTouchPointer(handler.touchData, pointerId, 2.0f, x / width, y / height);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				if(pointerId < MAX_TOUCH_POINTERS) {
					// Resetting the counter on release means the loop below leaves it at 1 for
					// this event.
					handler.touchCounters[pointerId] = 0;
					setTouchPointer(handler.touchData, pointerId, 0.0f, x / width, y / height);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Move updates every pointer in the event by index, up to the first five, each
				// with state 1.
				for(int i = 0; i < Math.min(event.getPointerCount(), MAX_TOUCH_POINTERS); ++i) {
					int movedPointerId = event.getPointerId(i);
					if(movedPointerId < MAX_TOUCH_POINTERS) {
						setTouchPointer(handler.touchData, movedPointerId, 1.0f, event.getX(i) / width, event.getY(i) / height);
					}
				}
				break;
			default:
				LogsManager.LogDebug("Unknown touch action: " + event.getActionMasked() + " on " + event.getActionIndex());
				return false;
		}

		// Pack a per-pointer counter (capped at 15) above the 4 state bits
		for(int i = 0; i < MAX_TOUCH_POINTERS; ++i) {
			int[] counters = handler.touchCounters;
			if(counters[i] < 15) {
				counters[i]++;
			}
			float[] touchData = handler.touchData;
			touchData[i * 3] = (0xf & (int)touchData[i * 3]) + (counters[i] << 4);
		}
		// All five slots are sent every time (15 floats), including idle ones.
		handler.inputSource.SendTouchEvent(handler.touchData, MAX_TOUCH_POINTERS);
		return true;
	}

	private static void setTouchPointer(float[] touchData, int pointerId, float state, float x, float y) {
		// Each pointer owns three consecutive floats: state, then x, then y.
		int index = pointerId * 3;
		touchData[index] = state;
		touchData[index + 1] = clampToUnit(x);
		touchData[index + 2] = clampToUnit(y);
	}

	private static float clampToUnit(float value) {
		// Keeps normalised coordinates inside 0 to 1 when a touch lands in the letterbox margin.
		if(value < 0.0f) {
			return 0.0f;
		}
		if(value > 1.0f) {
			return 1.0f;
		}
		return value;
	}

}
