/*
 * Decodes AAC on two threads that share one MediaCodec. The outer thread creates and starts the
 * decoder, then starts an inner SoundPlayer thread that drains output buffers into an AudioTrack's
 * timing while the outer loop holds input buffers and tracks statistics. SoundPlayer also owns
 * audio focus: focus losses stop the track and a gain plays it again, and Pause/Resume act on the
 * same track and focus from other threads. The decoder is stopped only after the player thread has
 * been joined, because the player keeps calling dequeueOutputBuffer on it.
 */
package com.melbero.cgxlib;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.Keep;

import com.melbero.logs.LogsManager;

import java.io.IOException;
import java.nio.ByteBuffer;

@Keep
public class AudioDecoderThreadedAAC extends Thread {

    public CGXSession cgxSession_;
    /**
     * An inner class, so it reads the enclosing instance's cgxSession_ and decoder_.
     */
    public class SoundPlayer extends Thread implements AudioManager.OnAudioFocusChangeListener {

        public AudioTrack track = null;
        /**
         * Starts true but is overwritten by the requestFocus call in the constructor.
         */
        public boolean hasFocus = true;
        public AudioFocusRequest focusRequest = null;

        /**
         * Written by the player thread and read each pass by the decoder thread.
         */
        public double played = 0;

        /**
         * On API 26 and above, a focus request with delayed gain is built; older versions use the
         * listener form. Focus is requested at construction, before any thread starts.
         */
        public SoundPlayer() {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
                audioAttributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
                audioAttributesBuilder.setUsage(AudioAttributes.USAGE_GAME);

                AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
                builder.setAcceptsDelayedFocusGain(true);
                builder.setAudioAttributes(audioAttributesBuilder.build());
                builder.setOnAudioFocusChangeListener(this);
                builder.setWillPauseWhenDucked(false);
                focusRequest = builder.build();
            }
            requestFocus();
        }

        /**
         * hasFocus becomes false only when the abandon call is granted, so a true return means
         * focus may still be held.
         */
        public boolean abandonFocus() {
            AudioManager am = (AudioManager) cgxSession_.context.getSystemService(Context.AUDIO_SERVICE);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                hasFocus = am.abandonAudioFocusRequest(focusRequest) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            else
                hasFocus = am.abandonAudioFocus(this) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            return hasFocus;
        }

        /**
         * Returns true only on an immediate grant. A delayed grant counts as false, and the later
         * gain arrives through onAudioFocusChange.
         */
        public boolean requestFocus() {
            AudioManager am = (AudioManager) cgxSession_.context.getSystemService(Context.AUDIO_SERVICE);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                hasFocus = am.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            else
                hasFocus = am.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            return hasFocus;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            LogsManager.LogDebug("AACThreadedDecoderPlayer onAudioFocusChange " + focusChange);
            // All three loss kinds stop the track the same way. The null checks cover callbacks
            // that arrive before run() creates the track or after it is released.
            switch(focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    hasFocus = false;
                    if(track != null)
                        track.stop();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    hasFocus = false;
                    if(track != null)
                        track.stop();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    hasFocus = false;
                    if(track != null)
                        track.stop();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    hasFocus = true;
                    if(track != null)
                        track.play();
                    break;
            }
        }

        @Override
        public void run() {
            // OR-ing the mono and stereo masks yields the stereo mask, because the mono mask is
            // the front-left bit that stereo already includes.
            track = new AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    44100,
                    (AudioFormat.CHANNEL_OUT_MONO | AudioFormat.CHANNEL_OUT_STEREO),
                    AudioFormat.ENCODING_PCM_16BIT,
                    32,
                    AudioTrack.MODE_STREAM
            );
            LogsManager.LogDebug("AACThreadedDecoderPlayer audioFocus status = " + hasFocus);
            // Without focus, the track waits for an AUDIOFOCUS_GAIN callback to start playing.
            if(hasFocus)
                track.play();
            // This array comes from the deprecated getOutputBuffers and is refreshed when
            // INFO_OUTPUT_BUFFERS_CHANGED arrives.
            ByteBuffer[] buffers = decoder_.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int numberOfSkip = 0;
            while (!isInterrupted()) {
                int index = decoder_.dequeueOutputBuffer(info, 2);
                if (index >= 0) {
                    if (info.size != 0) {
                        // numberOfSkip alternates 0 and 1, and a buffer is windowed only on phase
                        // 0 while the track is playing.
                        if(track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING  && numberOfSkip == 0) {
                            // Only every second frame is prepared
                            buffers[index].limit(info.offset + info.size);
                            buffers[index].position(info.offset);
                        }
                    }
                    decoder_.releaseOutputBuffer(index, false);
                    if (numberOfSkip == 0) {
                        // Advances on every phase-0 release, empty buffers included, so after 10
                        // releases played is 5.
                        played += 1;
                    }
                    numberOfSkip = (numberOfSkip+1)%2;
                } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    buffers = decoder_.getOutputBuffers();
                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    LogsManager.LogDebug("AACThreadedDecoderPlayer warning change in audio data format in the middle of the stream !!! " + decoder_.getOutputFormat());
                }
            }
            // Nulling the track makes Pause, Resume and the focus callbacks skip it after release.
            abandonFocus();
            track.stop();
            track.release();
            track = null;
        }

    }

    /**
     * Created in the constructor, so Pause and Resume can reach it before Start. Its track stays
     * null until the player thread runs.
     */
    public SoundPlayer soundPlayer_ = null;

    public AudioDecoderThreadedAAC(CGXSession cgxSession) {
        cgxSession_ = cgxSession;
        soundPlayer_ = new SoundPlayer();
    }

    public void Start() {
        start();
    }

    /**
     * Stops the track only if run() has created it, then gives up focus.
     */
    public void Pause() {
        if(soundPlayer_.track != null) {
            soundPlayer_.track.stop();
        }
        soundPlayer_.abandonFocus();
    }
    public void Resume() {
        // Plays only on an immediate grant. A delayed grant is left to the focus callback.
        if(soundPlayer_.requestFocus()) {
            if(soundPlayer_.track != null)
                soundPlayer_.track.play();
        }
    }

    public void Stop() {
        // The outer run() then interrupts and joins the player before releasing the decoder.
        interrupt();
        try {
            join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned in run() before soundPlayer_.start(), so the player thread is guaranteed to see it.
     */
    public MediaCodec decoder_ = null;

    @Override
    public void run() {
        final String mime = "audio/mp4a-latm";
        int sampleRate = 44100;
        int channelCount = 2;
        byte[] decodeHeader={};
        ByteBuffer decodeDescription = ByteBuffer.wrap(decodeHeader);
        final MediaFormat Format = MediaFormat.createAudioFormat(mime, sampleRate, channelCount);
        Format.setByteBuffer("", decodeDescription);
        try {
            decoder_ = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            e.printStackTrace();
            LogsManager.LogError("AACThreadedDecoderPlayer fatal error, audio decoder initialisation fail, exiting sound thread");
            return;
        }
        decoder_.configure(Format, null, null, 0);
        decoder_.start();

        decoder_.getInputBuffers();

        int inIndex = -1;

        long SoundMeasureTimer = System.currentTimeMillis();

        soundPlayer_.start();

        while (!isInterrupted()) {
            if (inIndex == -1) {
                // A zero timeout returns at once. Once an index is held, it stays held for the
                // rest of the loop.
                inIndex = decoder_.dequeueInputBuffer(0);
            }

            Frames+=1;
            // played is cumulative and never reset. Over three passes with played at 10, 10 and
            // 11, FrameOffset is -31 and Frames is 3.
            FrameOffset-=soundPlayer_.played;
            if (System.currentTimeMillis() - SoundMeasureTimer > 10000) {

                if (Frames == 0) {FrameOffset = -1; Frames=1;}

                // For the example above, this reports about -10.33 under source code 2 and then
                // starts a new window.
                cgxSession_.updateAudioStats(2, FrameOffset/Frames);
                SoundMeasureTimer = System.currentTimeMillis();
                FrameOffset = 0;
                Frames = 0;
            }
        } // while loop
        // The player must finish before the decoder is stopped and released, because it still
        // dequeues from it.
        soundPlayer_.interrupt();
        try {
            soundPlayer_.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        decoder_.stop();
        decoder_.release();
    }


    // Managing audio player
    private native int GetDataForAudioDecoder(byte[] data, int s);
    private native void SetDataForAudioPlayer(ByteBuffer data);

    /**
     * Touched only by the outer decoder thread.
     */
    private double FrameOffset = 0.0;
    private double Frames = 0;

}
