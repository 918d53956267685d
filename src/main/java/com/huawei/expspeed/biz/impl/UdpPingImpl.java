/*
 * Times one UDP request and reply per ping, and classifies each five-ping slice as poor or not to
 * drive a small state machine of callbacks. Entering the poor state reports an exception at once.
 * While the state lasts, further exception reports follow windows that grow from 6 to 12 and then
 * stay at 24 slices, and two good slices in a row report recovery and reset the state. Every
 * twelfth slice also triggers a quality report covering the previous twelve. The state is kept in
 * volatile fields and is reset at the start of each run through resetStatus.
 */
package com.huawei.expspeed.biz.impl;

import android.util.Log;

import com.huawei.eturboutils.speed.PingUtil;
import com.huawei.expspeed.biz.IPing;
import com.huawei.expspeed.biz.ReportDataCallBack;
import com.huawei.expspeed.model.SliceData;
import com.huawei.expspeed.utils.SpeedKeyHelper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UdpPingImpl implements IPing {

    private static final String UTF = "UTF-8";

    private static final String TAG = UdpPingImpl.class.getSimpleName();

    /**
     * Threshold in milliseconds above which a ping result counts as high delay.
     */
    private static final long DEPLAY_TIME = 200;

    private volatile boolean lastPoorSliceFlag = false;

    private volatile int ab_event_timer = 5;

    private volatile int last_ab_event_time = 0;

    private volatile boolean poorStatus = false;

    /**
     * Copies the slices in the range [beginPos, endPos) into a new list.
     */
    private List<SliceData> getSliceData(List<SliceData> sliceList, int beginPos, int endPos) {
        List<SliceData> subList = new ArrayList<>();
        for (int i = beginPos; i < endPos; i++) {
            subList.add(sliceList.get(i));
        }
        return subList;
    }

    /**
     * A slice is poor when it is null or has fewer than five samples, when every sample exceeds
     * DEPLAY_TIME (delayFlag turns false at the first sample that does not), or when two or more
     * samples reached the timeout. For example, 250, 300, 210, 220, 400 is poor by delay, and 50,
     * T, 60, T, 70, with T the timeout, is poor by timeouts.
     */
    private static boolean judgePoorSlice(long[] sliceData) {
        if (sliceData == null || sliceData.length < 5) {
            return true;
        }

        boolean delayFlag = true;
        int timeoutCount = 0;
        for (int i = 0; i < sliceData.length; i++) {
            if (delayFlag && sliceData[i] > DEPLAY_TIME) {  //高延时
                delayFlag = true;
            } else {
                delayFlag = false;
            }

            if (sliceData[i] >= PingUtil.pingTimeOut) {
                timeoutCount++;
            }
        }

        return delayFlag || timeoutCount >= 2; //五个Ping数据  两个及以上超时算卡顿
    }

    @Override
    public void handleSliceData(int accFlag, String ip, List<SliceData> sliceData, int pointPos, ReportDataCallBack dataCallBack) {
        SliceData currentSlice = sliceData.get(pointPos);
        boolean poorFlag = judgePoorSlice(currentSlice.getSliceData());
        // Fires at indexes 12, 24 and so on, each time covering the twelve slices before the
        // current one.
        if (pointPos % 12 == 0 && pointPos > 0) {
            //每12个切片上报整体网络质量
            dataCallBack.processResult(accFlag, ip, getSliceData(sliceData, pointPos - 12, pointPos));
        }

        // Countdown for an ongoing poor state, traced from entry at slice p with the timer at 6.
        // Slices p+1 to p+6 count it down to 0. At p+7, slices p+1 to p+6 are reported with cost
        // 30 and the window becomes 12. At p+20, the next twelve slices are reported with cost 60,
        // and every later window is 24.
        if (poorStatus) {
            if (ab_event_timer > 0) {
                ab_event_timer--;
            } else if (ab_event_timer == 0) {
                Log.d(TAG, "exception data:  list :" + sliceData.size() + " current: " + pointPos + " last_ab_event_time :" + last_ab_event_time + " ab_event_timer:" + ab_event_timer);
                List<SliceData> sendData = getSliceData(sliceData, pointPos - last_ab_event_time, pointPos);
                dataCallBack.exceptionResult(accFlag, ip, last_ab_event_time * 5, sendData);
                ab_event_timer = last_ab_event_time * 2 <= 24 ? last_ab_event_time * 2 : 24;
                last_ab_event_time = ab_event_timer;
            }
        }

        // Recovery needs both this slice and the previous one to be good. The reported range
        // starts where the current window began. For example, entry at p and good slices at p+1
        // and p+2 leave the timer at 4, which gives slices p to p+1 with cost 30.
        if (poorStatus && !poorFlag && !lastPoorSliceFlag) {
            Log.d(TAG, "recover data:  list :" + sliceData.size() + " current: " + pointPos + " last_ab_event_time :" + last_ab_event_time + " ab_event_timer:" + ab_event_timer);
            List<SliceData> recoverSlices = getSliceData(sliceData, pointPos - last_ab_event_time + ab_event_timer, pointPos);
            dataCallBack.recoverResult(accFlag, ip, last_ab_event_time * 5, recoverSlices);

            ab_event_timer = 0;
            last_ab_event_time = 0;
            poorStatus = false;
        }

        // Entering the poor state reports only the current slice, with cost 5, and opens a
        // six-slice window. This cannot fire in the same call as a recovery, because recovery
        // needs a good slice.
        if (!poorStatus && poorFlag) {
            poorStatus = true;
            dataCallBack.exceptionResult(accFlag, ip, 5, Arrays.asList(currentSlice));
            ab_event_timer = 6;
            last_ab_event_time = ab_event_timer;
        }

        //记录当前状态
        lastPoorSliceFlag = poorFlag;
    }

    @Override
    public long ping(String ip, int port, String msg) {
        long costTime;
        DatagramSocket datagramSocket = null;

        try {
            byte[] buf = new byte[1024];
            datagramSocket = new DatagramSocket();
            InetAddress inetAddress = InetAddress.getByName(ip);

            // Timing starts before the send, so the result covers the full round trip.
            long startTime = System.currentTimeMillis();

            DatagramPacket sendPacket = new DatagramPacket(msg.getBytes(UTF), msg.getBytes(UTF).length, inetAddress, port);
            DatagramPacket recPacket = new DatagramPacket(buf, 1024);

            // receive blocks for at most pingTimeOut milliseconds before throwing
            // SocketTimeoutException.
            datagramSocket.setSoTimeout(PingUtil.pingTimeOut);

            datagramSocket.send(sendPacket);
            datagramSocket.receive(recPacket);

            // A reply from any other address is treated as a timeout.
            if (!recPacket.getAddress().equals(inetAddress)) {
                costTime = PingUtil.pingTimeOut;
            } else {
                costTime = System.currentTimeMillis() - startTime;
            }
        } catch (IOException exception) {
            Log.d("UDP_Ping", exception.toString());
            SpeedKeyHelper.getTestKey();
            costTime = PingUtil.pingTimeOut;
        } catch (RuntimeException runtimeException) {
            Log.d("UDP_Ping", runtimeException.toString());
            SpeedKeyHelper.getTestKey();
            costTime = PingUtil.pingTimeOut;
        } finally {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
        }

        return costTime;
    }

    /**
     * Restores the initial state. QosSpeedTest calls this when each run's slice loop starts.
     */
    @Override
    public void resetStatus() {
        lastPoorSliceFlag = false;
        ab_event_timer = 5;
        last_ab_event_time = 0;
        poorStatus = false;
    }
}
