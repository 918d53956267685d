package app.mic;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.dialog.PlaybackControl;

import com.melbero.cgxlib.CGXSession;

import java.nio.ByteBuffer;

public class PcmPlayer implements PlaybackControl, util.AudioSource
{
    public PcmPlayer(CGXSession sess, int rate, int channels)
    {
        session = sess;
        next = null;
        track = null;

        // One channel gives mono and any other count gives stereo. The track uses stream mode with
        // a 32-byte buffer and takes the session's d() value as its audio session id.
        track = new AudioTrack(AudioManager.STREAM_MUSIC, rate, channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 32, AudioTrack.MODE_STREAM, session.getAudioSessionId());
    }

    @Override
    public void Play()
    {
        if (track != null) {
            track.play();
        }
    }

    @Override
    public void Stop()
    {
        if (track != null) {
            track.stop();
        }
    }

    @Override
    public boolean matches(util.AudioSource source)
    {
        // Keeps the downstream source and registers this player with session.f. flush removes that
        // registration.
        next = source;
        session.audioFocusManager.addPlayer(this);
        return true;
    }

    @Override
    public void flush()
    {
        if (next != null)
            next.flush();
        session.audioFocusManager.removePlayer(this);
        // After this the track is null. Play and Stop skip it, but feed must not be called after
        // flush.
        track.release();
        track = null;
    }

    @Override
    public boolean feed(ByteBuffer buffer)
    {
        // Writes limit() bytes from the start of the backing array and ignores position. The
        // buffer must be array-backed, because direct buffers have no array().
        track.write(buffer.array(), 0, buffer.limit());
        if (next != null)
            next.feed(buffer);
        return true;
    }

    @Override
    public void reset()
    {
        if (next != null)
            next.reset();
    }


    public CGXSession session;
    public AudioTrack track;
    public util.AudioSource next;
}
