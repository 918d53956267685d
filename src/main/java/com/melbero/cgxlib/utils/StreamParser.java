/*
 * Java handle for a native H.264 or H.265 stream parser. The constructor creates the native object
 * for the given type, kept in thisC_, native calls parse frames and fill SPS and PPS buffers, and
 * finalize releases it. The static block loads the library at class initialization, before any
 * native call.
 */
package com.melbero.cgxlib.utils;

import androidx.annotation.Keep;

public class StreamParser {

    // pointer to the native object
    @Keep
    public long thisC_ = 0;

    @Keep
    public enum H26XType {
        MIN_VALUE,
        H264,
        H265,
        MAX_VALUE,
    }

    // basic initialization
    @Keep
    public StreamParser(H26XType h26XType) {
        Constructor(h26XType);
    }

    // destructor in C
    public final native void Destructor();
    public final native void Constructor(H26XType h26XType);
    @Keep
    public native int ParseFrame(byte data[], int dataSize);
    @Keep
    public native int GetParameters(java.nio.ByteBuffer dataBuffer, java.nio.ByteBuffer spsBuffer, java.nio.ByteBuffer ppsBuffer);
    @Keep
    public native void SetFramerate(int fps);

    // load library
    static {
        System.loadLibrary("CGXLib");
    }

    @Override
    public void finalize() throws Throwable {
        Destructor();
        super.finalize();
    }
}
