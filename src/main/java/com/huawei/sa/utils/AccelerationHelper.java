/*
 * Implements the SDK entry points by handing work to static managers. init stores the server info,
 * sets the HTTPS secure channel from ak and sk, initialises AccManager, FreeFlowManager,
 * AppListManager, the province lists and location, and then marks initStatus as Success.
 * startAcceleration checks the callback, the init state and the app info, and copies the app info
 * into both managers' local parameters. It then dispatches on the app type to acceleration, free
 * flow, or acceleration followed by free flow. A failure on a start path reports to the caller and
 * then tears down both services through stopAccAndFreeFlow.
 */
package com.huawei.sa.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.datareport.model.AccRecordBean;
import com.huawei.eturboutils.location.ProvinceUtil;
import com.huawei.eturboutils.logs.FileUtils;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.logs.SharePreferencesUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.eturboutils.network.OkHttpManager;
import com.huawei.sa.AccelerationCallBack;
import com.huawei.sa.BaseSDK;
import com.huawei.sa.common.Constants;
import com.huawei.sa.model.AppInfo;

import java.util.ArrayList;

/**
 * SDK accelerate service
 */
public class AccelerationHelper extends BaseSDK {

    private static final String TAG = AccelerationHelper.class.getSimpleName();

    /**
     * ServerInfo instance
     */
    private AccServerInfo serverInfo;

    @Override
    public String getAccelerationStatus() {
        // Builds a JSON string whose status is 1 while the VPN runs. Package, msisdn and duration
        // are added only in that case, so when stopped the object holds just status and the log
        // prints a null packageName.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", VpnManager.isIsVPNStart() ? 1 : 0);
        if (VpnManager.isIsVPNStart()) {
            jsonObject.put("packageName", FreeFlowManager.localParameters.getPackageName());
            jsonObject.put("msisdn", FreeFlowManager.localParameters.getMsisdn());
            // Duration is whole seconds since FreeFlowManager.startTime, truncated by integer
            // division; for example, 90500 ms elapsed gives 90.
            jsonObject.put("duration", (System.currentTimeMillis() - FreeFlowManager.startTime) / 1000);
        }
        LogUtils.debugMgSa(TAG, "getAccStatus status:" + jsonObject.getIntValue("status")
                + " packageName :" + jsonObject.getString("packageName"));
        return jsonObject.toString();
    }

    /**
     * Returns the literal text param error for a null context or an empty ak or packageName, and
     * [] when nothing is stored under key QosPingKey plus ak in the QosPingTestHost preferences.
     * It returns the whole stored array when packageName is all, and otherwise the array filtered
     * by getRecordStringForApp.
     */
    @Override
    public String getPingRecord(Context context, String ak, String packageName) {
        String resultStr = "";
        if (context == null || TextUtils.isEmpty(ak) || TextUtils.isEmpty(packageName)) {
            LogUtils.debugMgSpeed("startPingRecord", "param error");
            return "param error";
        } else {
            resultStr = SharePreferencesUtils.getString(context, "QosPingTestHost", "QosPingKey"
                    + ak);
            if (TextUtils.isEmpty(resultStr)) {
                resultStr = "[]";
                return resultStr;
            }
            if (packageName.equals("all")) {
                return resultStr;
            } else {
                return getRecordStringForApp(packageName, resultStr);
            }
        }
    }

    /**
     * serverInfo must be non-null because its ak and sk are read at once. The secure channel is
     * set before the managers are initialised, and initStatus goes from Initializating to Success.
     * The configuration request runs after Success is set, and the method returns true whenever it
     * completes.
     */
    @Override
    public boolean init(Context context, AccServerInfo serverInfo) {
        initStatus = "Initializating";
        this.context = context;
        this.serverInfo = serverInfo;
        FileUtils.setContext(context);
        // set authentication
        OkHttpManager.getInstance().setSecureChannel(context, serverInfo.getAk(), serverInfo.getSk());

        AccManager.init(context, serverInfo);
        FreeFlowManager.init(context, serverInfo);
        AppListManager.serverInfo = serverInfo;
        ProvinceUtil.getProvinceAndCityList(context, serverInfo);
        LocationUtil.getLocationInfo(context);
        initStatus = "Success";
        LogUtils.debugMgSa(TAG, "initStatus = " + initStatus);
        EturboConfigUtils.getEturboConfig(serverInfo);
        return true;
    }

    /**
     * Returns early when the state is already Stop Success or Release. Otherwise it marks Stop
     * Success and stops both services without a callback, with no check of whether each is
     * running.
     */
    @Override
    public void release() {
        LogUtils.debugMgSa(TAG, "SDK release ... status = " + initStatus);
        if ("Stop Success".equals(initStatus) || "Release".equals(initStatus)) {
            return;
        }
        initStatus = "Stop Success";
        AccManager.stopAcceleration(null);
        FreeFlowManager.stopFreeFlow(null);
    }

    /**
     * Start SDK internet acceleration service
     * type = 1 acceleration
     * type = 2 free flow
     * type = 3 Acceleration and flow control together
     */
    @Override
    public void startAcceleration(final AppInfo appInfo, final AccelerationCallBack startAccelerationCallBack) {
        LogUtils.debugMgSa(TAG, "Start to accerelate ..........");
        // With no callback or no app info the call ends silently, since there is nothing to report
        // to.
        if (null == startAccelerationCallBack || appInfo == null) {
            LogUtils.debugMgSa(TAG, "Start acceleration error for callback or appinfo is null");
            return;
        }
        // Configuration is re-requested on every start, before startFreeFlow consults the
        // free-flow switch in Constants.configInfo.
        EturboConfigUtils.getEturboConfig(serverInfo);
        // City code 999999 triggers a fresh location lookup; the comparison is on strings, so
        // getCityCode must not return null.
        if (Constants.locationInfo.getCityCode().equals("999999")) {
            LocationUtil.getLocationInfo(context);
        }
        // Start is allowed only after a successful init, a previous start or a stop. Any other
        // state, such as Initializating or Release, reports code -2 with the state text as the
        // message.
        if (!"Success".equals(initStatus) && !"Start Success".equals(initStatus) &&
                !"Stop Success".equals(initStatus)) {
            startAccelerationCallBack.onResult(-1, DataHelper.buildFailJsonStr("-2", initStatus));
            return;
        }
        // Both copies run the same validation, so they pass or fail together, and a failure
        // reports -4. A success also leaves DataHelper.accAppInfo pointing at this appInfo.
        if (!DataHelper.setAPPInfo(appInfo, AccManager.localParameters)
                || !DataHelper.setAPPInfo(appInfo, FreeFlowManager.localParameters)) {
            startAccelerationCallBack.onResult(-1, DataHelper.buildFailJsonStr("-4", "Parameters Error!"));
            return;
        }
        // setAPPInfo has already rejected types outside 1 to 3, so the default branch is not
        // reached from here.
        switch (appInfo.getType()) {
            case 1:
                AccManager.startAccelerationRequest(appInfo, startAccelerationCallBack);
                break;
            case 2:
                startFreeFlow(appInfo, startAccelerationCallBack);
                break;
            case 3:
                startAccAndFreeFlow(appInfo, startAccelerationCallBack);
                break;
            default:
                break;
        }
    }

    /**
     * In the Release state neither service is touched; otherwise each is stopped if still running.
     * When a callback is given, it receives 0 and Stop Success in either case.
     */
    @Override
    public void stopAcceleration(AccelerationCallBack accelerationBack) {
        LogUtils.debugMgSa(TAG, "Stop to accerelate .......... status = " + initStatus);
        if ("Release".equals(initStatus)) {
            LogUtils.debugMgSa(TAG, "Stop to accerelate ....... status is release and stop success");
        } else {
            stopAccAndFreeFlow();
        }
        if (accelerationBack != null) {
            accelerationBack.onResult(0, "Stop Success");
        }
    }

    @Override
    public void getAccelerationAppList(String osType, String appType, AccelerationCallBack callback) {
        // osType is passed on as the version argument, which DataHelper sends as the request's
        // version field.
        AppListManager.getAppList(osType, appType, callback);
    }

    @Override
    public AccServerInfo getServerInfo() {
        return serverInfo;
    }

    /**
     * Parses the stored array, keeps only the first record whose packageName matches and
     * re-serialises it as an array. For example, records for a and b filtered by b yield a
     * one-element array holding b, and an unknown package yields [].
     */
    private String getRecordStringForApp(String packageName, String resultStr) {
        ArrayList<AccRecordBean> tempAccRecord = (ArrayList<AccRecordBean>) JSON.parseArray(resultStr, AccRecordBean.class);
        AccRecordBean tempRecord = null;
        for (int i = 0; i < tempAccRecord.size(); i++) {
            AccRecordBean record = tempAccRecord.get(i);
            if (record.packageName.equals(packageName)) {
                tempRecord = record;
                break;
            }
        }

        ArrayList<AccRecordBean> tempAccRecords = new ArrayList<AccRecordBean>();
        if (tempRecord != null) {
            tempAccRecords.add(tempRecord);
        }

        return JSON.toJSONString(tempAccRecords);
    }

    /**
     * When the free-flow switch is off, this reports -13 and stops both services, which also
     * undoes an acceleration started by startAccAndFreeFlow. Otherwise the caller's callback is
     * wrapped, so a non-zero result first reaches the caller and then triggers the same teardown.
     */
    private void startFreeFlow(final AppInfo appInfo, final AccelerationCallBack startAccelerationCallBack) {
        if (!Constants.configInfo.getTerminalFreeConf().isFreeFlow()) {
            LogUtils.debugMgSa(TAG, "Free flow failed for configuration disabled.");
            startAccelerationCallBack.onResult(-1, DataHelper.buildFailJsonStr(
                    "-13", "Flow-free configuration disabled."));
            stopAccAndFreeFlow();
            return;
        }
        FreeFlowManager.startFreeFlow(appInfo, new AccelerationCallBack() {
            @Override
            public void onResult(int resultCode, String resultMessage) {
                startAccelerationCallBack.onResult(resultCode, resultMessage);
                if (resultCode != 0) {
                    stopAccAndFreeFlow();
                }
            }
        });
    }

    /**
     * Each manager is stopped only while its own flag shows it running, so repeated calls skip
     * services already marked stopped.
     */
    private void stopAccAndFreeFlow() {
        LogUtils.debugMgSa(TAG, "Stop to accerelate  remove acc and freeflow task");
        if (!AccManager.isAccelerateStop) {
            AccManager.stopAcceleration(null);
        }
        if (!FreeFlowManager.freeFlowStop) {
            FreeFlowManager.stopFreeFlow(null);
        }
    }

    /**
     * Free flow starts only after acceleration reports 0, so the caller gets a single result. On
     * success that is the free-flow outcome; on failure it is the acceleration error, followed by
     * a full teardown.
     */
    private void startAccAndFreeFlow(final AppInfo appInfo, final AccelerationCallBack startAccelerationCallBack) {
        AccManager.startAccelerationRequest(appInfo, new AccelerationCallBack() {
            @Override
            public void onResult(int resultCode, String resultMessage) {
                if (resultCode == 0) {
                    startFreeFlow(appInfo, startAccelerationCallBack);
                } else {
                    startAccelerationCallBack.onResult(resultCode, resultMessage);
                    stopAccAndFreeFlow();
                }
            }
        });
    }
}
