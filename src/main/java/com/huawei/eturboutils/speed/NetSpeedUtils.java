/*
 * Reports device-wide receive and transmit rates from TrafficStats totals by differencing against
 * counters held in static fields. Every instance and every call shares one baseline, and each call
 * resets it.
 */
package com.huawei.eturboutils.speed;

import android.net.TrafficStats;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * getNetSpeed工具类
 *
 */
public class NetSpeedUtils
{
    private static long lastTimeStamp = 0;
    private static long lastTotalRxBytes = 0;
    private static long lastTotalTxBytes = 0;

    private static NumberFormat nf = NumberFormat.getNumberInstance();

    /**
     * 获取下载和上传速度
     * @return String[]
     */
    public String[] getNetSpeed() {
        nf.setMaximumFractionDigits(2);
        final String[] netSpeeds = new String[2];
        final long totalRxBytes = TrafficStats.getTotalRxBytes(); // 获取总的接收字节数，包含Mobile和WiFi等
        final long totalTxBytes = TrafficStats.getTotalTxBytes(); // 总的发送字节数，包含Mobile和WiFi等
        final long currentTimeStamp = System.currentTimeMillis();
        final long durationRxDisparity = totalRxBytes - lastTotalRxBytes;
        // Equal timestamps would divide by zero, so a 1 ms gap is used instead; the byte
        // differences use long division and drop remainders.
        final long timeDisparity = currentTimeStamp == lastTimeStamp ? 1 : currentTimeStamp - lastTimeStamp;
        final long tempDownloadSpeed = durationRxDisparity / timeDisparity;
        final long tempUploadSpeed = (totalTxBytes - lastTotalTxBytes) / timeDisparity;
        lastTimeStamp = currentTimeStamp;
        lastTotalRxBytes = totalRxBytes;
        lastTotalTxBytes = totalTxBytes;
        // Example: 2560 bytes in 10 ms gives 256, and 256 / 128 rounded half up at scale 2 gives
        // "2.00". Dividing by 128 always terminates, so divide needs no rounding mode.
        netSpeeds[0] = new BigDecimal(tempDownloadSpeed).divide(new BigDecimal("128")).setScale(2, 4).toString();
        netSpeeds[1] = new BigDecimal(tempUploadSpeed).divide(new BigDecimal("128")).setScale(2, 4).toString();
        return netSpeeds;
    }
}
