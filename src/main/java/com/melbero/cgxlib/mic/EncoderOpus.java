package com.melbero.cgxlib.mic;

import androidx.annotation.Keep;

import util.AudioSource;

public class EncoderOpus implements AudioSource {

    public AudioSource next;
    // this reference that is kept in java side but need to update
    // from c side (long type size always same)
    @Keep
    public long thisC_;

    // load library
    static {
        // Loaded at class init, before any native method of this class can run.
        System.loadLibrary("CGXLib");
    }

    @Override
    public boolean matches(AudioSource source) {
        // Stores the source as the downstream target and always accepts.
        next = source;
        return true;
    }

    @Override
    public void flush() {
        if (next != null) {
            next.flush();
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Native side is released first, then the normal finalize chain runs.
        Destructor();
        super.finalize();
    }

    @Override
    public boolean feed(java.nio.ByteBuffer data) {

        ProcessDataInternal(data);
        // forward encoded data
        return next.feed(data);
    }

    @Override
    public void reset() {
        next.reset();
    }


    public final native void Destructor();
    // processor in C
    public final native void ProcessDataInternal(java.nio.ByteBuffer data);
}
