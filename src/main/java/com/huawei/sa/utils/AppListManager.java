/*
 * Fetches the list of accelerable apps from the server and delivers the result through a callback
 * kept in static state. getAppList saves the callback, builds the JSON body and the HTTPS URL from
 * serverInfo, and posts it as request type 8. The success path unwraps the response envelope, and
 * network failures report -7. serverInfo must be assigned before getAppList runs, as
 * AccelerationHelper.init does.
 */
package com.huawei.sa.utils;

import com.alibaba.fastjson.JSON;
import com.huawei.eturboutils.NumUitls;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.eturboutils.model.BaseEntity;
import com.huawei.eturboutils.network.BaseCallBack;
import com.huawei.eturboutils.network.OkHttpManager;
import com.huawei.sa.AccelerationCallBack;

/**
 * Get app list.
 */
public class AppListManager {

    /**
     * Holds only the latest caller's callback. If getAppList is called again before a response
     * arrives, both responses go to the newer callback.
     */
    public static AccelerationCallBack getAppListCallBack;

    public static AccServerInfo serverInfo;

    private static final String TAG = AccManager.class.getSimpleName();

    /**
     * getAppList method.
     *
     * @param version            version
     * @param function           app type
     * @param getAppListCallBack result callback
     */
    public static void getAppList(String version, String function, AccelerationCallBack getAppListCallBack) {
        AppListManager.getAppListCallBack = getAppListCallBack;
        String appListParams = DataHelper.buildAppListRequestParam(version, function);
        String appListUrl = "https://" + serverInfo.getServerIp()
                + ":" + serverInfo.getAccelerateServerPort()
                + "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/appResourceUpdate";
        httpRequest(appListUrl, 8, appListParams);
    }

    /**
     * The logged body is masked using AccManager's msisdn. A failure sends -7 and the error text
     * to the stored callback, and a success goes to parseUpdateAppList.
     */
    public static void httpRequest(String url, int requestType, String requestParam) {
        LogUtils.debugMgSa("httpRequest params", NumUitls.desensitization(requestParam,
                AccManager.localParameters.getMsisdn()));
        OkHttpManager.getInstance().postRequest(url, new BaseCallBack(requestType) {
            @Override
            protected void onFailure(String errorMsg) {
                LogUtils.debugMgSa(TAG, "http request type : " + type + ", exception : " + errorMsg);
                AppListManager.getAppListCallBack.onResult(-7, errorMsg);
            }

            @Override
            protected void onSuccess(String result) {
                LogUtils.debugMgSa(TAG, "HTTP Post responseMsg of request : " + " requestType = " +
                        type + " , " + "responseMsg : " + result);
                AppListManager.parseUpdateAppList(result);
            }
        }, requestParam);
    }

    /**
     * Error code 00000 sends 0 with the serialised result object. Any other code is parsed as the
     * integer result code, so 10001 gives 10001, and a non-numeric code sends -7 with the
     * exception message.
     */
    public static void parseUpdateAppList(String responseMsg) {
        try {
            BaseEntity jsonObject = JSON.parseObject(responseMsg, BaseEntity.class);
            if (jsonObject.getErrorCode().equals("00000")) {
                BaseEntity.ResultEntity result = jsonObject.getResult();
                AppListManager.getAppListCallBack.onResult(0, JSON.toJSONString(result));
            } else {
                AppListManager.getAppListCallBack.onResult(Integer.parseInt(
                        jsonObject.getErrorCode()), jsonObject.getResultMessage());
            }
        } catch (NumberFormatException e) {
            LogUtils.printException("update applist parseInt exception");
            AppListManager.getAppListCallBack.onResult(-7, e.getMessage());
        }
    }
}
