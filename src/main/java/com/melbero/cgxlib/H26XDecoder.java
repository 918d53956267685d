/*
 * Base for video decoder threads tied to a native handle. The constructor stores the handle, calls
 * InitJNI, reads the server frame rate, the null-surface flag and the codec from a Config, maps
 * the codec to a MIME type, and starts the thread. setSurface swaps the output surface and
 * recomputes the render interval under surfaceLock. CreateDecoder, kept for native callers, always
 * builds a MediaCodecDecoder.
 */
package com.melbero.cgxlib;

import app.dialog.MediaCodecDecoder;

import android.view.Surface;

import androidx.annotation.Keep;

import com.melbero.logs.LogsManager;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class H26XDecoder extends Thread {
    @Keep
    public long thisC_;
    public native boolean Closed();
    public final native void InitJNI();
    public IDecoderInfoCom infoCallback = null;

    public H26XDecoder(long cValue, Config config, IDecoderInfoCom infoCom) {
        thisC_ = cValue;
        InitJNI();
        infoCallback = infoCom;

        // ServerCaptureRate is an int widened to float. A rate of 0 falls back to 60, giving an
        // interval of 1000000 / 60 = 16666 millionths of a second.
        float fps = config.GetInt(Config.BaseTypeInt.ServerCaptureRate);
        defaultInterval = 1000000 / ((int)(fps == 0 ? 60 : fps));
        nullSurfaceDisableDecode = config.GetBool(Config.BaseTypeBool.NullSurfaceDisableDecode);

        renderInterval = defaultInterval;

        surface = null;
        surfaceLock = new ReentrantLock();

        String baseCodec = config.GetString(Config.BaseTypeString.VideoDecoder);
        switch (baseCodec) {
            case "x264":
                codecMime = "video/avc";
                break;
            case "hevc":
                codecMime = "video/hevc";
                break;
            default:
                codecMime = "video/none";
        }
        LogsManager.LogDebug("Video codec set to " + codecMime);
        this.start();
    }

    public void setSurface(final Surface inputSurface, float refreshRate) {
        // Holding surfaceLock makes the surface and the render interval change together for any
        // reader that takes the same lock.
        surfaceLock.lock();
        surface = inputSurface;
        setRenderRate(refreshRate);
        surfaceLock.unlock();
    }

    /**
     * A refreshRate of 0 keeps the server interval. A display faster than the server gives a
     * shorter interval, which is replaced by 1. For example, with a server at 60 (16666), a 120
     * display gives 8333 and becomes 1, while a 30 display keeps 33333.
     */
    public void setRenderRate(float refreshRate) {
        LogsManager.LogDebug("Render should be set to " + refreshRate);
        renderInterval = defaultInterval;
        if(refreshRate != 0) {
            renderInterval = 1000000 / (int) refreshRate;

            if (renderInterval < defaultInterval)
                renderInterval = 1;
        }
        LogsManager.LogDebug("Render rate set to " + (1000000 / renderInterval));
    }

    public abstract void decodeFrames();

    public native int GetRawFrame(long id, H26XFrame hFrame);

    public native void UpdateStats(long id, long dId, double iStartTime, long startTime, int n2d, int waited, int d2gf, int d2rf, int getTime, int network_jitter, int decoding_time, int decoded_networkFrameNumber);


    public abstract void releaseResources();

    @Keep public static H26XDecoder CreateDecoder(long cValue, Config config, IDecoderInfoCom infoCom) {
        return new MediaCodecDecoder(cValue, config, infoCom);
    }

    /**
     * Guards surface; setSurface takes it for each change.
     */
    public Lock surfaceLock = null;
    public Surface surface = null;
    public String codecMime = "";
    /**
     * Minimum time between renders in millionths of a second; 1 effectively means no pacing.
     */
    public long renderInterval = 0;
    public long defaultInterval = 0;
    public boolean nullSurfaceDisableDecode = true;


    @Keep
    public class DecodedFrameInfo {
        public int format = 0;
        public int width = 0;
        public int height = 0;
        public int uvFormat = 0;
        public int uvOffset = 0;
        public int uvWidth = 0;
        public int uvHeight = 0;
    }

    @Keep
    public class DecodedFrame {
        public ByteBuffer data = null;
        public int idBuffer = -1;
        public DecodedFrameInfo decodedFrameInfo = null;
        public VideoStatistics statistics = new VideoStatistics();
    }

    /**
     * Encoded frame passed to GetRawFrame with a frame id; sps, pps and vps hold codec parameter
     * sets when present.
     */
    @Keep
    public class H26XFrame {
        public ByteBuffer frameData = null;
        public long id = -1;
        public int size = 0;
        public boolean frameFlags = false;
        public int width = 0;
        public int height = 0;
        public boolean idr = false;
        public VideoStatistics statistics = new VideoStatistics();
        public ByteBuffer sps = null;
        public ByteBuffer pps = null;
        public ByteBuffer vps = null;
    }
}
