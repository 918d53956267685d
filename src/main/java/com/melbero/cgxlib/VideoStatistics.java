/*
 * Plain per-frame record of timestamps, timings and size that travels with frames through the
 * video pipeline.
 */
package com.melbero.cgxlib;

import androidx.annotation.Keep;

@Keep
public class VideoStatistics {
    public long id = 0;
    public double eventTimestamp = 0;
    public long startTimestamp = 0;
    public int networkTimestamp = 0;
    public int availableTimestamp = 0;
    public int decoderGetTimestamp = 0;
    public int decoderForDisplayTimestamp = 0;
    public int displayGetTimestamp = 0;
    public int networkJitter = 0;
    public int decodeTime = 0;
    public long idTimestamp = 0;
    public long postDecoderTimestamp = 0;
    public int size;

    public VideoStatistics() {}

    /**
     * Copies every field except idTimestamp and postDecoderTimestamp, which start again at 0 in
     * the copy.
     */
    public VideoStatistics(VideoStatistics copyOf) {
        id = copyOf.id;
        eventTimestamp = copyOf.eventTimestamp;
        startTimestamp = copyOf.startTimestamp;
        networkTimestamp = copyOf.networkTimestamp;
        availableTimestamp = copyOf.availableTimestamp;
        decoderGetTimestamp = copyOf.decoderGetTimestamp;
        decoderForDisplayTimestamp = copyOf.decoderForDisplayTimestamp;
        displayGetTimestamp = copyOf.displayGetTimestamp;
        networkJitter = copyOf.networkJitter;
        decodeTime = copyOf.decodeTime;
        idTimestamp = 0;
        postDecoderTimestamp = 0;
        size = copyOf.size;
    }
}
