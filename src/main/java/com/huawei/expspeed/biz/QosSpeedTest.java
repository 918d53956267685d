/*
 * Measures round-trip time to one host with two pool-thread loops per run. One loop pings at a
 * fixed interval and groups every five results into a slice; the other picks up new slices and
 * hands each to the IPing implementation for analysis and callbacks. Every fifth ping also updates
 * a shared latency record. start and stop only change a flag and a generation counter under the
 * object lock; a run ends once both loops see the change, and the last loop to exit starts a new
 * run if start was called in the meantime.
 */
package com.huawei.expspeed.biz;

import com.huawei.datareport.ReportConst;
import com.huawei.eturboutils.ThreadPool;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.speed.PingUtil;
import com.huawei.expspeed.ExpSdk;
import com.huawei.expspeed.model.SliceData;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class QosSpeedTest {
    private static final String TAG = QosSpeedTest.class.getSimpleName();

    private final int SLICE_DATA_LENGTH = 5;

    private long pingIntervalTime = 1000;

    private String ip;

    private int port;

    private volatile boolean pingFlag = false;

    // Changed by every stop, so loops of an earlier run exit even if pingFlag is set again.
    private volatile int generation = 0;

    /**
     * Generation captured when the current run began; both loops continue only while it still
     * equals generation.
     */
    private volatile int runGeneration = 0;

    // Loops of the current run that have not yet exited, guarded by this.
    private int activeLoops = 0;

    /**
     * Slices of the current run in arrival order. The ping loop writes them and the slice loop
     * reads them, hence a synchronized list.
     */
    private final List<SliceData> sliceList = new Vector<>();

    private int accFlag;

    private ReportDataCallBack pingCallBack;

    private IPing pingImpl;

    public QosSpeedTest(String ip, int port, IPing pingImpl, int accFlag, ReportDataCallBack pingCallBack) {
        this.ip = ip;
        this.port = port;
        this.pingCallBack = pingCallBack;
        this.accFlag = accFlag;
        this.pingImpl = pingImpl;
    }

    /**
     * Averages only the samples below the ping timeout. For example, 50, 70, 60 and two timeouts
     * give 180 / 3 = 60. If every sample timed out, the timeout itself is returned, and a null or
     * empty array gives 0.
     */
    private static int countAvgRtt(long[] sliceArr) {
        long[] sums = new long[]{0, 0};
        if (sliceArr == null || sliceArr.length <= 0) {
            return 0;
        }
        for (long arr : sliceArr) {
            if (arr < PingUtil.pingTimeOut) {
                sums[0] += arr;
                sums[1] += 1;
            }
        }
        if (sums[1] == 0) {
            return PingUtil.pingTimeOut;
        }
        return (int) (sums[0] / sums[1]);
    }

    private void pingTask() {
        long[] sliceArr = new long[]{0, 0, 0, 0, 0};
        int count = 0;
        while (pingFlag && runGeneration == generation) {
            long ping_start_time = System.currentTimeMillis();
            // The five-slot array is reused as a ring, so at every fifth ping it holds exactly the
            // last five results.
            sliceArr[count % SLICE_DATA_LENGTH] = pingImpl.ping(ip, port, PingUtil.getMessageContent(1));
            count++;
            if (count % SLICE_DATA_LENGTH == 0 && count > 0) {
                SliceData sliceData = new SliceData(new Date().getTime(), sliceArr);
                sliceList.add(sliceData);
                savePingResult(sliceArr);
            } else if (count == Integer.MAX_VALUE) {
                count = 0;
            }

            long ping_cost_time = System.currentTimeMillis() - ping_start_time;
            // Sleeping only for the rest of the interval keeps one ping per interval. For example,
            // a 1000 ms interval and a 300 ms ping give a 700 ms sleep; a ping slower than the
            // interval is followed at once by the next.
            long remains_time = pingIntervalTime - ping_cost_time;
            if (remains_time > 0) {
                try {
                    Thread.sleep(remains_time);
                } catch (InterruptedException e) {
                    LogUtils.printException("game exp pingTask InterruptedException");
                }
            }
        }
    }

    private void savePingResult(long[] sliceArr) {
        // Nothing is recorded until ReportConst.globalContext is set.
        if (ReportConst.globalContext == null) {
            LogUtils.debugMgSpeed("savePingResult", "PingRecord not start");
            return;
        }
        LogUtils.debugMgSpeed("savePingResult", "accFlag:" + accFlag + "  save Ping sliceArr:" + Arrays.toString(sliceArr));
        int avgRtt = countAvgRtt(sliceArr);

        // Mode 1 combines its own average with ReportConst.NetworkLatency, which the other mode
        // writes below. While that value is still -1, the average is used for both arguments.
        if (accFlag == 1) {//取上行延时
            int loss = ReportConst.NetworkLatency;
            if (loss == -1) {
                loss = PingUtil.getDelayUpValue(avgRtt, avgRtt);
                ExpSdk.updateRecord(avgRtt, loss);
            } else {
                loss = PingUtil.getDelayUpValue(avgRtt, loss);
                ExpSdk.updateRecord(ReportConst.NetworkLatency, loss);
            }
        } else {//取总延时
            ReportConst.NetworkLatency = avgRtt;
        }
    }

    private void sliceDataTask() {
        // Each run starts from an empty slice list and from fresh analysis state in the IPing
        // implementation.
        sliceList.clear();
        pingImpl.resetStatus();
        int lastProcessPoint = 0;
        while (pingFlag && runGeneration == generation) {
            // The size is captured once, so slices appended during this pass wait for the next
            // poll. lastProcessPoint then marks how many slices have been handled, so each index
            // is passed on exactly once and in order.
            int pointPos = sliceList.size();
            if (pointPos > lastProcessPoint) {
                for (int i = lastProcessPoint; i < pointPos; i++) {
                    //轮询处理数据
                    LogUtils.debugMgSpeed(TAG, "切片单元：" + sliceList.get(i).getSliceData()[0] + " " +
                            sliceList.get(i).getSliceData()[1] + " " +
                            sliceList.get(i).getSliceData()[2] + " " +
                            sliceList.get(i).getSliceData()[3] + " " +
                            sliceList.get(i).getSliceData()[4]);

                    pingImpl.handleSliceData(accFlag, ip, sliceList, i, pingCallBack);
                }
                lastProcessPoint = pointPos;
            }
            try {
                Thread.sleep(pingIntervalTime * 1);
            } catch (InterruptedException e) {
                LogUtils.printException("sliceDataTask InterruptedException");
            }
        }
    }

    private void startPing() {
        // Called only with the object lock held and activeLoops already set to 2. It fixes the
        // interval for this run and tags both loops with the current generation.
        pingIntervalTime = PingUtil.pingTestInterval;
        runGeneration = generation;
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    pingCallBack.beginDataReport(accFlag, ip);

                    pingTask();
                } finally {
                    loopExited();
                }
            }
        });
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    sliceDataTask();
                    // Runs after the slice loop ends and receives the full list of the run's
                    // slices.
                    pingCallBack.endDataReort(accFlag, ip, sliceList);
                } finally {
                    loopExited();
                }
            }
        });
    }

    /**
     * Each loop calls this once when it ends, even after an exception. If the second loop ends
     * while pingFlag is true again, because start was called during the stop, a new run begins at
     * once.
     */
    private synchronized void loopExited() {
        activeLoops--;
        if (activeLoops == 0 && pingFlag) {
            activeLoops = 2;
            startPing();
        }
    }


    public void start() {
        synchronized (this) {
            if (!pingFlag) {
                pingFlag = true;
                // While loops of a stopped run are still winding down, nothing is started here;
                // the last of them restarts the test through loopExited.
                if (activeLoops == 0) {
                    activeLoops = 2;
                    startPing();
                }
            }
        }
    }

    public void stop() {
        synchronized (this) {
            pingFlag = false;
            // Bumping the generation ends the current loops even if start sets pingFlag again
            // before they check it.
            generation++;
        }
    }
}
