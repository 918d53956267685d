/*
 * Declares native entry points only; the constructor passes its info buffer straight to the native
 * Constructor.
 */
package com.melbero.cgxlib.utils;

import java.nio.ByteBuffer;

public class AudioDesc {
    public AudioDesc(java.nio.ByteBuffer info) {
        Constructor(info);
    }

    public static native boolean InfoGenerate(int start, int length, String type, java.nio.ByteBuffer result);

    public static native int InfosSize();

    public final native void Constructor(java.nio.ByteBuffer info);
}
