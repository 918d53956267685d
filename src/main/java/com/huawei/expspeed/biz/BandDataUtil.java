/*
 * Samples download and upload speed about once a second on a pool thread into two rolling lists,
 * and summarizes each list as max, min and average on request. Start, stop and the two getters
 * synchronize on the class, and so does each list update in the loop, so a reader never sees a
 * list mid-change. Stopping clears both lists, and a later start begins a new run whose number
 * makes any older loop exit.
 */
package com.huawei.expspeed.biz;

import com.huawei.eturboutils.ThreadPool;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.speed.NetSpeedUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BandDataUtil {

    private static ArrayList<Float> upList = new ArrayList<>();

    private static ArrayList<Float> downList = new ArrayList<>();

    private static volatile boolean isStart = false;

    private static volatile int runGeneration = 0;

    /**
     * Returns max, min and average in that order. An empty list yields 0, 10000 and 0, because max
     * and min keep their seeds and the sum stays 0.
     */
    private static Float[] getMaxAndMin(List<Float> doubles) {
        Float sum = 0F;
        Float max = 0F;
        Float min = 10000F;
        for (Float aDouble : doubles) {
            if (aDouble > max) {
                max = aDouble;
            }
            if (aDouble < min) {
                min = aDouble;
            }
            sum += aDouble;
        }
        Float sum1 = sum;
        // the formatted text is parsed back, so it must not depend on the locale or use grouping
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ROOT);
        numberFormat.setGroupingUsed(false);
        numberFormat.setMaximumFractionDigits(2);
        // The average is rounded to at most two decimals by formatting it and parsing it back. For
        // example, 1, 2 and 4 give 7 / 3 = 2.333…, which becomes 2.33.
        if (doubles.size() != 0) {
            sum1 = Float.valueOf(numberFormat.format(sum / doubles.size()));
        }
        Float[] doubles1 = new Float[3];
        doubles1[0] = max;
        doubles1[1] = min;
        doubles1[2] = sum1;

        return doubles1;
    }

    public static synchronized void startBandDataCollect() {
        if (isStart) {
            return;
        }
        isStart = true;
        // Each start gets a new run number. A loop from an earlier run then sees a different
        // number and exits, even when stop and start both happen before it wakes.
        final int runId = ++runGeneration;
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                while (isStart && runId == runGeneration) {
                    NetSpeedUtils netSpeedUtils = new NetSpeedUtils();
                    String[] speed = netSpeedUtils.getNetSpeed();

                    synchronized (BandDataUtil.class) {
                        // Trimming happens before the add, so each list holds at most 61 samples.
                        if (downList.size() > 60) {
                            downList.remove(0);
                        }
                        if (upList.size() > 60) {
                            upList.remove(0);
                        }

                        // Index 0 of the speed pair is stored as download and index 1 as upload.
                        downList.add(Float.parseFloat(speed[0]));
                        upList.add(Float.parseFloat(speed[1]));
                    }


                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        LogUtils.debugMgSa("BandDataCollect", "BandDataCollect InterruptedException");
                    }
                }
            }
        });

    }

    public static synchronized void stopCollectBandData() {
        isStart = false;
        upList.clear();
        downList.clear();
    }

    public static synchronized Float[] getDownBand() {
        return getMaxAndMin(downList);
    }

    public static synchronized Float[] getUpBand() {
        return getMaxAndMin(upList);
    }
}
