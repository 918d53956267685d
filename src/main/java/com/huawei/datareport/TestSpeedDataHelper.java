/*
 * Builds the flat fastjson records that ReportTestSpeedData uploads. buildBaseData collects app
 * identity, location, carrier and cell data, device info and switches, together with recordFlag
 * and recordTime, and every other builder starts from it before adding event times and packet
 * statistics. The statistics come from SliceData lists whose long[] holds per-ping RTTs; any value
 * at or above PingUtil.pingTimeOut counts as a lost packet. Every timestamp is the local clock
 * minus appInitData.getServerDelayTime(). Packet totals assume five samples per slice (size * 5),
 * while sums and counts walk each array's actual length.
 */
package com.huawei.datareport;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.datareport.model.AppInitData;
import com.huawei.eturboutils.PhoneDataUtils;
import com.huawei.eturboutils.TelephonyUtil;
import com.huawei.eturboutils.location.LocationTools;
import com.huawei.eturboutils.network.NetworkUtils;
import com.huawei.eturboutils.speed.PingUtil;
import com.huawei.expspeed.biz.BandDataUtil;
import com.huawei.expspeed.model.SliceData;
import com.huawei.sa.common.Constants;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TestSpeedDataHelper {

    /**
     * Returns buildBaseData unchanged; the end and exception builders also start from it.
     */
    public static JSONObject buildBeginData(Context context, AppInitData appInitData, int accFlag, String edgeServerIp,
                                            int recordFlag) {
        JSONObject data = buildBaseData(context, appInitData, accFlag, edgeServerIp, recordFlag);
        return data;
    }

    public static JSONObject buildEndData(Context context, AppInitData appInitData, int accFlag, String edgeServerIp,
                                          int recordFlag, List<SliceData> sliceData) {
        // Five-bucket histograms that setNomalEndData fills per slice; with no slices they stay
        // all zero, but setRttAndPlr still writes them.
        long[] plrTh = new long[5];
        long[] rttTh = new long[5];
        JSONObject data = buildBeginData(context, appInitData, accFlag, edgeServerIp, recordFlag);
        // Start and end both default to now; when slices exist, setNomalEndData replaces the start
        // with the first slice's start time.
        data.put("eventStartTime", new Date().getTime() - appInitData.getServerDelayTime());
        data.put("eventEndTime", new Date().getTime() - appInitData.getServerDelayTime());
        if (sliceData != null && sliceData.size() > 0) {
            setNomalEndData(appInitData, sliceData, rttTh, plrTh, data);
        } else {
            // For an empty or null list, the five summary fields are written as zeros, so the
            // record has the same keys as in the non-empty branch.
            setEndData(data, "avgRtt", 0, "totalPlr", 0, "pktAll", 0, "pktNotLost",
                    0, "rttAll", 0);
        }

        setRttAndPlr(rttTh, plrTh, data);
        return data;
    }

    public static JSONObject buildExceptionData(Context context, AppInitData appInitData, int accFlag,
                                                String edgeServerIp, int timeWindow, int recordFlag, List<SliceData> sliceData) {
        JSONObject data = buildBeginData(context, appInitData, accFlag, edgeServerIp, recordFlag);
        data.put("abEventTimeWindow", timeWindow);
        // The event start is the first slice's start time when slices exist, otherwise now; both
        // are shifted by the server delay.
        long startTime = new Date().getTime() - appInitData.getServerDelayTime();
        if (sliceData != null && sliceData.size() > 0) {
            SliceData firstSliceData = sliceData.get(0);
            startTime = firstSliceData.getSliceDateStartTime() - appInitData.getServerDelayTime();
        }
        data.put("eventStartTime", startTime);
        data.put("eventEndTime", new Date().getTime() - appInitData.getServerDelayTime());
        // Assumes five pings per slice: three slices give pktAll 15, whatever the arrays' real
        // lengths.
        data.put("pktAll", sliceData == null ? 0 : sliceData.size() * 5);

        long[] rtts = countpktVal(sliceData);
        if (rtts != null) {
            data.put("pktNotLost", rtts[1]);
            data.put("rttAll", rtts[0]);
        }

        return data;
    }

    /**
     * Per-minute record: unlike the end record, it carries the raw RTT sequence and the bandwidth
     * figures but no histograms.
     */
    public static JSONObject buildProcessData(Context context, AppInitData appInitData, int accFlag, String edgeServerIp,
                                              int recordFlag, List<SliceData> sliceData) {
        JSONObject data = buildBaseData(context, appInitData, accFlag, edgeServerIp, recordFlag);
        long startTime = new Date().getTime() - appInitData.getServerDelayTime();
        if (sliceData != null && sliceData.size() > 0) {
            SliceData firstSliceData = sliceData.get(0);
            startTime = firstSliceData.getSliceDateStartTime() - appInitData.getServerDelayTime();
        }
        data.put("eventStartTime", startTime);
        data.put("eventEndTime", new Date().getTime() - appInitData.getServerDelayTime());

        JSONArray pktWaters = new JSONArray();
        if (sliceData != null && sliceData.size() > 0) {
            getAvgrttAndTotalPlr(sliceData, data, startTime, pktWaters);
        } else {
            data.put("avgRtt", 0);
            data.put("totalPlr", 0);
        }
        // pktWater is startTime followed by every RTT sample in slice order, e.g. [start, 12, 15,
        // ...]; it is an empty array when there are no slices.
        data.put("pktWater", pktWaters);

        data.put("pktAll", sliceData != null && sliceData.size() > 0 ? sliceData.size() * 5 : 0);
        long[] rtts = countpktVal(sliceData);
        // countpktVal returns {0, 0} for a null or empty list, so these keys are always present
        // here.
        data.put("pktNotLost", rtts[1]);
        data.put("rttAll", rtts[0]);
        // The down-band values feed the Dl keys and the up-band values feed the Ul keys, read as
        // max, min and average at indexes 0, 1 and 2; each array needs at least three elements.
        Float[] floatTestTime = BandDataUtil.getDownBand();
        Float[] floatTestSiz = BandDataUtil.getUpBand();
        data.put("maxDlSpeed", floatTestTime[0]);
        data.put("minDlSpeed", floatTestTime[1]);
        data.put("avgDlSpeed", floatTestTime[2]);
        data.put("maxUlSpeed", floatTestSiz[0]);
        data.put("minUlSpeed", floatTestSiz[1]);
        data.put("avgUlSpeed", floatTestSiz[2]);
        return data;
    }

    public static JSONObject buildBaseData(Context context, AppInitData appInitData, int accFlag, String edgeServerIp,
                                           int recordFlag) {
        JSONObject data = new JSONObject();
        // partnerId and appId are left out entirely when null or empty.
        if (!TextUtils.isEmpty(appInitData.getPartnerId())) {
            data.put("partnerId", appInitData.getPartnerId());
        }
        data.put("appVersionName", appInitData.getAppVersionName());
        setLocationMsg(data);
        data.put("msisdn", appInitData.getMsisdn());
        if (!TextUtils.isEmpty(appInitData.getAppId())) {
            data.put("appId", appInitData.getAppId());
        }

        data.put("qosSessionId", appInitData.getQosSessionId());
        data.put("networkOperator", NetworkUtils.getOperator(context, 0));
        data.put("ueip", NetworkUtils.getLocalIpAddress(context));
        data.put("lac", TelephonyUtil.getInstance().getLAC());
        data.put("cellId", TelephonyUtil.getInstance().getCID());
        data.put("enodebId", TelephonyUtil.getInstance().getENodebId(context));
        String operator = NetworkUtils.getOperator(context, 1);
        // Splits the PLMN string into its first three characters as mcc and the rest as mnc, e.g.
        // "12345" gives mcc "123" and mnc "45"; a null string, or one shorter than three
        // characters, makes this throw.
        data.put("mcc", operator.substring(0, 3));
        data.put("mnc", operator.substring(3));
        data.put("plmn", operator);
        data.put("osVersion", Build.VERSION.RELEASE);
        data.put("osType", "Android");
        data.put("ueModel", Build.MODEL);
        data.put("ueBrand", Build.BRAND);
        data.put("accFlag", accFlag); //是否加速
        data.put("edgeServerIp", edgeServerIp);
        data.put("recordFlag", recordFlag);
        data.put("recordTime", new Date().getTime() - appInitData.getServerDelayTime());
        data.put("qosVersion", "1.0.3");
        data.put("qosBuildTime", "1646124384000");
        data.put("locationFlag", NetworkUtils.isOPenGPS(context)); //GPS开关
        data.put("airplaneFlag", NetworkUtils.isAirplaneModeOn(context)); //飞行模式开关
        data.put("wifiFlag", NetworkUtils.isConnectWIFI(context)); //连接wifi
        data.put("networkType", NetworkUtils.getNetWorkType(context));
        PhoneDataUtils phoneDataUtils = new PhoneDataUtils();
        data.put("memRate", PhoneDataUtils.getUsedMemory(context));
        phoneDataUtils = new PhoneDataUtils();
        data.put("cpuRate", PhoneDataUtils.getUsedMemory(context));
        data.put("cellSignalStrength", TelephonyUtil.getInstance().getSignalStrength(context)); //基站信号
        data.put("sinr", TelephonyUtil.getInstance().getSinr());
        data.put("signalReceivedQuality", TelephonyUtil.getInstance().getRsrq());
        return data;
    }

    /**
     * Returns {sum of every sample, count of samples below pingTimeOut}; timeout samples still add
     * to the sum. For example, {10, 20, 30, 40, t}, with t a timeout, gives {100 + t, 4}. A null
     * or empty list returns {0, 0}.
     */
    private static long[] countpktVal(List<SliceData> sliceDatas) {
        long[] rtts = new long[]{0, 0}; // 所有时延总和和非超时包总和
        if (sliceDatas != null && sliceDatas.size() > 0) {
            for (SliceData sliceData : sliceDatas) { //一组五个包
                for (int j = 0; j < sliceData.getSliceData().length; j++) {
                    if (sliceData.getSliceData()[j] < PingUtil.pingTimeOut) {
                        rtts[1] = rtts[1] + 1; //计算一组的非超时包之和
                    }
                    rtts[0] = rtts[0] + sliceData.getSliceData()[j];
                }
            }
        }
        return rtts;
    }

    /**
     * Appends startTime and then each RTT sample to pktWaters, and writes avgRtt and totalPlr. The
     * caller must pass a non-empty list, since the loss percentage divides by size * 5.
     */
    private static void getAvgrttAndTotalPlr(List<SliceData> sliceDatas, JSONObject data, long startTime,
                                             JSONArray pktWaters) {
        pktWaters.add(startTime); //pktWaters 第一个是时间
        long totalRtt = 0;
        long totalRttCount = 0;
        long totalPlr = 0;
        for (SliceData sliceData : sliceDatas) { //一组五个包
            for (int j = 0; j < sliceData.getSliceData().length; j++) {
                //写入水位数据 ，把时延之都拼在一起
                long d = sliceData.getSliceData()[j];
                pktWaters.add(d);
                totalRtt = totalRtt + sliceData.getSliceData()[j]; //计算总时延
                totalRttCount+=1;
                if (sliceData.getSliceData()[j] >= PingUtil.pingTimeOut) {
                    totalPlr = totalPlr + 1; // 计算超时丢包数
                }
            }
        }

        long avgRtt = getAvgRtt(totalRtt, totalRttCount);
        // Integer division truncates the loss percentage: 3 lost across 4 slices gives 300 / 20 =
        // 15.
        int totalPlrInt = (int) (totalPlr * 100 / (sliceDatas.size() * 5)); //计算总丢包率
        data.put("avgRtt", avgRtt);
        data.put("totalPlr", totalPlrInt);
    }

    /**
     * Writes five key/value pairs in one call. Both the end summary and the two histograms go
     * through it, which is why setRttAndPlr casts the second and third counts to int.
     */
    private static void setEndData(JSONObject data, String key1, long avgRtt, String key2, int totalPlr, String key3,
                                   int size, String key4, long pktNotLost, String key5, long rttAll) {
        data.put(key1, avgRtt);
        data.put(key2, totalPlr);
        data.put(key3, size);
        data.put(key4, pktNotLost);
        data.put(key5, rttAll);
    }

    /**
     * An integer mean that truncates, e.g. 250 over 3 samples gives 83; zero samples give 0
     * instead of dividing by zero.
     */
    private static long getAvgRtt(long totalRtt, long totalRttCount) {
        long avgRtt = 0;
        if (totalRttCount != 0) {
            avgRtt = Long.valueOf(totalRtt / totalRttCount); //计算平均时延
        }
        return avgRtt;
    }

    /**
     * Reads static location state: country, province and city are always put, while district and
     * street are put only when non-empty.
     */
    private static void setLocationMsg(JSONObject data) {
        data.put("country", LocationTools.countryCode);
        data.put("province", Constants.locationInfo.getProvinceCode());
        data.put("city", Constants.locationInfo.getCityCode());
        if (!TextUtils.isEmpty(Constants.locationInfo.getDistrict())) {
            data.put("district", Constants.locationInfo.getDistrict());
        }
        if (!TextUtils.isEmpty(Constants.locationInfo.getStreet())) {
            data.put("street", Constants.locationInfo.getStreet());
        }
    }

    /**
     * Walks every slice once, summing RTTs (timeouts included) and counting lost and kept samples.
     * After each slice, it files the slice total into the RTT histogram and the slice loss count
     * into the loss histogram. It then writes avgRtt, totalPlr, pktAll, pktNotLost and rttAll. Of
     * the caller's defaults, only eventStartTime is replaced.
     */
    private static void setNomalEndData(AppInitData appInitData, List<SliceData> sliceData, long[] rttTh,
                                        long[] plrTh, JSONObject data) {
        data.put("eventStartTime",
                sliceData.get(0).getSliceDateStartTime() - appInitData.getServerDelayTime()); //第一组包的开始时间
        long totalPlr = 0;
        long rttAll = 0;
        long pktNotLost = 0;
        long rttCount = 0;
        for (SliceData sliceData1 : sliceData) { //一组五个包
            long rttThSlice = 0;
            long plrThSlice = 0;
            for (int j = 0; j < sliceData1.getSliceData().length; j++) {
                rttThSlice = BigDecimal.valueOf(rttThSlice)
                        .add(BigDecimal.valueOf(sliceData1.getSliceData()[j])).longValue();
                rttAll = BigDecimal.valueOf(rttAll)
                        .add(BigDecimal.valueOf(sliceData1.getSliceData()[j])).longValue();
                // rttCount is incremented for every sample, timeouts included, so avgRtt averages
                // over all samples.
                rttCount = rttCount + 1;
                if (sliceData1.getSliceData()[j] >= PingUtil.pingTimeOut) {
                    totalPlr = totalPlr + 1; // 计算超时丢包数
                    plrThSlice = plrThSlice + 1;
                } else {
                    pktNotLost = pktNotLost + 1;
                }
            }
            //计算一组五个包每次时间总和得时延阈值总和
            setRttTh(rttTh, rttThSlice);
            //统计一组五个包的丢包总数并且统计
            setPlrTh(plrTh, plrThSlice);
        }

        // Example: 2 slices with 3 timeouts in total give pktAll 10 and totalPlr 3 * 100 / 10 =
        // 30.
        long avgRtt = getAvgRtt(rttAll, rttCount);
        int totalPlrInt = (int) (totalPlr * 100 / (sliceData.size() * 5)); //计算总丢包率
        setEndData(data, "avgRtt", avgRtt, "totalPlr", totalPlrInt, "pktAll",
                sliceData.size() * 5, "pktNotLost", pktNotLost, "rttAll", rttAll);
    }

    /**
     * A slice with k lost samples, k from 1 to 5, increments plrTh[k - 1]; slices with no loss are
     * not counted in any bucket.
     */
    private static void setPlrTh(long[] plrTh, long plrThSlice) {
        if (plrThSlice == 1) {
            plrTh[0] = BigDecimal.valueOf(plrTh[0]).add(BigDecimal.valueOf(1)).longValue() ;
        } else if (plrThSlice == 2) {
            plrTh[1] = BigDecimal.valueOf(plrTh[1]).add(BigDecimal.valueOf(1)).longValue() ;
        } else if (plrThSlice == 3) {
            plrTh[2] = BigDecimal.valueOf(plrTh[2]).add(BigDecimal.valueOf(1)).longValue() ;
        } else if (plrThSlice == 4) {
            plrTh[3] =BigDecimal.valueOf( plrTh[3]).add(BigDecimal.valueOf(1)).longValue();
        } else if (plrThSlice == 5) {
            plrTh[4] =BigDecimal.valueOf( plrTh[4]).add(BigDecimal.valueOf(1)).longValue();
        }
    }

    /**
     * Writes rttTh1Num to rttTh5Num and plrTh1Num to plrTh5Num, with bucket i going to key i + 1.
     */
    private static void setRttAndPlr(long[] rttTh, long[] plrTh, JSONObject data) {
        setEndData(data, "rttTh1Num", rttTh[0], "rttTh2Num", (int)rttTh[1], "rttTh3Num", (int)rttTh[2], "rttTh4Num",
                rttTh[3], "rttTh5Num", rttTh[4]);

        setEndData(data, "plrTh1Num", plrTh[0], "plrTh2Num", (int)plrTh[1], "plrTh3Num", (int)plrTh[2], "plrTh4Num",
                plrTh[3], "plrTh5Num", plrTh[4]);
    }

    //按时延阈值统计
    private static void setRttTh(long[] rttTh, long rttThSlice) {
        // Buckets a slice by its mean RTT, which is the sum divided by 5 with truncation. Up to 60
        // goes to index 0, 61 to 160 to 1, 161 to 261 to 2, 262 to 400 to 3, and above 400 to 4,
        // since the earlier branch wins at the shared bounds 261 and 400. For example, a sum of
        // 1000 gives 200, which is index 2. A timeout sample inflates the sum and pushes the slice
        // into a higher bucket.
        Long delay = Long.valueOf(rttThSlice / 5); //单个包时延
        if (delay <= 60) {
            rttTh[0] = BigDecimal.valueOf(rttTh[0]).add(BigDecimal.valueOf(1)).longValue() ;
        } else if (delay <= 160 && delay >= 61) {
            rttTh[1] = BigDecimal.valueOf(rttTh[1]).add(BigDecimal.valueOf(1)).longValue() ;
        } else if (delay <= 261 && delay >= 161) {
            rttTh[2] = BigDecimal.valueOf(rttTh[2]).add(BigDecimal.valueOf(1)).longValue() ;
        } else if (delay <= 400 && delay >= 261) {
            rttTh[3] = BigDecimal.valueOf(rttTh[3]).add(BigDecimal.valueOf(1)).longValue();
        } else if (delay >= 400) {
            rttTh[4] = BigDecimal.valueOf(rttTh[4]).add(BigDecimal.valueOf(1)).longValue();
        }
    }

}
