/*
 * Decodes audio through a native decoder as one stage of an AudioSource chain. matches stores the
 * downstream stage, and feed decodes each buffer into one reused output buffer and passes it on.
 * flush and reset go straight downstream. The native object lives from the constructor until
 * finalize.
 */
package com.melbero.cgxlib.mic;

import androidx.annotation.Keep;

import util.AudioSource;

import java.nio.ByteBuffer;

public class DecoderOpus implements AudioSource {

    // this pointer used in C++
    @Keep
    public long thisC_ = 0;
    public java.nio.ByteBuffer outputBuffer = null;
    public AudioSource next = null;

    public DecoderOpus(int _sampleRate, int _channels, int _frameSize) {
        Constructor(_sampleRate, _channels, _frameSize);
        // Holds one frame of 16-bit samples, e.g. 960 samples × 2 channels × 2 bytes = 3840 bytes.
        // It is direct so native code can write into it.
        outputBuffer = ByteBuffer.allocateDirect(_frameSize * _channels * Short.BYTES);
    }

    @Override
    public boolean matches(AudioSource source) {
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
    public boolean feed(java.nio.ByteBuffer input) {
        outputBuffer.position(0);
        Decoder(input, outputBuffer);
        outputBuffer.position(0);
        // forward decoded data
        next.feed(outputBuffer);
        return true;
    }

    @Override
    public void reset() {
        next.reset();
    }

    // constructor in C
    public final native void Constructor(int _sampleRate, int _channels, int _frameSize);

    // destructor in C
    public final native void Destructor();

    // processor in C
    public final native void Decoder(java.nio.ByteBuffer input, java.nio.ByteBuffer output);

    @Override
    public void finalize() {
        Destructor();
    }
}
