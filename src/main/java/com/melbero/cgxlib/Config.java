/*
 * Creates a configuration object held by the native CGXLib library and offers typed getters and
 * setters for its values. create reads a text store, or a JSON store when the format is "json",
 * and for the Base type adjusts it. The adjustments come from a bench results provider (only
 * logged), touchscreen and TV features, a codec override for one device name, and an optional
 * debug settings provider. It then adds the cache directory as store path and passes the
 * serialized store to a native factory; the returned handle is kept in thisC_. Sub-configurations
 * come from native GetExtraC and are cached in extras. The enums are key sets whose Value() is
 * their ordinal.
 */
package com.melbero.cgxlib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Keep;

import com.melbero.logs.LogsManager;

import java.util.HashMap;

import org.json.JSONException;

import util.ConfigStore;
import util.GlUtils;
import util.JsonConfigStore;
import util.TextConfigStore;

public class Config {
    @Keep
    public long thisC_;

    static {
        // Loaded when the class is initialized, so the native methods below are bound before
        // create or any getter can run.
        System.loadLibrary("CGXLib");
    }

    /**
     * Builds an instance with no native handle.
     */
    public Config() {
        thisC_ = 0;
        extras = new HashMap<String, Config>();
    }

    /**
     * Returns null in three cases: a non-null format other than "json", a JSON file that fails to
     * parse, or a native factory result of 0. A null format selects the plain text store.
     */
    public static Config create(Context context, TypeConfig type, String file, String format) {
        ConfigStore configStore = null;
        if(format != null) {
            // compareTo == 0 is an exact, case-sensitive match, so "JSON" is rejected and returns
            // null.
            if(format.compareTo("json") == 0) {
                try {
                    configStore = new JsonConfigStore(file);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        } else {
            configStore = new TextConfigStore(file);
        }

        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // If the model already starts with the manufacturer, ignoring case, only the model is
        // used; otherwise the manufacturer is put in front. For example, manufacturer "acme" with
        // model "Acme X1" gives the model alone, while model "X1" gives the manufacturer followed
        // by " X1".
        String device = model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? GlUtils.capitalize(model) : GlUtils.capitalize(manufacturer) + " " + model;

        // Only the Base type gets the device and debug adjustments; other types go straight to the
        // store path step.
        if(type == TypeConfig.Base) {
            // Log the first bench result whose Result is 0

            Cursor resultsCur = null;
            // Any exception here, including a null cursor or a missing column, is caught and only
            // printed, so creation goes on. This block changes nothing in the store.
            try {
                Uri benchResults = Uri.parse("content://com.melbero.cgxbench.provider/results");
                resultsCur = context.getContentResolver().query(benchResults, null, null, null, null);
                resultsCur.moveToFirst();
                String codecResults = "";
                // Stops at the first row whose Result column is 0 and logs its codec and its width
                // x height @ frequency.
                do {
                    if (resultsCur.getInt(resultsCur.getColumnIndex("Result")) == 0) {
                        codecResults = resultsCur.getString(resultsCur.getColumnIndex("Codec"));
                        LogsManager.LogDebug("Bench result require: " + codecResults + " " + resultsCur.getInt(resultsCur.getColumnIndex("Width")) + "x" + resultsCur.getInt(resultsCur.getColumnIndex("Height")) + "@" + resultsCur.getInt(resultsCur.getColumnIndex("Freq")));
                        break;
                    }
                } while (resultsCur.moveToNext());
            } catch (Exception e)
            {
                e.printStackTrace();
            } finally {
                if (resultsCur != null)
                    resultsCur.close();
            }


            // Disable virtual touch if the device does not have a touchscreen and send that it doesn't
            PackageManager packageManager = context.getPackageManager();
            // Any one of the four touchscreen features counts as having touch.
            boolean hasFeatureTouchScreen = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) ||
                                            packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH) ||
                                            packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT) ||
                                            packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_JAZZHAND);
            // Without touch, both virtual pad keys are turned off and the no-touch flag is set.
            if (!hasFeatureTouchScreen) {
                configStore.setValue("", "display-virtualpad", "off");
                configStore.setValue("", "virtualpad-enable", "off");
                configStore.setValue("", "no-touch-feature", "on");
            }

            // TV devices report that no touch feature is present
            if(packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) || packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK_ONLY)) {
                // Leanback (TV) devices get the no-touch flag even when a touchscreen feature is
                // reported, but their virtual pad keys are left as they are.
                configStore.setValue("", "no-touch-feature", "on");
            }

            // Exact match on the built device name forces the x264 codec; the same name is checked
            // again after native creation.
            if (device.compareTo("Arcadyan BouygtelTV") == 0) {
                configStore.setValue("", "video-codec", "x264");
            }

            // The debug settings provider is optional: a null cursor skips the whole block. Only
            // the first row is read.
            Uri resultSettings = Uri.parse("content://com.melbero.cgxdebug.provider/settings");
            Cursor settingsCur = context.getContentResolver().query(resultSettings, null, null, null, null);
            if (settingsCur != null) {
                settingsCur.moveToFirst();
                // Boolean.parseBoolean accepts only "true", ignoring case, so any other value
                // leaves every debug override unapplied.
                if(Boolean.parseBoolean(settingsCur.getString(settingsCur.getColumnIndex("enable")))) {
                    String res = settingsCur.getString(settingsCur.getColumnIndex("videoStreamType"));
                    // "default" keeps the stored codec. "H264" and "H265", in any case, map to
                    // "x264" and "hevc"; any other value is written unchanged. For example, "h265"
                    // becomes "hevc".
                    if (res.compareTo("default") != 0) {
                        if (res.toUpperCase().compareTo("H264") == 0)
                            res = "x264";
                        else if (res.toUpperCase().compareTo("H265") == 0)
                            res = "hevc";

                        configStore.setValue("", "video-codec", res);
                    }
                    res = settingsCur.getString(settingsCur.getColumnIndex("videoTransport"));
                    if (res.compareTo("default") != 0) {
                        // Only the exact string "TCP" gives "true"; any other non-default value,
                        // such as "UDP" or "tcp", gives "false".
                        configStore.setValue("", "force-video-tcp", res.compareTo("TCP") == 0 ? "true" : "false");
                    }
                    res = settingsCur.getString(settingsCur.getColumnIndex("statistic"));
                    // One statistic flag drives both display-stats and extended-info-in-config.
                    configStore.setValue("", "display-stats", Boolean.parseBoolean(res) ? "true" : "false");
                    configStore.setValue("", "extended-info-in-config", Boolean.parseBoolean(res) ? "true" : "false");
                    res = settingsCur.getString(settingsCur.getColumnIndex("remoteToolsServer"));
                    String res2 = settingsCur.getString(settingsCur.getColumnIndex("remoteToolsServerPort"));
                    // Both server and port must be non-empty. When they are, stats and logs
                    // recording go to the same server and port, at log level "0".
                    if (!res.isEmpty() && !res2.isEmpty()) {
                        configStore.setValue("", "record-stats-server", res);
                        configStore.setValue("", "record-stats-serverport", res2);
                        configStore.setValue("", "record-logs-server", res);
                        configStore.setValue("", "record-logs-serverport", res2);
                        configStore.setValue("", "record-logs-level", "0");
                        configStore.setValue("", "record-stats", "true");
                    }
                    res2 = settingsCur.getString(settingsCur.getColumnIndex("remoteToolsTag"));
                    if (!res.isEmpty())
                        configStore.setValue("", "record-tag", res2);
                }
                settingsCur.close();
            }
        }

        // Applies to every config type; the path ends with "/" so names can be appended directly.
        configStore.setValue("", "sgx_extra_store-path", context.getCacheDir().getAbsolutePath() + "/");

        long cConfig;
        // The exact runtime class picks the factory: a JsonConfigStore uses the JSON parser, and
        // anything else uses the text parser.
        if(configStore.getClass() == JsonConfigStore.class)
            cConfig = JSONCreateConfigC(type,configStore.serialize());
        else
            cConfig = CreateConfigC(type,configStore.serialize());

        // 0 from the native factory means creation failed, and null is returned.
        if(cConfig != 0) {
            Config config = new Config(cConfig);

            if(type == TypeConfig.Base) {
                // Reads the codec the native config settled on, which may come from the file, the
                // device override or the debug settings. For the matching device with x264,
                // skipping frames at the start is switched on.
                String codec = config.GetString(BaseTypeString.VideoDecoder);
                if (device.compareTo("Arcadyan BouygtelTV") == 0 && codec.compareTo("x264") == 0) {
                    config.SetBool(BaseTypeBool.SkipVideoFramesAtBegin, true);
                }
            }

            return config;
        }

        return null;
    }

    /**
     * Cache of native sub-configs, keyed by the key's Value() as a string, with "-" and the suffix
     * appended when a suffix is used.
     */
    public HashMap<String, Config> extras = null;

    /**
     * Wraps an existing native handle, for example one returned by CreateConfigC.
     */
    public Config(long initThisC_) {
        thisC_ = initThisC_;
        extras = new HashMap<String, Config>();
    }

    /**
     * Returns the cached entry if present; otherwise it asks native code with an empty suffix. A
     * null result is not cached, so the next call asks again. For example, BaseTypeExtra.Camera
     * uses key "2".
     */
    public Config getExtra(ExtraKey type) {
        Config extra = extras.get(Integer.toString(type.Value()));
        if(extra == null) {
            extra = GetExtraC(type, "");
            if (extra != null)
                extras.put(Integer.toString(type.Value()), extra);
        }
        return extra;
    }

    /**
     * Cache key is Value, "-", then the suffix. For example, Camera with "front" gives "2-front".
     * Camera with "" gives "2-", which is cached apart from getExtra's "2" even though both pass
     * "" to native code.
     */
    public Config getExtraWithSuffix(ExtraKey type, String suffix) {
        Config extra = extras.get(Integer.toString(type.Value()) + "-" + suffix);
        if(extra == null) {
            extra = GetExtraC(type, suffix);
            if (extra != null)
                extras.put(Integer.toString(type.Value()) + "-" + suffix, extra);
        }
        return extra;
    }

    /**
     * Parses text config data for the given type and returns a native handle, or 0 on failure as
     * checked in create.
     */
    public static native long CreateConfigC(TypeConfig a, String configData);

    public static native long JSONCreateConfigC(TypeConfig a, String configData);


    public final native Config GetExtraC(ExtraKey type, String suffix);

    /**
     * Typed accessors: each key interface limits a getter to keys of the matching value type at
     * compile time.
     */
    public native Integer GetInt(IntKey a);
    public native Integer[] GetIntArray(IntArrayKey a);
    public native Float GetFloat(FloatKey a);

    public native Boolean GetBool(BoolKey a);
    public native String GetString(StringKey a);

    public native void SetBool(BoolKey a, boolean val);
    public native void SetString(StringKey a, String val);
    public native void SetInt(IntKey a, int val);

    /**
     * Chooses which kind of config the native factory builds; only Base triggers the device and
     * debug adjustments in create.
     */
    @Keep
    public enum TypeConfig {
        Base,
        VirtualPad,
        Camera,
        Micro,
        Sensors
    }

    //<editor-fold desc="enum types">

    public interface FloatKey {}
    /**
     * Marker interfaces group keys by value type. Only ExtraKey declares Value(), but every enum
     * below defines it too.
     */
    public interface IntKey {}
    public interface BoolKey {}
    public interface StringKey {}
    public interface IntArrayKey {}
    public interface ExtraKey {
        public int Value();
    }

    /**
     * Value() is the ordinal, used in the extras cache keys, so inserting a constant shifts the
     * value of every later one.
     */
    @Keep
    public enum BaseTypeExtra implements ExtraKey {
        AskCreds,
        VirtualPad,
        Camera,
        Micro,
        Sensors;

        public int Value() {return ordinal();}
    }

    @Keep
    public enum TypeExtra implements ExtraKey {
        ;

        public int Value() {return ordinal();}

    }

    /**
     * Blank lines only group the constants; ordinals keep counting across them. For example,
     * DisplayVirtualpad is 14 and SkipVideoFramesAtBegin is 25.
     */
    @Keep
    public enum BaseTypeBool implements BoolKey {
        VideoUseTCP,
        ForceVideoUseTCP,
        NetworkGameMode,
        NetworkIsWifi,
        FullScreen,
        MouseLocal,
        MouseAbsoluteMode,
        AudioOn,
        AskingCreds,
        DisableWarnings,
        ExitButtonVisible,
        RestoreServerResolution,
        AudioUseUDP,
        RemoteMousePointer,

        DisplayVirtualpad,
        VirtualPadEnabled,

        ExtendInfoInConfig,
        DisplayStats,
        DisplayDecodersStats,
        RecordStats,
        OrientationLandscape,
        OrientationPortrait,
        DisableOpenGLRender,
        NullSurfaceDisableDecode,
        NoTouchFeature,
        SkipVideoFramesAtBegin,
        SendBackEvent;

        public int Value() {return ordinal();}
    }

    @Keep
    public enum TypeBool implements BoolKey {
        ;

        public int Value() {return ordinal();}

    }

    /**
     * The trailing comma before ";" is legal and adds no constant, so DisplayRefreshRate is the
     * only key, with Value 0.
     */
    @Keep
    public enum BaseTypeFloat implements FloatKey {
        DisplayRefreshRate,
        ;

        public int Value() {return ordinal();}

    }

    @Keep
    public enum TypeFloat implements FloatKey {
        ;

        public int Value() {return ordinal();}

    }

    /**
     * Keys for the Base config; RecordStatsMaxSize follows PipelineAudioSize and has ordinal 16.
     */
    @Keep
    public enum BaseTypeInt implements IntKey {
        CapturePort,
        InputPort,
        AudioPort,
        BitRate,
        CaptureRate,
        ConfigPort,
        VideoWidth,
        VideoHeight,
        UDPDiagPort,
        QueryFlags,
        ServerCaptureRate,
        MinGamepad,
        MaxGamepad,
        PipelineNetworkDecoderSize,
        PipelineDecoderDisplaySize,
        PipelineAudioSize,

        RecordStatsMaxSize,
        RecordStatsNbSessions,
        RecordStatsServerPort,
        RecordLogsServerPort,
        RecordLogsLevel,
        ;

        public int Value() {return ordinal();}

    }

    @Keep
    public enum TypeInt implements IntKey {
        ;

        public int Value() {return ordinal();}

    }

    /**
     * String keys for the Base config; VideoDecoder (ordinal 5) is the one create reads back after
     * native creation.
     */
    @Keep
    public enum BaseTypeString implements StringKey {
        Host,
        User,
        Password,
        Domain,
        PadConfig,
        VideoDecoder,
        Device,
        StorePath,
        VirtualPadConfiguration,
        Language,
        RecordStatsPath,
        RecordStatsServer,
        RecordLogsServer,
        RecordLogsTag,
        BenchVideoFile,
        GamepadManualURL
        ;

        public int Value() {return ordinal();}

    }

    @Keep
    public enum TypeString implements StringKey {
        ;

        public int Value() {return ordinal();}

    }

    /**
     * Keys for the Camera, Micro and Sensors configs, each set starting again at ordinal 0.
     */
    @Keep
    public enum CameraTypeInt implements IntKey {
        Port,
        VideoWidth,
        VideoHeight,
        EncoderBitrate,
        FPS,
        NetworkSendBuffer,
        Latency;

        public int Value() {return ordinal();}

    }

    @Keep
    public enum CameraTypeString implements StringKey {
        Host,
        VideoEncoder,
        CameraID;

        public int Value() {return ordinal();}

    }

    @Keep
    public enum MicroTypeInt implements IntKey {
        Port,
        SamplesPerSec,
        NbChannels,
        EncoderBitrate,
        CaptureDivisor,
        NbSockets,
        NetworkSendBuffer,
        VolumeScale,
        PlayerSamplesPerSec,
        PlayerNbChannels,
        PlayerSamplesPerPkt;

        public int Value() {return ordinal();}

    }

    @Keep
    public enum MicroTypeFloat implements FloatKey {
        VolumeDefault,
        VolumeMin,
        VolumeMax;

        public int Value() {return ordinal();}

    }

    @Keep
    public enum MicroTypeString implements StringKey {
        Host,
        Encoder;

        public int Value() {return ordinal();}

    }

    @Keep
    public enum SensorsTypeBool implements BoolKey {
        GPSForceFlags;

        public int Value() {return ordinal();}    }

    @Keep
    public enum SensorsTypeInt implements IntKey {
        Accelerometer,
        MagneticField,
        Orientation,
        LinearAcceleration,
        Gravity,
        Gyroscope,
        GameRotationVector,
        GeomagneticRotationVector,
        RotationVector,
        Proximity,
        Light,
        GPS,
        ;

        public int Value() {return ordinal();}

    }

    /**
     * VirtualGrid takes ordinal 0, so PadD is 1 here, while PadDScale is 0 in VirtualPadTypeFloat.
     * Equal names do not share ordinals across the two enums.
     */
    @Keep
    public enum VirtualPadTypeIntArray implements IntArrayKey {
        VirtualGrid,

        PadD,
        PadL,
        PadR,

        BtA,
        BtB,
        BtX,
        BtY,
        BtL,
        BtR,
        BtLTr,
        BtRTr,
        BtSelect,
        BtStart,
        BtEnter,
        BtEsc,
        BtL3,
        BtR3;

        public int Value() {return ordinal();}

    }

    @Keep
    public enum VirtualPadTypeFloat implements FloatKey {
        PadDScale,
        PadLScale,
        PadRScale,

        BtAScale,
        BtBScale,
        BtXScale,
        BtYScale,
        BtLScale,
        BtRScale,
        BtLTrScale,
        BtRTrScale,
        BtSelectScale,
        BtStartScale,
        BtEnterScale,
        BtEscScale,
        BtL3Scale,
        BtR3Scale;

        public int Value() {return ordinal();}

    }

    @Keep
    public enum VirtualPadTypeBool implements BoolKey {
        Visible;

        public int Value() {return ordinal();}

    }

    //</editor-fold>
}
