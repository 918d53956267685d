package com.melbero.cgxlib.mic;

import androidx.annotation.Keep;

import util.AudioSource;

public class EncoderBCG729 implements AudioSource {

    public AudioSource next;
    // this pointer used in C++
    @Keep
    public long thisC_;

    // load library
    static {
        // Loaded at class init, before any native method of this class can run.
        System.loadLibrary("CGXLib");
    }

    @Override
    public boolean matches(AudioSource source) {
        next = source;
        return true;
    }

    @Override
    public void flush() {
        // Native finishing runs before the downstream flush.
        FinishC();
        if (next != null) {
            next.flush();
        }
    }

    @Override
    public boolean feed(java.nio.ByteBuffer data) {

        ProcessDataInternal(data);

        // only the first 10 bytes are forwarded, then the buffer is restored
        data.position(0);
        // The caller's limit is saved so the buffer is left unchanged once next has read the 10
        // bytes.
        int remaining = data.limit();
        data.limit(10);
        // The result of next is passed back to the caller.
        boolean res =  next.feed(data);
        data.position(0);
        data.limit(remaining);

        return res;
    }

    @Override
    public void reset() {
        next.reset();
    }

    // processor in C
    public final native void ProcessDataInternal(java.nio.ByteBuffer data);

    // finish encoding
    public native void FinishC();
}
