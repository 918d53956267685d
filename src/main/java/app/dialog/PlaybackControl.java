package app.dialog;

/** An audio player that the audio focus manager can start and stop. */
public interface PlaybackControl {
    void Play();

    void Stop();
}
