/*
 * Turns speed-test lifecycle callbacks into uploaded records. Each overridden ReportDataCallBack
 * method asks TestSpeedDataHelper for a JSON object tagged with a ReportConst recordFlag, and
 * postData sends it to the secure channel's upload URL. The constructor installs the channel's
 * auth name and password on the shared OkHttpManager singleton, which every later post goes
 * through. Server responses and failures are only logged, so a failed upload is neither retried
 * nor reported back to the caller.
 */
package com.huawei.datareport;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.huawei.datareport.model.AppInitData;
import com.huawei.eturboutils.NumUitls;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.model.SecureChannel;
import com.huawei.eturboutils.network.BaseCallBack;
import com.huawei.eturboutils.network.OkHttpManager;
import com.huawei.eturboutils.speed.PingUtil;
import com.huawei.expspeed.biz.ReportDataCallBack;
import com.huawei.expspeed.model.SliceData;

import java.util.List;

public class ReportTestSpeedData extends ReportDataCallBack {
    private static final String TAG = "ReportTestSpeedData";
    private Context context;
    private SecureChannel secureChannel;
    private AppInitData appInitData;

    public ReportTestSpeedData(Context context, AppInitData appInitData, SecureChannel secureChannel) {
        this.secureChannel = secureChannel;
        this.context = context;
        this.appInitData = appInitData;
        // Dereferences secureChannel, so a null channel fails here, at construction.
        OkHttpManager.getInstance().setSecureChannel(context, secureChannel.getAuthName(), secureChannel.getAuthPass());
    }

    /**
     * Classifies a poor slice by counting samples at or above PingUtil.pingTimeOut as lost. Two or
     * more lost gives RECORD_FLAG_PKT_LOSS (4), and fewer gives RECORD_FLAG_DEPLAY (3). For
     * example, five samples with one timeout yield 3, and with two timeouts they yield 4. A null
     * array, or one shorter than five samples, is reported as packet loss without counting.
     */
    private static int getPoorSliceRecordFlag(long[] sliceData) {
        if (sliceData == null || sliceData.length < 5) {
            return ReportConst.RECORD_FLAG_PKT_LOSS;
        }
        // 统计超时包数
        int errorCount = 0;
        for (int i = 0; i < sliceData.length; i++) {
            long pong = sliceData[i];
            if (pong >= PingUtil.pingTimeOut) {
                errorCount++;
            }
        }

        // 丢2个包及以上，就属于丢包率差的类型
        if (errorCount >= 2) {
            return ReportConst.RECORD_FLAG_PKT_LOSS;
        } else {
            return ReportConst.RECORD_FLAG_DEPLAY;
        }
    }

    private void postData(String api, String json, BaseCallBack baseCallBack) {
        String callApi = api;
        // Only the logged copy has the msisdn masked via NumUitls.desensitization; the request
        // body is the unmodified json.
        LogUtils.debugMgSpeed(TAG, NumUitls.desensitization(json, appInitData.getMsisdn()));
        OkHttpManager.getInstance().postRequest(callApi, baseCallBack, json);
    }

    @Override
    public void beginDataReport(int accFlag, String edgeServerIp) {
        // The start record carries only the base device, network and location fields from
        // buildBaseData.
        JSONObject jObject = TestSpeedDataHelper.buildBeginData(context, appInitData, accFlag, edgeServerIp,
                ReportConst.RECORD_FLAG_START);
        postData(secureChannel.getUpServerUrl(), jObject.toJSONString(), new BaseCallBack(0) {
            @Override
            protected void onSuccess(String s) {
                LogUtils.debugMgSpeed(TAG, "response===>" + s);
            }

            @Override
            protected void onFailure(String msg) {
                LogUtils.debugMgSpeed(TAG, "启动单据上报报错" + msg);
            }
        });
    }

    @Override
    public void endDataReort(int accFlag, String edgeServerIp, List<SliceData> sliceData) {
        // The end record adds event times, summary statistics and the RTT and loss histograms; a
        // null or empty list still yields zeroed statistics.
        JSONObject jObject = TestSpeedDataHelper.buildEndData(context, appInitData, accFlag, edgeServerIp,
                ReportConst.RECORD_FLAG_END, sliceData);
        String jsonString = jObject.toJSONString();
        postData(secureChannel.getUpServerUrl(), jsonString, new BaseCallBack(0) {
            @Override
            protected void onSuccess(String s) {
                LogUtils.debugMgSpeed("TAG", "response===>" + s);
            }

            @Override
            protected void onFailure(String msg) {
                LogUtils.debugMgSpeed(TAG, "结束单据上报报错");
            }
        });
    }

    @Override
    public void exceptionResult(int accFlag, String edgeServerIp, int timeWindow, List<SliceData> sliceData) {
        // sliceData must be non-null here, and non-empty for the next line, because size() and
        // get(0) are called on it directly.
        LogUtils.debugMgSpeed(TAG, "异常数据上报=> 时间窗口：" + timeWindow + "===> list.size：" + sliceData.size());
        // Only the first slice decides between the delay and packet-loss flags; later slices in
        // the window don't affect the choice.
        int recordFlag = getPoorSliceRecordFlag(sliceData.get(0).getSliceData());
        JSONObject jObject = TestSpeedDataHelper.buildExceptionData(context, appInitData, accFlag, edgeServerIp,
                timeWindow, recordFlag, sliceData);
        String jsonString = jObject.toJSONString();
        postData(secureChannel.getUpServerUrl(), jsonString, new BaseCallBack(0) {
            @Override
            protected void onSuccess(String s) {
                LogUtils.debugMgSpeed(TAG, "response===>" + s);
            }

            @Override
            protected void onFailure(String msg) {
                LogUtils.debugMgSpeed(TAG, "异常单据上报报错");
            }
        });
    }

    @Override
    public void processResult(int accFlag, String edgeServerIp, List<SliceData> sliceData) {
        LogUtils.debugMgSpeed(TAG, "1分钟上报数据：" + sliceData.size());
        // The per-minute record adds the RTT sequence (pktWater) and the up and down bandwidth
        // figures to the base fields.
        JSONObject jObject = TestSpeedDataHelper.buildProcessData(context, appInitData, accFlag, edgeServerIp,
                ReportConst.RECORD_FLAG_PROCESS, sliceData);
        String jsonString = jObject.toJSONString();
        postData(secureChannel.getUpServerUrl(), jsonString, new BaseCallBack(0) {
            @Override
            protected void onSuccess(String s) {
                LogUtils.debugMgSpeed(TAG, "response===>" + s);
            }

            @Override
            protected void onFailure(String msg) {
                LogUtils.debugMgSpeed(TAG, "1分钟单据上报报错");
            }
        });
    }

    @Override
    public void recoverResult(int accFlag, String edgeServerIp, int timeWindow, List<SliceData> sliceData) {
        LogUtils.debugMgSpeed(TAG, "数据恢复=> 恢复时间间隔 :" + timeWindow + "list.size：" + sliceData.size());
        // Recovery reuses the exception builder, so it carries the same fields and differs only by
        // recordFlag 5 (RECORD_FLAG_POOR_SLICE_RECOVER).
        JSONObject jObject = TestSpeedDataHelper.buildExceptionData(context, appInitData, accFlag, edgeServerIp,
                timeWindow, ReportConst.RECORD_FLAG_POOR_SLICE_RECOVER, sliceData);
        String jsonString = jObject.toJSONString();
        postData(secureChannel.getUpServerUrl(), jsonString, new BaseCallBack(0) {
            @Override
            protected void onSuccess(String s) {
                LogUtils.debugMgSpeed(TAG, "response===>" + s);
            }

            @Override
            protected void onFailure(String msg) {
                LogUtils.debugMgSpeed(TAG, "恢复单据上报报错");
            }
        });
    }

    public Context getContext() {
        return context;
    }

    /**
     * Later record builds use the new context, but OkHttpManager is not given it again; only the
     * constructor calls setSecureChannel.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
