/*
 * Receiver for a test run's results. QosSpeedTest calls beginDataReport and endDataReort around a
 * run, and UdpPingImpl calls processResult, exceptionResult and recoverResult with the slices
 * concerned.
 */
package com.huawei.expspeed.biz;

import com.huawei.expspeed.model.SliceData;

import java.util.List;

public abstract class ReportDataCallBack {

    public abstract void beginDataReport(int accFlag, String ip);

    public abstract void processResult(int accFlag, String ip, List<SliceData> slices);

    public abstract void exceptionResult(int accFlag, String ip, int cost_time, List<SliceData> exceptionSlices);

    public abstract void recoverResult(int accFlag, String ip, int cost_time, List<SliceData> recoverSlices);

    public abstract void endDataReort(int accFlag, String ip, List<SliceData> totalSlices);
}
