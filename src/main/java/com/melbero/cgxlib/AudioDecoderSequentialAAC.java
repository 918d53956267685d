/*
 * Runs one thread that pulls AAC frames from native code, decodes them with a MediaCodec set up
 * for audio/mp4a-latm at 44100 Hz stereo, and hands each decoded PCM buffer back to native code.
 * Start() launches run(), and Stop() interrupts it and waits for it to finish. The codec is
 * created, used and released only on this thread. Roughly every 10 seconds, the average backlog of
 * queued frames is sent to the session under source code 1.
 */
package com.melbero.cgxlib;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.Keep;

import com.melbero.logs.LogsManager;

import java.io.IOException;
import java.nio.ByteBuffer;

@Keep
public class AudioDecoderSequentialAAC extends Thread {

    @Keep
    public long thisC_;
    public CGXSession cgxSession_;

    public AudioDecoderSequentialAAC(long thisC, CGXSession cgxSession) {
        this.thisC_ = thisC;
        this.cgxSession_ = cgxSession;
    }

    public void Start() {start();}

    /**
     * Blocks until run() sees the interrupt and releases the codec. If the caller is interrupted
     * while waiting, the exception is printed and Stop returns early.
     */
    public void Stop() {
        interrupt();
        try {
            join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        LogsManager.LogDebug("AACSequentialDecoderPlayer thread start");
        final String mime = "audio/mp4a-latm";
        int sampleRate = 44100;
        int channelCount = 2;
        byte[] decodeHeader={};
        ByteBuffer decodeDescription = ByteBuffer.wrap(decodeHeader);
        final MediaFormat Format = MediaFormat.createAudioFormat(mime, sampleRate, channelCount);
        Format.setByteBuffer("", decodeDescription);
        MediaCodec codec_;
        try {
            codec_ = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            e.printStackTrace();
            LogsManager.LogError("AACSequentialDecoderPlayer fatal error, audio decoder initialisation fail, exiting sound thread");
            return;
        }
        codec_.configure(Format, null, null, 0);
        codec_.start();

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        // -1 means nothing is held. A frame or input buffer obtained on one pass is kept until
        // both are present, so neither is dropped.
        int inSize = -1;
        int inIndex = -1;
        byte[] inAACFrame = new byte[16*1024];

        long NumSounds = 0;
        long NumBuffers = 0;
        long SoundMeasureTimer = System.currentTimeMillis();
        double BufferOffSum = 0;
        double BufferOffCount = 0;
        while (!isInterrupted()) {
            if (inSize == -1) {
                // A result of -1 leaves inSize unset; any other result is taken as the frame
                // length in inAACFrame.
                inSize = GetDataForAudioDecoder(inAACFrame, 80000);
            }
            if (inIndex == -1) {
                // Waits 1 microsecond and returns -1 when no input buffer is free, which matches
                // the sentinel.
                inIndex = codec_.dequeueInputBuffer(1);
            }

            // The first 9 bytes of each frame are skipped
            if (inSize != -1 && inIndex != -1) {
                ByteBuffer inAudioUnit = codec_.getInputBuffer(inIndex);
                // inSize must be at least 9. For a 300-byte frame, bytes 9 through 299 (291 bytes)
                // are copied.
                inAudioUnit.put(inAACFrame, 9, inSize-9);
                // The presentation time is the running frame count 0, 1, 2, and so on, not
                // microseconds.
                codec_.queueInputBuffer(inIndex, 0, inSize-9, (long) NumSounds, 0);
                NumSounds++;
                inSize = -1;
                inIndex = -1;
            }

            for (;;) {
                int outIndex = codec_.dequeueOutputBuffer(info, 1);

                if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) { break; }
                else if (outIndex >= 0) {
                    if (info.size != 0) {
                        ByteBuffer outAudio8 = codec_.getOutputBuffer(outIndex);
                        // The limit is set before the position so that the position is always
                        // within the limit. With offset 0 and size 4096, exactly 4096 bytes are
                        // readable.
                        outAudio8.limit(info.offset + info.size);
                        outAudio8.position(info.offset);
                        SetDataForAudioPlayer(outAudio8);
                    }
                    codec_.releaseOutputBuffer(outIndex, false);
                    // Counts every released buffer, empty ones included.
                    NumBuffers++;
                } else if (outIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    codec_.getOutputBuffers();
                } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    LogsManager.LogDebug("AACSequentialDecoderPlayer warning change in data format in the middle of the stream !!! " + codec_.getOutputFormat());
                }
            }

            BufferOffCount++;
            // Equals NumSounds minus NumBuffers, the frames queued but not yet matched. With 120
            // queued and 118 released, this pass adds 2.
            BufferOffSum += (NumSounds-1) - (NumBuffers-1);
            if (System.currentTimeMillis() - SoundMeasureTimer > 10000) {
                if (BufferOffCount == 0) {BufferOffSum = -1; BufferOffCount = 1;}
                // Reports the average backlog per pass, then starts a new window.
                cgxSession_.updateAudioStats(1, BufferOffSum/BufferOffCount);
                SoundMeasureTimer = System.currentTimeMillis();
                BufferOffSum = 0;
                BufferOffCount = 0;
            }

        } // while loop

        codec_.stop();
        codec_.release();
        LogsManager.LogDebug("AACSequentialDecoderPlayer thread exit");
    }

    // Managing audio player
    private native int GetDataForAudioDecoder(byte[] data, int s);
    private native void SetDataForAudioPlayer(ByteBuffer data);

}
