/*
 * Contract for a timed ping, per-slice analysis reported through a callback, and a reset of that
 * analysis.
 */
package com.huawei.expspeed.biz;

import com.huawei.expspeed.model.SliceData;

import java.util.List;

public interface IPing {
    void handleSliceData(int accFlag, String ip, List<SliceData> sliceData, int pointPos, ReportDataCallBack dataCallBack);

    long ping(String ip, int port, String msg);

    void resetStatus();
}
