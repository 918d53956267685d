package com.huawei.expspeed.model;

/**
 * One slice of the speed test: when it was taken and its ping samples, in milliseconds.
 */
public class SliceData {
    private final long sliceDateStartTime;
    private final long[] sliceData;

    public SliceData(long sliceDateStartTime, long[] sliceData) {
        this.sliceDateStartTime = sliceDateStartTime;
        // the caller reuses its array for the next slice
        this.sliceData = sliceData.clone();
    }

    public long getSliceDateStartTime() {
        return sliceDateStartTime;
    }

    public long[] getSliceData() {
        return sliceData;
    }
}
