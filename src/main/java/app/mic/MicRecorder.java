package app.mic;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.melbero.logs.LogsManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import util.AudioSource;

/**
 * Thread that captures 16-bit PCM and pushes each frame of frameSamples shorts to sink.
 */
public class MicRecorder extends Thread
{
    public MicRecorder(int samplerate, int channels)
    {
        this.sink = null;
        this.gain = 1.0f;
        audioRecord = null;
        samples = null;
        frameSize = -1;
        recording = false;

        sampleRate = samplerate;
        channelConfig = channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        // One hundredth of a second of samples per read. For example, 48000 Hz gives 480 samples.
        frameSamples = sampleRate / 100;
        sink = null;
        int minimumSpace = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        LogsManager.LogInfo("Min recorder buffer size = " + minimumSpace);

        // From Android N the unprocessed source is used to get raw mic input. Older versions fall
        // back to the plain mic source.
        int microphoneAudioSource = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? MediaRecorder.AudioSource.UNPROCESSED : MediaRecorder.AudioSource.MIC;
        LogsManager.LogInfo("microphone audioSource= " + microphoneAudioSource);

        audioRecord = new AudioRecord(microphoneAudioSource, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, minimumSpace);

        // A test read at construction stores how many samples one read returns in frameSize.
        // Recording then stops until setRecording or run starts it.
        audioRecord.startRecording();
        samples = new short[frameSamples];
        frameSize = audioRecord.read(samples, 0, frameSamples);
        LogsManager.LogInfo("Microphone frame size is " + frameSize);
        audioRecord.stop();
    }

    public void setRecording(boolean rec)
    {
        // Repeated values are ignored, so start and stop are called only on an actual change.
        if (recording == rec)
            return;
        recording = rec;
        if (recording) {
            if (recording)
                audioRecord.startRecording();
        } else {
            audioRecord.stop();
        }
    }

    @Override
    public void run()
    {
        LogsManager.LogInfo("Start recorder");
        if (recording) {
            audioRecord.startRecording();
        }
        ByteBuffer frame = ByteBuffer.allocateDirect(frameSamples * 2);  // a short = 2 bytes
        while (!isInterrupted()) {
            int read = audioRecord.read(samples, 0, frameSamples);
            // A negative result is an error code. It is logged and the read is retried.
            if (read < 0) {
                LogsManager.LogInfo("" + read);
                continue;
            }
            if (gain != 1.0f) {
                for (int i = 0; i < read; ++i) {
                    // The product is clamped to the short range before narrowing. For example,
                    // 20000 × 2 = 40000 becomes 32767.
                    samples[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, samples[i] * gain));
                }
            }
            frame.clear();
            // The short view writes through to frame without moving frame's own position, so sink
            // sees the full frame from position 0.
            frame.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samples);
            // A false return ends capture. stop, release and sink.flush follow.
            if (!sink.feed(frame)) {
                LogsManager.LogInfo("Exception in network sending");
                break;
            }
            // Called after every frame so the chain can advance, for example to the next network
            // socket.
            sink.reset();
        }
        audioRecord.stop();
        audioRecord.release();
        sink.flush();
        LogsManager.LogInfo("Stop recorder");
    }

    public AudioSource sink;
    public float gain;
    public AudioRecord audioRecord;
    public short[] samples;
    public int frameSize;
    public boolean recording;
    public final int sampleRate;
    public final int channelConfig;
    public final int frameSamples;
}
