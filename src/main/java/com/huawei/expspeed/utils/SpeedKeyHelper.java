package com.huawei.expspeed.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.eturboutils.model.BaseEntity;
import com.huawei.eturboutils.network.BaseCallBack;
import com.huawei.eturboutils.network.OkHttpManager;
import com.huawei.eturboutils.speed.PingUtil;

/**
 * Fetches the key that signs the speed test's ping packets, and this device's public address, from the
 * acceleration server, into {@link PingUtil#key} and {@link PingUtil#publicIp}. Asked again when a
 * ping fails, since the key may have expired.
 */
public final class SpeedKeyHelper {
    private static final String TAG = "SpeedKeyHelper";

    /** The server to ask; set before the speed test starts. */
    public static AccServerInfo serverInfo;

    private SpeedKeyHelper() {
    }

    public static void getTestKey() {
        AccServerInfo server = serverInfo;
        if (server == null) {
            return;
        }
        String url = "https://" + server.getServerIp() + ":" + server.getAccelerateServerPort()
                + "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v2/getTestKey";
        OkHttpManager.getInstance().postRequest(url, new BaseCallBack(10) {
            @Override
            protected void onSuccess(String responseMsg) {
                parseTestKey(responseMsg);
            }

            @Override
            protected void onFailure(String errorMsg) {
                LogUtils.debugMgSpeed(TAG, "getTestKey failed: " + errorMsg);
            }
        }, "{}");
    }

    static void parseTestKey(String responseMsg) {
        try {
            BaseEntity baseEntity = JSON.parseObject(responseMsg, BaseEntity.class);
            if (baseEntity.getResultCode() != 0) {
                return;
            }
            JSONArray data = JSON.parseArray(baseEntity.getResult().getData());
            JSONObject entry = data == null || data.isEmpty() ? null : data.getJSONObject(0);
            if (entry != null && entry.getString("key") != null) {
                PingUtil.key = entry.getString("key");
                PingUtil.publicIp = entry.getString("ip");
            }
        } catch (JSONException e) {
            LogUtils.printException("parseTestKey JSONException");
        }
    }
}
