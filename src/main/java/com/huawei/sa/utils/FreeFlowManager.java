/*
 * Runs one free-flow session: it asks a gateway for a QoS resource, starts a VPN for the app once
 * the gateway returns an instance id, keeps that resource updated with a repeating task, and
 * releases it on stop or error. All state is static and shared. init must run first, because every
 * request reads the stored context and server info. HTTP responses come back through httpRequest
 * to handleSuccessRequest or handleFailedRequest, which route them by request type to the parse
 * methods. Results reach the caller as messages to a main-looper Handler, which invokes the stored
 * start and stop callbacks.
 */
package com.huawei.sa.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.eturboutils.NumUitls;
import com.huawei.eturboutils.ThreadPool;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.eturboutils.model.BaseEntity;
import com.huawei.eturboutils.network.BaseCallBack;
import com.huawei.eturboutils.network.NetworkUtils;
import com.huawei.eturboutils.network.OkHttpManager;
import com.huawei.sa.AccelerationCallBack;
import com.huawei.sa.AccelerationSDK;
import com.huawei.sa.BaseSDK;
import com.huawei.sa.common.Constants;
import com.huawei.sa.model.AccResponseEntity;
import com.huawei.sa.model.AppInfo;
import com.huawei.sa.model.LocalParameters;
import com.huawei.sa.model.RequestInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so every caller shares one session, and a second startFreeFlow is
 * refused while freeFlowStop is false.
 */
public class FreeFlowManager {

    private static final String TAG = FreeFlowManager.class.getSimpleName();

    /**
     * Bound to the main looper, so callback delivery and every run of freeFlowTask happen on the
     * main thread.
     */
    private static Handler handler;

    public static Context context;

    public static AccServerInfo serverInfo;

    /**
     * The free-flow id stored here marks whether a gateway resource is held. When it is empty,
     * updates go through apply; when it is set, they go through modify or release.
     */
    public static LocalParameters localParameters = new LocalParameters();

    /**
     * Entities sent in the next apply or modify request. checkBigFlow replaces the list with the
     * VPN's current entities, after first using the old list as the snapshot that isNewIp compares
     * against.
     */
    public static List<RequestInfoEntity> freeFlowRequestEntities = new ArrayList<>();

    public static AccelerationCallBack startFreeFlowCallBack;

    public static AccelerationCallBack stopFreeFlowCallBack;

    /**
     * Set to false only when the VPN starts successfully, and back to true by sendCancelRequest.
     * It gates new starts and ends the periodic task.
     */
    public static boolean freeFlowStop = true;

    /**
     * Counts periodic update requests sent in this session. checkBigFlow compares it with the
     * configured first-phase count.
     */
    private static int stepOneUpdateFreeFlowTimes = 0;

    /**
     * Counts consecutive retries and is capped by the configured retry limit. It is reset to 0 by
     * initNumbers and after a response that is not retried.
     */
    private static int freeFlowRetryTimes = 0;

    /**
     * True after a retry has paused the periodic task. setFreeFlowRetrySuccess resumes the task
     * only while this is set.
     */
    private static boolean freeFLowRetrying = false;

    /**
     * Makes sure a start failure reaches the start callback at most once per startFreeFlow.
     */
    public static boolean isNotifyFinish;

    private static int bigFlowContinuityTimes = 0;

    private static int noBigFlowContinuityTimes = 0;

    /**
     * Chooses between the first (quick) and second update interval in changePeriod.
     */
    private static boolean isQuickperiod = true;

    /**
     * Set when the start-success message is handled. freeFlowTask measures the configured session
     * duration from it.
     */
    public static long startTime;

    static {
        // Message codes: 10003 start success, 10004 stop success, 10005 start failed, 10006 interrupted
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 10005:
                        callBackFreeFlowFailed(msg);
                        break;
                    case 10003:
                        // The clock starts here on the main thread, not when the VPN callback
                        // fires.
                        startTime = System.currentTimeMillis();
                        if (startFreeFlowCallBack != null) {
                            startFreeFlowCallBack.onResult(0, "Start Success");
                        }
                        break;
                    case 10004:
                        callBackStopFreeFlowSuccess();
                        break;
                    case 10006:
                        if (startFreeFlowCallBack != null) {
                            startFreeFlowCallBack.onResult(-2, (String) msg.obj);
                            // The callback is cleared after an interrupt, so a later interrupt or
                            // failure message is not delivered to it again.
                            startFreeFlowCallBack = null;
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Drops any pending run of freeFlowTask. The loop then stays paused until contioneFreeFlowTask
     * posts it again.
     */
    public static void removeCallbacks() {
        if (handler != null) {
            handler.removeCallbacks(freeFlowTask);
        }
    }

    /**
     * Reads the current IP, network type and APN before each request, so a network change since
     * the last run appears in the next request body.
     */
    private static void freshParameters() {
        localParameters.setLocalIp(NetworkUtils.getLocalIpAddress(context));
        localParameters.setNetworkType(NetworkUtils.getNetWorkType(context));
        localParameters.setApn(NetworkUtils.getAPN(context));
        localParameters.setPartnerId(serverInfo.getPartnerId());
    }

    public static void init(Context context, AccServerInfo serverInfo) {
        FreeFlowManager.context = context;
        FreeFlowManager.serverInfo = serverInfo;
    }

    /**
     * Resets the counters for one session. The big-flow counters and the retry flag are not reset
     * here.
     */
    private static void initNumbers() {
        isNotifyFinish = false;
        stepOneUpdateFreeFlowTimes = 0;
        freeFlowRetryTimes = 0;
    }

    /**
     * Clears the entity list and refills it with one or two server entities through
     * addSpeedServer. These are sent as an apply request, and its type-4 response goes to
     * parseApplyFreeFlowMsg.
     */
    public static void startFreeFlow(AppInfo appInfo, AccelerationCallBack callBack) {
        initNumbers();
        freshParameters();
        startFreeFlowCallBack = callBack;
        freeFlowRequestEntities.clear();
        addSpeedServer();

        String freeFlowRequestStr = DataHelper.buildAccrelerationRequest(freeFlowRequestEntities, localParameters,
                2,
                false).toString();
        LogUtils.debugMgSa(TAG, "startFreeFlowRequest...");
        // If a session is still active, the start is refused with -11. The request string built
        // above is then not sent.
        if (freeFlowStop) {
            httpRequest("https://" + serverInfo.getServerIp() + ":" + serverInfo.getAccelerateServerPort() +
                            "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/applyQoSResourceRequest",
                    4,
                    freeFlowRequestStr);
        } else {
            sendFreeFlowFailedHandler("-11", "An application is being stream-free. Please stop it first.");
        }
    }

    /**
     * The start callback is cleared first, and a null error code is passed. No interrupt message
     * is sent, and only the stop callback is told once the release completes.
     */
    public static void stopFreeFlow(AccelerationCallBack callBack) {
        stopFreeFlowCallBack = callBack;
        startFreeFlowCallBack = null;
        LogUtils.debugMgSa(TAG, "Stop free flow by user action...");
        stopVpnAndSendCancelRequest(null, null);
    }

    /**
     * A retryable error code sends the request again and returns. Otherwise a success code moves
     * on to starting the VPN, and any other code is reported as a start failure.
     */
    public static void parseApplyFreeFlowMsg(BaseEntity baseEntity) {
        if (freeFlowRetry(baseEntity.getErrorCode(), 4)) {
            return;
        }
        freeFlowRetryTimes = 0;
        if (DataHelper.isContains(Constants.configInfo.getTerminalFreeConf().getFreeFlowSuccessCode(),
                baseEntity.getErrorCode())) {
            doneStartFreeFlowSuccess(baseEntity.getResult().getData());
        } else {
            sendFreeFlowFailedHandler(baseEntity.getErrorCode(), baseEntity.getResultMessage());
        }
        freeFLowRetrying = false;
    }

    /**
     * Returns true only when a retry request was sent, and the caller must then ignore this
     * response. Example: with a limit of 2 and the code in the retry list, the first two failures
     * retry, and the third falls through to the caller's error path.
     */
    public static boolean freeFlowRetry(String errorCode, int requestMsg) {
        if (freeFlowRetryTimes < Constants.configInfo.getTerminalFreeConf().getFreeFlowFailedRetryTimes()
                && DataHelper.isContains(Constants.configInfo.getTerminalFreeConf().getFreeFlowFailedRetryCode(),
                errorCode)) {
            freeFLowRetrying = true;
            // Pausing the loop keeps the periodic task from sending its own update while the retry
            // is pending.
            removeCallbacks();

            try {
                // Waits one second on the thread that delivered the response before sending again.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                LogUtils.debugMgSa(TAG, "freeFlow retry InterruptedException");
            }
            // Type-4 (apply) retries always go ahead. Type-7 retries, which handleFailedRequest
            // also uses for failed modify requests, go ahead only while the session is still
            // active.
            if (!freeFlowStop || requestMsg != 7) {
                freeFlowRetryTimes++;
                LogUtils.debugMgSa(TAG,
                        "freeFlow retry : resultCode = " + errorCode + " , retryTimes= " + freeFlowRetryTimes);
                // With no entities to send, the retry counter has already been raised but no
                // request goes out, so the caller handles the error.
                if (freeFlowRequestEntities.isEmpty()) {
                    return false;
                }
                // If the free-flow id is empty, this resends an apply request with the given type.
                // Otherwise it sends a modify request reported as type 5.
                updateFreeFlowRequest(freeFlowRequestEntities, requestMsg);
                return true;
            }
        }
        return false;
    }

    /**
     * Handles apply responses sent by the periodic task after the id was cleared. Success stores
     * the new id, and any failure ends the whole session through stopVpnAndSendCancelRequest.
     */
    public static void parseReapplyFreeFlowMsg(BaseEntity baseEntity) {
        if (freeFlowRetry(baseEntity.getErrorCode(), 7)) {
            return;
        }
        if (DataHelper.isContains(Constants.configInfo.getTerminalFreeConf().getFreeFlowSuccessCode(),
                baseEntity.getErrorCode())) {
            List<AccResponseEntity> accResponseEntities = JSON.parseArray(baseEntity.getResult().getData(),
                    AccResponseEntity.class);
            // A missing or empty list or blank id after reapply ends the session with -14.
            if (accResponseEntities != null && accResponseEntities.size() > 0 && !TextUtils.isEmpty(accResponseEntities.get(0).getInstanceId())) {
                LogUtils.debugMgSa(TAG, "correlationId = " + accResponseEntities.get(0).getInstanceId());
                localParameters.setFreeFlowId(accResponseEntities.get(0).getInstanceId());
                freeFlowRetryTimes = 0;
                // This resumes the loop only if a retry had paused it. Otherwise the already
                // scheduled run carries on.
                setFreeFlowRetrySuccess();
            } else {
                stopVpnAndSendCancelRequest("-14",
                        "The correlationId of free flow is null");
            }
        } else {
            stopVpnAndSendCancelRequest(baseEntity.getErrorCode(), baseEntity.getResultMessage());
        }
    }

    /**
     * Handles modify responses. A restart code clears the id, so the next periodic run sends a
     * fresh apply request as type 7.
     */
    public static void parseUpadteFreeFlowMsg(BaseEntity baseEntity) {
        if (freeFlowRetry(baseEntity.getErrorCode(), 7)) {
            return;
        }
        freeFlowRetryTimes = 0;
        if (DataHelper.isContains(Constants.configInfo.getTerminalFreeConf().getFreeFlowRestartCode(),
                baseEntity.getErrorCode())) {
            localParameters.setFreeFlowId("");
            setFreeFlowRetrySuccess();
        } else if (DataHelper.isContains(Constants.configInfo.getTerminalFreeConf().getFreeFlowSuccessCode(),
                baseEntity.getErrorCode())) {
            setFreeFlowRetrySuccess();
        } else {
            stopVpnAndSendCancelRequest(baseEntity.getErrorCode(), baseEntity.getResultMessage());
        }
        freeFLowRetrying = false;
    }

    /**
     * BaseCallBack keeps msgCode and exposes it as type, which tells the two handlers which
     * request this response belongs to.
     */
    public static void httpRequest(String url, final int msgCode, String requestMsg) {
        // The body is masked against the MSISDN only for the log line. The unmasked requestMsg is
        // what is posted.
        String maskMsg = NumUitls.desensitization(requestMsg, localParameters.getMsisdn());
        LogUtils.debugMgSa("httpRequest params", maskMsg);

        OkHttpManager.getInstance().postRequest(url, new BaseCallBack(msgCode) {
            @Override
            protected void onSuccess(String str) {
                LogUtils.debugMgSa(TAG, "ResponseMsg of request : " + type + " : " + str);
                handleSuccessRequest(type, str);
            }

            @Override
            protected void onFailure(String exception) {
                LogUtils.debugMgSa(TAG, "http request type : " + type + ", exception : " + exception);
                handleFailedRequest(type, exception);
            }
        }, requestMsg);
    }

    /**
     * An empty or null code skips the interrupt notice, as on a user stop or a VPN start failure.
     * Setting freeFlowStop before the release makes the next freeFlowTask run exit.
     */
    private static void sendCancelRequest(String errorCode, String errorMessage) {
        if (!TextUtils.isEmpty(errorCode)) {
            sendFreeFlowInterruptHandler(errorCode, errorMessage);
        }
        freeFlowStop = true;
        stopFreeFlowRequest();
    }

    /**
     * Built as a JSON failure string and delivered on the main thread. callBackFreeFlowFailed then
     * passes it on at most once per start.
     */
    public static void sendFreeFlowFailedHandler(String errorCode, String errorMessage) {
        Message message = handler.obtainMessage();
        message.what = 10005;
        message.obj = DataHelper.buildFailJsonStr(errorCode, errorMessage);
        handler.sendMessage(message);
    }

    public static void sendFreeFlowInterruptHandler(String errorCode, String errorMessage) {
        LogUtils.debugMgSa(TAG, "Free flow interrupt for error code: " + errorCode + " msg:" + errorMessage);
        Message message = handler.obtainMessage();
        message.what = 10006;
        message.obj = DataHelper.buildFailJsonStr(errorCode, errorMessage);
        handler.sendMessage(message);
    }

    /**
     * The flag is cleared before the task is reposted, so a second success response does not
     * restart it again.
     */
    private static void setFreeFlowRetrySuccess() {
        if (freeFLowRetrying) {
            freeFLowRetrying = false;
            contioneFreeFlowTask();
        }
    }

    /**
     * The first entity's instance id becomes the free-flow id, which later modify and release
     * requests use. If it is missing, the VPN is never started and the caller gets -14.
     */
    public static void doneStartFreeFlowSuccess(String json) {
        List<AccResponseEntity> accResponseEntities = JSON.parseArray(json, AccResponseEntity.class);
        if (accResponseEntities != null && accResponseEntities.size() > 0 && !TextUtils.isEmpty(accResponseEntities.get(0).getInstanceId())) {
            LogUtils.debugMgSa(TAG, "correlationId = " + accResponseEntities.get(0).getInstanceId());
            localParameters.setFreeFlowId(accResponseEntities.get(0).getInstanceId());
            startVPNService();
        } else {
            sendFreeFlowFailedHandler("-14",
                    "The correlationId of free flow response is null");
        }
    }

    public static void startVPNService() {
        // The VPN is started for the package stored in localParameters.
        VpnManager.getInstance().startVPN(context, localParameters.getPackageName(),
                new VpnManager.VpnCallBack() {
                    @Override
                    public void onStartFailed(String errorMessage) {
                        // The failure is reported first. sendCancelRequest then gets an empty
                        // code, so no second (interrupt) notice is sent, but the held id is still
                        // released.
                        sendFreeFlowFailedHandler("-5", errorMessage);
                        sendCancelRequest("", "");
                    }

                    @Override
                    public void onStartSuccess() {
                        // Order matters here: success is queued, the session is marked active, and
                        // the counter and phase are reset. Only then is the first task run posted,
                        // so that run does not see freeFlowStop still true.
                        handler.sendEmptyMessage(10003);
                        LogUtils.debugMgSa(TAG, "free flow success");
                        ((BaseSDK) AccelerationSDK.getInstance().getBaseSDK()).initStatus = "Start Success";
                        freeFlowStop = false;
                        bigFlowContinuityTimes = 0;
                        isQuickperiod = true;
                        contioneFreeFlowTask();
                    }

                    @Override
                    public void onInterrupted() {
                        stopVpnAndSendCancelRequest("-10",
                                "Mobile VPN goes offline and acceleration stops.");
                    }
                });
    }

    /**
     * When AccManager.isAccelerateStop is true, a speed-server entity is added before the no-speed
     * one. Example with a top of 10: a list of 9 drops its last entry to 8, then grows to 10.
     */
    private static void addSpeedServer() {
        if (AccManager.isAccelerateStop) {
            if (freeFlowRequestEntities.size() == (Constants.configInfo.getTerminalFreeConf().getFreeFlowTop() - 1)) {
                freeFlowRequestEntities.remove(freeFlowRequestEntities.size() - 1);
            }
            RequestInfoEntity requestInfoEntity = DataHelper.getSpeedServerInfoEntity(localParameters, serverInfo);
            freeFlowRequestEntities.add(requestInfoEntity);
        }
        RequestInfoEntity requestInfoEntity = DataHelper.getNoSpeedServerInfoEntity(localParameters, serverInfo);
        freeFlowRequestEntities.add(requestInfoEntity);
    }

    private static void stopFreeFlowRequest() {
        // The id is read before it is cleared, so the release body still names the resource. A
        // later start then begins with an empty id.
        String freeFlowId = localParameters.getFreeFlowId();
        String requestMsg = DataHelper.buildStopAccelerationRequest(localParameters.getPartnerId(), localParameters,
                freeFlowId);
        localParameters.setFreeFlowId("");
        LogUtils.debugMgSa(TAG, "Stop free flow request");
        if (!TextUtils.isEmpty(freeFlowId)) {
            httpRequest("https://" + serverInfo.getServerIp() + ":" + serverInfo.getAccelerateServerPort() +
                            "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/releaseQoSResourceRequest",
                    6, requestMsg);
        } else {
            // With no resource held there is nothing to release, so stop success is reported right
            // away.
            handler.sendEmptyMessage(10004);
        }
    }

    public static void callBackFreeFlowFailed(Message msg) {
        LogUtils.debugMgSa(TAG, "Free flow error msg : " + msg.obj);
        // Reports -1. The flag keeps retries or later errors from calling the start callback
        // twice.
        if (!isNotifyFinish && startFreeFlowCallBack != null) {
            startFreeFlowCallBack.onResult(-1, (String) msg.obj);
            isNotifyFinish = true;
        }
    }

    public static void callBackStopFreeFlowSuccess() {
        if (stopFreeFlowCallBack != null) {
            stopFreeFlowCallBack.onResult(0, "Stop Success");
            stopFreeFlowCallBack = null;
        }
    }

    /**
     * Each run checks the stop flag and the time limit, refreshes the entity list and phase,
     * schedules the next run, then sends a type-7 update. The next run is scheduled before the
     * update is sent, so the loop goes on while the response is pending.
     */
    public static Runnable freeFlowTask = new Runnable() {
        @Override
        public void run() {
            if (freeFlowStop) {
                LogUtils.debugMgSa(TAG, "Free flow had Stoped and remove freeFlowTask");
                handler.removeCallbacks(freeFlowTask);
                localParameters.setFreeFlowId("");
                return;
            }
            // The duration is in seconds, and 0 turns the limit off. Example: 600 ends the session
            // with -12 once more than 600000 ms have passed since start success was handled.
            if (Constants.configInfo.getTerminalAccConf().getSingleAccDuration() != 0 && System.currentTimeMillis()
                    - startTime
                    > Constants.configInfo.getTerminalAccConf().getSingleAccDuration() * 1000) {
                LogUtils.debugMgSa(TAG, "Free flow time is over ");
                stopVpnAndSendCancelRequest("-12",
                        "Acceleration time has ended.");
                return;
            }
            checkBigFlow();
            // Before the first update, an empty list is rechecked after the no-flow period, and
            // the step counter is not raised.
            if (stepOneUpdateFreeFlowTimes == 0 && freeFlowRequestEntities.isEmpty()) {
                handler.postDelayed(this, Constants.configInfo.getTerminalAccConf().getNoFlowVpnDetectionPeriod()
                        * 1000);
                return;
            }
            // From here on the next run is already posted, so an empty list only skips this
            // update.
            changePeriod();
            if (freeFlowRequestEntities.isEmpty()) {
                return;
            }
            // Only network types 4 and 5 are refreshed
            if (NetworkUtils.getNetWorkType(context) == 4
                    || NetworkUtils.getNetWorkType(context) == 5) {
                // On other network types, no update is sent and the step counter does not move,
                // but the loop still continues.
                stepOneUpdateFreeFlowTimes++;
                addSpeedServer();
                updateFreeFlowRequest(freeFlowRequestEntities, 7);
            }
        }
    };

    public static void updateFreeFlowRequest(List<RequestInfoEntity> requestList, int requestMsg) {
        String requestMsgString;
        // Each call builds its body from fresh network values. The last argument of
        // buildAccrelerationRequest is false for apply and true for modify.
        freshParameters();
        if (TextUtils.isEmpty(localParameters.getFreeFlowId())) {
            LogUtils.debugMgSa(TAG, "startFreeFlowRequest...");
            requestMsgString = DataHelper.buildAccrelerationRequest(requestList, localParameters, 2,
                    false).toString();
            httpRequest("https://" + serverInfo.getServerIp() + ":" + serverInfo.getAccelerateServerPort() +
                            "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/applyQoSResourceRequest",
                    requestMsg, requestMsgString);
        } else {
            LogUtils.debugMgSa(TAG, "startUpdateFreeFlow...");
            requestMsgString = DataHelper.buildAccrelerationRequest(requestList, localParameters, 2,
                    true).toString();
            httpRequest("https://" + serverInfo.getServerIp() + ":" + serverInfo.getAccelerateServerPort() +
                            "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/modifyQoSResourceRequest",
                    5,
                    requestMsgString);
        }
    }

    private static void changePeriod() {
        if (isQuickperiod) {
            // Both intervals are configured in seconds.
            handler.postDelayed(freeFlowTask,
                    Constants.configInfo.getTerminalFreeConf().getFirstUpdateFreeInterval()
                            * 1000);
        } else {
            handler.postDelayed(freeFlowTask,
                    Constants.configInfo.getTerminalFreeConf().getSecondUpdateFreeInterval()
                            * 1000);
        }
    }

    /**
     * Updates the counts of consecutive runs with and without big flow, then picks the phase.
     * Example with first count 3 and switch period 2: while under 3 updates it stays quick; at
     * exactly 3 it is forced slow; above 3, two big-flow runs in a row switch it to quick.
     */
    private static void checkBigFlow() {
        List<RequestInfoEntity> requestInfoEntities = VpnManager.getInstance().getFreeFlowEntities();
        if (isBigFlow(requestInfoEntities)) {
            bigFlowContinuityTimes++;
            noBigFlowContinuityTimes = 0;
            LogUtils.debugMgSa(TAG, "is big flow true and times: " + bigFlowContinuityTimes);
        } else {
            bigFlowContinuityTimes = 0;
            noBigFlowContinuityTimes++;
            LogUtils.debugMgSa(TAG, "is big flow false and times: " + noBigFlowContinuityTimes);
        }
        // In the later phase, two streaks of the same length cannot both reach the switch period,
        // because each branch resets the other counter.
        if (stepOneUpdateFreeFlowTimes >= Constants.configInfo.getTerminalFreeConf().getFirstUpdateFreeTimes()) {
            if (bigFlowContinuityTimes >= Constants.configInfo.getTerminalFreeConf().getFreeSwitchPeriod()) {
                isQuickperiod = true;
                LogUtils.debugMgSa(TAG, "freeflow on step one ");
            } else if (noBigFlowContinuityTimes
                    >= Constants.configInfo.getTerminalFreeConf().getFreeSwitchPeriod()) {
                isQuickperiod = false;
                LogUtils.debugMgSa(TAG, "freeflow on step two ");
            }
        }
        if (Constants.configInfo.getTerminalFreeConf().getFirstUpdateFreeTimes() > stepOneUpdateFreeFlowTimes) {
            isQuickperiod = true;
            LogUtils.debugMgSa(TAG, "freeflow on step one and times:" + stepOneUpdateFreeFlowTimes);
        }
        // This runs after the block above and overrides it, so the run that reaches the first
        // count always moves to the slow interval.
        if (Constants.configInfo.getTerminalFreeConf().getFirstUpdateFreeTimes() == stepOneUpdateFreeFlowTimes) {
            isQuickperiod = false;
            LogUtils.debugMgSa(TAG, "freeflow on step two");
        }
        // This comes after isBigFlow, so that check compared the new entities against the previous
        // list.
        freeFlowRequestEntities = requestInfoEntities;
    }

    /**
     * Big flow means that entities with destination IPs not seen in the last snapshot hold at
     * least the configured percentage of all destination IPs. Example: 6 old plus 4 new gives
     * 4*100/10 = 40, which meets a ratio of 30.
     */
    private static boolean isBigFlow(List<RequestInfoEntity> requestInfoEntities) {
        if (null == requestInfoEntities || requestInfoEntities.isEmpty()) {
            return false;
        }
        int requestIpNum = 0;
        int newIpNum = 0;
        for (RequestInfoEntity requestInfoEntity : requestInfoEntities) {
            requestIpNum += requestInfoEntity.getDestinationIpNum();
            if (isNewIp(requestInfoEntity)) {
                newIpNum += requestInfoEntity.getDestinationIpNum();
            }
        }
        LogUtils.debugMgSa(TAG, "sum ip nums:" + requestIpNum + " new ip nums:" + newIpNum);
        // Integer division rounds down, so 1 new out of 3 gives 33, not 33.3.
        if ((newIpNum * 100 / requestIpNum) >= Constants.configInfo.getTerminalFreeConf().getNewIpRatio()) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isNewIp(RequestInfoEntity entity) {
        // With no earlier snapshot, every entity counts as new.
        if (null == freeFlowRequestEntities || freeFlowRequestEntities.isEmpty()) {
            return true;
        }
        for (RequestInfoEntity requestInfoEntity : freeFlowRequestEntities) {
            // A match is an exact string match on destination IP. The count of IPs under that
            // entity is ignored.
            if (requestInfoEntity.getDestinationIP().equals(entity.getDestinationIP())) {
                return false;
            }
        }
        return true;
    }

    public static void contioneFreeFlowTask() {
        // Removing before posting leaves at most one pending run, so the loop is never doubled.
        handler.removeCallbacks(freeFlowTask);
        handler.post(freeFlowTask);
    }

    // Request types: 4 apply, 5 modify, 6 release, 7 reapply
    public static void handleSuccessRequest(int msgCode, String responseMsg) {
        // An empty body is ignored. No callback fires, and no retry is attempted.
        if (!TextUtils.isEmpty(responseMsg)) {
            BaseEntity baseEntity = JSON.parseObject(responseMsg, BaseEntity.class);
            if (msgCode == 4) {
                parseApplyFreeFlowMsg(baseEntity);
            } else if (msgCode == 5) {
                parseUpadteFreeFlowMsg(baseEntity);
            } else if (msgCode == 6) {
                // Any release response counts as stop success, whatever its content.
                handler.sendEmptyMessage(10004);
            } else if (msgCode == 7) {
                parseReapplyFreeFlowMsg(baseEntity);
            } else {
                handler.sendEmptyMessage(10004);
            }
        }
    }

    /**
     * A transport failure is treated as error -7, so it is retried only if -7 is in the configured
     * retry-code list.
     */
    public static void handleFailedRequest(int msgCode, String exception) {
        if (msgCode == 4) {
            if (freeFlowRetry("-7", 4)) {
                return;
            }
            sendFreeFlowFailedHandler("-7", exception);
        } else if (msgCode == 5
                || msgCode == 7) {
            // Modify failures retry as type 7 here, and the resent request is still reported as
            // type 5 if an id is held.
            if (freeFlowRetry("-7", 7)) {
                return;
            }
            stopVpnAndSendCancelRequest("-7", exception);
        } else {
            // A failed release still reports stop success to the caller.
            handler.sendEmptyMessage(10004);
        }
    }

    public static void stopVpnAndSendCancelRequest(String errorCode, String errorMessage) {
        // The loop is paused first, so no update goes out while the release is in flight.
        removeCallbacks();
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Stopping the VPN waits two seconds on a pool thread, and the release below
                    // is sent without waiting. The VPN is left running if
                    // AccManager.isAccelerateStop is false.
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    LogUtils.debugMgSa(TAG, "Stop vpn sleep thread interrupted exception");
                }
                LogUtils.debugMgSa(TAG, "Stop to free flow vpn");
                if (AccManager.isAccelerateStop) {
                    VpnManager.getInstance().stopVpn(context);
                } else {
                    LogUtils.debugMgSa(TAG, "Failed to stop the VPN because the acceleration task is running.");
                }
            }
        });
        sendCancelRequest(errorCode, errorMessage);
    }
}
