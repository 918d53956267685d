/*
 * Background thread that feeds frames from a VideoStreamReader into a MediaCodec decoder that
 * renders to a Surface. reader and surface must be set before start(); run() paces input at the
 * reader's frame rate, rebuilds the decoder whenever readHeader reports a header, and drains ready
 * output on every pass. The volatile counters let other threads read the rate and queue depth
 * during or after the run.
 */
package app.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.view.Surface;

import com.melbero.logs.LogsManager;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public class VideoDecoderThread extends Thread {
    public VideoStreamReader reader = null;
    public volatile long queueDepthSum = 0;
    public volatile long frameCount = 0;
    public volatile long startTime = 0;
    public volatile long endTime = 0;
    public Surface surface = null;

    public int getFrameRate() {
        
        // endTime is 0 until run() finishes, so the rate is measured up to now; elapsed is in
        // whole seconds, e.g. 2500 ms and 75 frames give 75 / 2 = 37, and under one second gives
        // 0.
        long et = (endTime == 0) ? (SystemClock.elapsedRealtime()) : endTime;
        long elapased = (et - startTime) / 1000;
        
        LogsManager.LogDebug("Elapsed time = " + elapased + " out= " + frameCount);
        
        return (elapased != 0)?(int)(frameCount / elapased): 0;
    }

    public float getAverageQueueDepth() {
        // The sum is cast to float before division, so a sum of 7 over 2 frames gives 3.5. 255 is
        // returned while no frame has been decoded.
        return (frameCount != 0)?((float)queueDepthSum / frameCount):255;
    }

    @Override
    public void run() {
        LogsManager.LogDebug("VideoPlayer start " + this);
        
        MediaCodec decoder = null;
        ByteBuffer csd_0 = ByteBuffer.allocateDirect(256);
        ByteBuffer csd_1 = ByteBuffer.allocateDirect(256);
        ByteBuffer csd_2 = ByteBuffer.allocateDirect(256);
        // Milliseconds between input frames, e.g. 30 fps gives 33; frameRate must not be 0, since
        // this division runs outside the try, and above 1000 the result is 0, which feeds a frame
        // on every pass.
        long frameTime = 1000 / reader.frameRate;
        long lastFrameTime = -1;
        long lastDrawnTime = 0;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        LinkedList<Long> inputTimes = new LinkedList<Long>();
        
        frameCount = 0;
        startTime = SystemClock.elapsedRealtime();
        
        try {
            while (!Thread.interrupted()) {
                long currentTime = SystemClock.elapsedRealtime();
                if (frameTime == 0 || currentTime > lastFrameTime) {
                    lastFrameTime = currentTime + frameTime;
                    
                    // True only when the next index entry is a header; the index must begin with
                    // one, or decoder is still null below and the exception ends the loop.
                    if (reader.readHeader()) {
                        if (decoder != null) {
                            decoder.release();
                            decoder = null;
                        }
                        decoder = MediaCodec.createDecoderByType(reader.mimeType);

                        MediaFormat format = MediaFormat.createVideoFormat(reader.mimeType, reader.width, reader.height);
                        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                            format.setInteger(MediaFormat.KEY_LOW_LATENCY, 1);
                        }
                        format.setString("playgiga", "yes");
                        
                        if (reader.hasHeader) {
                            reader.parser.GetParameters(csd_0,csd_1,csd_2);
                        }
                        
                        // A buffer counts as filled only when the parser has moved its limit below
                        // the 256-byte capacity; three filled buffers are joined into one csd-0,
                        // two go to csd-0 and csd-1, otherwise no codec data is set.
                        if (csd_0.limit() != csd_0.capacity() && csd_1.limit() != csd_1.capacity()) {
                            if (csd_2.limit() != csd_2.capacity()) {
                                int size = csd_0.limit() + csd_1.limit() + csd_2.limit();
                                ByteBuffer csd_0_buffer = ByteBuffer.allocate(size);
                                csd_0_buffer.put(csd_0).put(csd_1).put(csd_2);
                                csd_0_buffer.position(0);
                                csd_0_buffer.limit(size);
                                format.setByteBuffer("csd-0", csd_0_buffer);
                            }
                            else {
                                format.setByteBuffer("csd-0", csd_0);
                                format.setByteBuffer("csd-1", csd_1);
                            }
                        }
                        decoder.configure(format, surface, null, 0);
                        decoder.start();
                    }
                    
                    final int TIMEOUT_USEC = 1;
                    // With no free input buffer within 1 µs the frame is not read and waits for
                    // the next slot, because lastFrameTime was already advanced.
                    int inputBufIndex = decoder.dequeueInputBuffer(TIMEOUT_USEC);
                    
                    if (inputBufIndex >= 0) {
                        ByteBuffer inputBuf = decoder.getInputBuffer(inputBufIndex);
                        int inputSize = reader.readFrame(inputBuf);
                        decoder.queueInputBuffer(inputBufIndex, 0, inputSize, currentTime, 0);
                        inputTimes.offer(currentTime);
                    }
                }
                
                
                if (decoder != null) {
                    while (true) {
                        final int TIMEOUT_USEC = 1;
                        
                        int decoderStatus = decoder.dequeueOutputBuffer(info, TIMEOUT_USEC);
                        
                        if (decoderStatus >= 0) {
                            long now = SystemClock.elapsedRealtime();
                            final long interval = 15;
                            // Frames decoded within 15 ms of the last drawn one are released
                            // unrendered, e.g. after drawing at 100 ms an output at 110 is dropped
                            // and one at 116 is shown.
                            boolean outputDone = (now > (lastDrawnTime + interval));
                            if (outputDone) lastDrawnTime = now;
                            decoder.releaseOutputBuffer(decoderStatus, outputDone);

                            // accumulate the queue depth used for the average
                            queueDepthSum += inputTimes.size();
                            frameCount++;

                            //  this is slightly inaccurate because we only consider the time
                            //     a frame is put in the input of the decoder vs. the timestamp
                            //     in the output of the decoder.  There is an undetermined
                            //     amount of time that the data is in the decoder.
                            Long inputTime;
                            // Removes input times up to and including the first one not older than
                            // this output, e.g. [100,133,166] with output time 133 leaves [166];
                            // both sides use the millisecond clock queued above.
                            while ((inputTime = inputTimes.poll()) != null && inputTime < info.presentationTimeUs) {
                            }
                           
                        }
                        
                        // Other negative statuses, such as a format change, dequeue again; only an
                        // empty output queue ends the drain.
                        if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
        endTime = SystemClock.elapsedRealtime();
        
        if (decoder != null) {
            decoder.release();
        }
        LogsManager.LogDebug("VideoPlayer done " + this);
    }
}
