/*
 * A single process-wide object checks the setup input, then passes each SDK call to an
 * AccelerationHelper kept in baseSDK, which is created on the first init that passes its checks.
 * Until that happens baseSDK is null, and each method answers by itself: a -1 callback, a status-0
 * JSON, an empty string, or only a log line. A private initStatus string holds NONE or RUNNING.
 * startAcceleration needs both that status and a helper, while the other calls need only the
 * helper.
 */
package com.huawei.sa;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.eturboutils.logs.FileUtils;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.sa.common.Constants;
import com.huawei.sa.model.AppInfo;
import com.huawei.sa.utils.AccelerationHelper;
import com.huawei.expspeed.utils.CheckParameterUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 用户入口类<br>
 */
public final class AccelerationSDK extends BaseSDK {
    private Context context;

    private static final String TAG = AccelerationSDK.class.getSimpleName();

    /**
     * Failed checks set this to NONE, and a passing init sets it to RUNNING. A later failed init
     * resets it while baseSDK stays set, so startAcceleration can then be refused while the other
     * calls still reach the helper.
     */
    private String initStatus = Constants.SDK_STATUS_INIT_NONE;

    private BaseSDK baseSDK;

    private AccelerationSDK() {
    }

    /**
     * The class is initialized on the first getInstance call, and class initialization runs once,
     * so concurrent first callers all get the same object.
     */
    private static class Holder {
        private static final AccelerationSDK INSTANCES = new AccelerationSDK();
    }

    public static AccelerationSDK getInstance() {

        return Holder.INSTANCES;
    }

    public BaseSDK getBaseSDK() {
        return baseSDK;
    }

    /**
     * 获取Context
     *
     * @return Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * SDK 初始化具体实现
     *
     * @param contextT   Android context
     * @param serverInfo 初始化参数  {@link BaseSDK}
     * @return 初始化结果 true：初始化正在进行  false:初始化失败
     */
    @Override
    public boolean init(Context contextT, AccServerInfo serverInfo) {
        // A null context or an empty partner id ends init at once. serverInfo is dereferenced
        // without a check, so it must not be null.
        if (contextT == null || TextUtils.isEmpty(serverInfo.getPartnerId())) {
            initStatus = Constants.SDK_STATUS_INIT_NONE;
            return false;
        }

        // A missing AK or SK is only logged and does not stop init.
        if (TextUtils.isEmpty(serverInfo.getAk()) || TextUtils.isEmpty(serverInfo.getSk())) {
            LogUtils.debugMgSa(TAG, "AccelerationSDK init :  AK/Sk is Empty");
        }

        // The accelerate server, then the speed and no-speed servers, must each pass the IP and
        // port checks. Any failure returns false with status NONE and leaves context and baseSDK
        // as they were.
        if (!(CheckParameterUtil.checkIp(serverInfo.getServerIp())
                && CheckParameterUtil.checkPort(serverInfo.getAccelerateServerPort()))) {
            initStatus = Constants.SDK_STATUS_INIT_NONE;
            return false;
        }

        if (!(CheckParameterUtil.checkIp(serverInfo.getSpeedServerIp())
                && CheckParameterUtil.checkPort(serverInfo.getSpeedServerPort()) && CheckParameterUtil
                .checkIp(serverInfo.getNoSpeedServerIp()) && CheckParameterUtil.checkPort(serverInfo.getNoSpeedServerPort()))) {
            initStatus = Constants.SDK_STATUS_INIT_NONE;
            return false;

        }
        // The context is stored and given to FileUtils only after every check has passed.
        context = contextT;
        FileUtils.setContext(context);
        initStatus = Constants.SDK_STATUS_INIT_RUNNING;
        // A repeated init reuses the existing helper, and the helper's init result becomes this
        // method's return value.
        if (this.baseSDK == null) {
            baseSDK = new AccelerationHelper();
        }
        return baseSDK.init(context, serverInfo);
    }

    /**
     * SDK 获取APP列表具体实现
     *
     * @param accAppType      App类型
     * @param accLanguageType 获取App列表的语言 zh-cn，en-us
     * @param callback        AccelerationCallBack 加速事件通知
     */
    @Override
    public void getAccelerationAppList(String accAppType, String accLanguageType, AccelerationCallBack callback) {
        if (baseSDK != null) {
            baseSDK.getAccelerationAppList(accAppType, accLanguageType, callback);
        } else if (callback != null) {
            // With no helper, the callback gets -1 and the plain status text, such as "Sdk Not
            // Init", not a JSON body.
            callback.onResult(-1, initStatus);
        } else {
            LogUtils.debugMgSa(TAG, "getAccelerationAppList INIT NONE");
        }
    }

    /**
     * SDK 获取加速状态具体实现
     *
     * @return 返回是否能查询加速 ： "status"：1 可以；"status"：0 不可以
     */
    @Override
    public String getAccelerationStatus() {

        if (baseSDK != null) {
            return baseSDK.getAccelerationStatus();
        }
        // The fallback answer is {"status":0}, meaning acceleration cannot be queried.
        JSONObject jo = new JSONObject();
        try {
            jo.put("status", 0);
        } catch (JSONException e) {
            LogUtils.printException("getAccelerationStatus JSONException");
        }
        return jo.toString();
    }

    /**
     * SDK 获取Ping结果
     *
     * @return 返回String，未初始化时为空串
     */
    @Override
    public String getPingRecord(Context context, String vipInstanceId, String PartneerId) {
        if (baseSDK != null) {
            return baseSDK.getPingRecord(context, vipInstanceId, PartneerId);
        }
        // Before init this returns an empty string, not BaseSDK's null.
        return "";
    }

    /**
     * SDK 开始加速具体实现
     *
     * @param appInfo  加速的appinfo
     * @param callback AccelerationCallBack 加速时间通知
     */
    @Override
    public void startAcceleration(AppInfo appInfo, AccelerationCallBack callback) {
        // Otherwise the callback gets -1 and fastjson text such as
        // {"errorCode":-1,"errorMessage":"Sdk Not Init"}. With a null callback nothing is
        // reported.
        if (baseSDK != null && Constants.SDK_STATUS_INIT_RUNNING.equals(initStatus)) {
            baseSDK.startAcceleration(appInfo, callback);
        } else {
            if (callback != null) {
                LogUtils.debugMgSa(TAG, "innerErrorCode : " + Constants.SDK_ERRORCODE_INIT_NONE + ", innerErrorMsg : " + initStatus);
                com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
                json.put("errorCode", -1);
                json.put("errorMessage", initStatus);
                callback.onResult(-1, json.toJSONString());
            }
        }
    }

    /**
     * SDK 停止加速 具体实现
     *
     * @param callback AccelerationCallBack 停止加速事件通知
     */
    @Override
    public void stopAcceleration(AccelerationCallBack callback) {
        LogUtils.debugMgSa(TAG, "Stop to accerelate by user action ");
        // Before init this only logs, and the callback is never invoked.
        if (baseSDK != null) {
            baseSDK.stopAcceleration(callback);
        } else {
            LogUtils.debugMgSa(TAG, "Stop to accerelate baseSDK is null ");
        }
    }

    /**
     * SDK release具体实现
     */
    @Override
    public void release() {
        if (baseSDK != null) {
            baseSDK.release();
        }
    }
}
