/*
 * Streams 16-bit PCM from native code to an AudioTrack on its own thread. The track is built in
 * the constructor on the session's audio session id. Through PlaybackControl, the session's focus
 * manager can call Play and Stop, and the thread registers with that manager only while its loop
 * runs.
 */
package com.melbero.cgxlib;

import app.dialog.PlaybackControl;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import androidx.annotation.Keep;

@Keep
public class AudioPlayer extends Thread implements PlaybackControl {

    @Keep
    public long thisC_;
    public AudioTrack player_= null;

    public CGXSession cgxSession_;

    public AudioPlayer(long thisC, CGXSession cgxSession, int sampleRate, int audioChannels) {
        thisC_ = thisC;
        cgxSession_ = cgxSession;
        // An audioChannels value of 1 gives mono; any other value gives stereo.
        player_ = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRate,
                audioChannels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT,
                32,
                AudioTrack.MODE_STREAM,
                cgxSession_.getAudioSessionId()
        );

    }
    @Override
    public void Play() {
        // The null check covers calls after run() has released the track and cleared player_.
        if(player_ != null)
            player_.play();
    }

    @Override
    public void Stop() {
        if(player_ != null)
            player_.stop();
    }

    @Override
    public void run() {

        // Playing sound loop:

        int size_sound_chunk = 384000;
        // This one buffer is reused on every pass.
        byte[] dataTransfer = new byte[size_sound_chunk];
        cgxSession_.audioFocusManager.addPlayer(this);
        while (!isInterrupted()) {

            int numBytes;
            // Fetches audio data from the native library.
            int LOOP_TIME_MS = 2000;
            // While the track is not playing, fetched bytes are discarded rather than queued.
            numBytes = GetDataForAudioPlayer(dataTransfer, LOOP_TIME_MS);

            // Only write to the player while it is playing
            if (numBytes > 0 && player_.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
                player_.write(dataTransfer, 0, numBytes);

        }
        player_.stop();

        player_.release();
        player_ = null;
        // The player is removed from the focus manager only after its track is stopped and
        // released.
        cgxSession_.audioFocusManager.removePlayer(this);
    }

    private native int GetDataForAudioPlayer(byte[] data, int s);

    /**
     * Requires player_ to be non-null, that is, before run() has finished.
     */
    public void PlayBuffer(int numBytes, byte[] dataTransfer) {
        player_.write(dataTransfer, 0, numBytes);
    }

}
