package app.mic;

import com.melbero.cgxlib.CGXSession;
import com.melbero.cgxlib.Config;
import com.melbero.cgxlib.mic.DecoderOpus;
import com.melbero.cgxlib.mic.EncoderBCG729;
import com.melbero.cgxlib.mic.EncoderOpus;
import com.melbero.logs.LogsManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import util.AudioSource;

/**
 * Builds the send chain recorder → encoder → network and the receive chain network → Opus decoder
 * → player, then runs the receive loop on this thread.
 */
public class MicStreamer extends Thread
{
    public MicStreamer(CGXSession sess, Config conf)
    {
        session = null;
        config = null;
        recorder = null;
        lock = null;
        recording = false;

        setName("Mic.Streamer");
        session = sess;
        config = conf;
        lock = new ReentrantLock();
    }

    @Override
    public void run()
    {
        Class<? extends AudioSource> targetEncoder;
        try {
            LogsManager.LogInfo("Mic.Streamer start");
            Thread.sleep(0);

            // An unknown encoder name ends the thread before any socket is opened.
            switch (config.GetString(Config.MicroTypeString.Encoder)) {
                case "bcg729":
                    targetEncoder = EncoderBCG729.class;
                    break;
                case "opus":
                    targetEncoder = EncoderOpus.class;
                    break;
                case "aac":
                    targetEncoder = AacEncoder.class;
                    break;
                default:
                    return;
            }

            /**
             * Generation of the sound sending chain
             */
            NetworkStreamer micNet = new NetworkStreamer(config);
            // Handshake with a null sink, because nothing sits downstream of the network sender.
            if (!micNet.matches(null)) {
                LogsManager.LogInfo("Mic.Streamer stop");
                return;
            }

            AudioSource micEnc = null;

            // The encoder class needs a public constructor taking exactly the config's runtime
            // class.
            Constructor<? extends  AudioSource> constructor = targetEncoder.getConstructor(config.getClass());
            micEnc = (AudioSource) constructor.newInstance(config);
            micEnc.matches(micNet);


            recorder = new MicRecorder(config.GetInt(Config.MicroTypeInt.SamplesPerSec),
                                                config.GetInt(Config.MicroTypeInt.NbChannels));
            // A recording flag set before this point is applied to the new recorder.
            recorder.setRecording(recording);

            recorder.sink = micEnc;
            recorder.start();


            /**
             * Generation of the sound receiving chain
             */
            PcmPlayer micPlay = new PcmPlayer(session, 16000, 1);
            micPlay.matches(null);

            DecoderOpus decOpus = new DecoderOpus(16000, 1, 160);
            decOpus.next = micPlay;

            // Blocks this thread until it is interrupted or the receive stream fails.
            micNet.startReceiving(this, decOpus);
            /**
             * If no sound comes from network we simply wait for sending thread
             */
            recorder.join();
            // Cleared under the lock so other holders of the lock see either the running recorder
            // or null.
            lock.lock();
            recorder = null;
            lock.unlock();

            LogsManager.LogInfo("Mic.Streamer stop");

        } catch (InterruptedException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            LogsManager.LogInfo("Mic.Streamer exception");
            e.printStackTrace();
        }
    }

    public CGXSession session = null;
    public Config config = null;
    public MicRecorder recorder = null;
    public Lock lock = null;
    public boolean recording = false;
}
