/*
 * Fetches terminal acceleration configuration from a server over HTTPS and applies it to shared
 * static state. getEturboConfig posts an empty JSON body; on success the callback parses the
 * reply, keeps the first config entry in Constants.configInfo, then copies nonzero common settings
 * into LocationTools and PingUtil. setAccProtocol reads Constants.configInfo, so a config must
 * have been applied first. Failures are only logged and leave earlier values in place.
 */
package com.huawei.sa.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.eturboutils.location.LocationTools;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.eturboutils.model.BaseEntity;
import com.huawei.eturboutils.network.BaseCallBack;
import com.huawei.eturboutils.network.OkHttpManager;
import com.huawei.eturboutils.speed.PingUtil;
import com.huawei.sa.common.Constants;
import com.huawei.sa.model.AccConfigEntity;

import java.util.List;

public class EturboConfigUtils {
    public static void getEturboConfig(AccServerInfo accServerInfo) {
        BaseCallBack baseCallBack = new BaseCallBack(10) {
            @Override
            protected void onSuccess(String responseMsg) {
                LogUtils.debugMgSa("getEturboConfig", "getEturboConfig responseMsg : " + responseMsg);
                parseEturboConfigMsg(responseMsg);
            }

            @Override
            protected void onFailure(String errorMsg) {
                LogUtils.debugMgSa("getEturboConfig", "getEturboConfig exception : " + errorMsg);
            }
        };
        // The address is built from the server's IP and acceleration port; the result comes back
        // only through baseCallBack, not as a return value.
        String url = "https://" + accServerInfo.getServerIp() + ":" + accServerInfo.getAccelerateServerPort()
            + "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v2/getTerminalAccConfig";
        OkHttpManager.getInstance().postRequest(url, baseCallBack, "{}");
    }

    private static void parseEturboConfigMsg(String responseMsg) {
        try {
            BaseEntity baseEntity = JSON.parseObject(responseMsg, BaseEntity.class);
            // Only result code 0 is applied. The data string is parsed as an array and only its
            // first element is used, so with two entries index 0 wins, and an empty or null list
            // changes nothing.
            if (baseEntity.getResultCode() == 0) {
                List<AccConfigEntity> configInfoList = JSON.parseArray(baseEntity.getResult().getData(),
                    AccConfigEntity.class);
                if (configInfoList != null && configInfoList.size() > 0) {
                    setConfigData(configInfoList.get(0));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is logged without detail and the current config stays.
            LogUtils.printException("parseEturboConfigMsg JSONException");
        }
    }

    /**
     * Any value other than "01", including null, gets the default flow protocol.
     */
    public static void setAccProtocol(String flowType) {
        // "01" selects the game flow protocol
        if (flowType != null && flowType.equals("01")) {
            Constants.accProtocol = Constants.configInfo.getTerminalAccConf().getGameFlowProtocol();
        } else {
            Constants.accProtocol = Constants.configInfo.getTerminalAccConf().getDefaultFlowProtocol();
        }
    }

    private static void setCommonConfig(AccConfigEntity configInfo) {
        if (configInfo != null) {
            // Zero counts as unset, so a zero field keeps the existing static value instead of
            // overwriting it.
            if (configInfo.getTerminalCommonConf().getCountryCode() != 0) {
                LocationTools.countryCode = configInfo.getTerminalCommonConf().getCountryCode();
            }
            if (configInfo.getTerminalCommonConf().getPacketLossTime() != 0) {
                PingUtil.pingTimeOut = configInfo.getTerminalCommonConf().getPacketLossTime();
            }
            if (configInfo.getTerminalCommonConf().getPingTestInterval() != 0) {
                PingUtil.pingTestInterval = configInfo.getTerminalCommonConf().getPingTestInterval();
            }
        }
    }

    public static void setConfigData(AccConfigEntity configInfo) {
        if (configInfo == null) {
            return;
        }
        Constants.configInfo = configInfo;
        setCommonConfig(configInfo);
    }
}
