/*
 * Runs one acceleration session at a time through static state. An apply request is sent first; a
 * successful reply starts the VPN, and two repeating main-thread tasks then send periodic update
 * requests and watch for network changes until a stop, a timeout or a failure releases the
 * resource. HTTP replies come back through httpRequest into handleSuccessRequest or
 * handleFailedRequest, keyed by request type: 0 for apply, 1 for restart, 2 for update and 3 for
 * release. Results reach the caller as main-looper messages that invoke the stored start and stop
 * callbacks. init must run before the other methods, because context and serverInfo are read on
 * nearly every path, and Constants.configInfo supplies the thresholds and intervals.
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
import com.huawei.expspeed.ExpSdk;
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

public class AccManager {
    private static final String TAG = AccManager.class.getSimpleName();

    /**
     * 服务器信息，通过 init 传递
     */
    public static AccServerInfo serverInfo;

    public static Context context;
    /**
     * True while no session is running. startAccelerationRequest only proceeds when it is true, so
     * it guards against a second session. It is cleared when the VPN is started and set again on
     * every cancel and on an apply failure.
     */
    public static boolean isAccelerateStop = true;
    public static AccelerationCallBack startAccelerationCallBack;
    public static AccelerationCallBack stopAccelerationCallBack;

    /**
     * Set once ping recording has begun after the VPN starts, so that sendCancelRequest stops the
     * experience SDK only once per session.
     */
    public static boolean isStartExperienceSDK = false;

    /**
     * Counts consecutive update ticks that found an empty request list. It is reset when the VPN
     * starts and whenever a tick finds traffic.
     */
    private static int noFlowTimes = 0;
    /**
     * Counts consecutive update ticks on a network type other than 4 or 5. It is reset by the
     * first tick that is back on type 4 or 5.
     */
    private static int networkTypeUnable = 0;
    /**
     * Counts listener ticks, one per second, on which the network type or IP differed from the
     * stored snapshot.
     */
    private static int localIpChangeTime = 0;
    /**
     * Counts consecutive failed update responses. It is reset by a successful apply or a
     * successful update.
     */
    private static int updateFailed = 0;

    /**
     * Service type taken from AppInfo. A value starting with "5", seen while the network type is
     * 4, suppresses update requests.
     */
    private static String appType;

    /**
     * Makes callBackAccFailed act only once per start request. It is reset in
     * startAccelerationRequest.
     */
    private static boolean isNotifyFinish = false;

    /**
     * Network snapshot and correlation id shared by every request builder. An empty correlation id
     * means the server holds no resource for this session.
     */
    public static LocalParameters localParameters = new LocalParameters();

    public static long startTime;
    public static List<RequestInfoEntity> requestInfoEntities;

    /**
     * The handler is bound to the main looper, so result callbacks and both periodic tasks run on
     * the main thread, whichever thread posts to it.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Message 10003 marks a successful start. The session clock starts here, so the
                // duration limit counts from the moment the VPN came up.
                case 10003:
                    startTime = System.currentTimeMillis();
                    callBackAccSuccess();
                    break;
                case 10005:
                    callBackAccFailed(msg);
                    break;
                case 10004:
                    callBackStopAccSuccess();
                    break;
                case 10006:
                    callBackAccInterrupt(msg);
                    break;
            }
        }
    };

    /**
     * 加速期间的周期更新任务
     */
    private static Runnable accelerationTask = new Runnable() {
        public void run() {
            // Ends the loop without reposting once the session is marked stopped.
            if (isAccelerateStop) {
                LogUtils.debugMgSa(TAG, "Accelerate has Stop ");
                return;
            }

            // A configured duration of 0 disables the limit. Example: with 600 the limit is 600000
            // ms, so the first tick more than 600000 ms after startTime cancels with -12.
            if (Constants.configInfo.getTerminalAccConf().getSingleAccDuration() != 0
                    && System.currentTimeMillis() - startTime > (Constants.configInfo.getTerminalAccConf().getSingleAccDuration() * 1000)) {
                LogUtils.debugMgSa(TAG, "Accelerate time is over ");
                stopVpnAndSendCancelRequest("-12", "Acceleration time has ended.");
                return;
            }

            // Without a running VPN service the task returns before reposting, so the loop stops.
            if (VpnManager.getInstance().localVpnService == null) {
                return;
            }
            requestInfoEntities = VpnManager.getInstance().geRequestInfoEntities();

            // 按配置的间隔发送Update_Speed
            handler.postDelayed(this, Constants.configInfo.getTerminalAccConf().getUpdateAccInterval() * 1000);

            //5g qos时网络还是4g,就不发Update_Speed
            if (appType != null && appType.startsWith("5")
                    && localParameters.getNetworkType() == 4
                    && !TextUtils.isEmpty(localParameters.getCorrelationId())) {
                LogUtils.debugMgSa(TAG, "5G Qos , but network is 4G ,Update_Speed is not sended");
                return;
            }

            // This must come before checkNetworkAble, which reads the network type stored here.
            freshParameters();
            // A true result skips this update but keeps the loop alive. checkNetworkAble may
            // itself have stopped the session.
            if (checkNetworkAble()) {
                return;
            }

            startUpdateAccelerationRequest();
        }
    };

    /**
     * Both tasks are always removed together. Restart, stop and startTasks call this first, so no
     * loop ever runs twice.
     */
    private static void removeCallbacks() {
        handler.removeCallbacks(accelerationTask);
        handler.removeCallbacks(listenNetChangeTask);
    }

    /**
     * 检测本地网络的变化
     */
    private static Runnable listenNetChangeTask = new Runnable() {
        public void run() {
            // The task reposts first, so the check repeats every second and each differing tick
            // counts as one second toward CollTime.
            handler.postDelayed(this, 1000);
            LogUtils.debugMgSa(TAG, "last time " + localParameters.getLocalIp() + " ratType:"
                    + localParameters.getNetworkType() + " ,this time "
                    + NetworkUtils.getLocalIpAddress(context) + " ratType:"
                    + NetworkUtils.getNetWorkType(context));
            // The counter is not cleared when nothing differs, so differences seen in separate
            // seconds add up until the threshold is reached.
            if (localParameters.getNetworkType() != NetworkUtils.getNetWorkType(context)
                    //网络类型变化，或在4G/5G下IP变化时才需要重启加速
                    || (!NetworkUtils.getLocalIpAddress(context).equals(localParameters.getLocalIp())
                    && (NetworkUtils.getNetWorkType(context) == 4
                    || NetworkUtils.getNetWorkType(context) == 5))) {

                localIpChangeTime++;
                LogUtils.debugMgSa(TAG, "Ip or rat type changed " + localIpChangeTime + " s");
                // Example: with a CollTime of 3, the third differing tick resets the counter to 0
                // and restarts acceleration.
                if (localIpChangeTime >= Constants.configInfo.getTerminalAccConf().getCollTime()) {
                    localIpChangeTime = 0;
                    LogUtils.debugMgSa(TAG, "try to restart acc ...");
                    // reStartAcc removes both tasks, including the copy of this task that was just
                    // reposted.
                    reStartAcc();
                }
            }
        }
    };

    /**
     * 检测当前网络是否为4G/5G
     */
    private static boolean checkNetworkAble() {
        // Reads the value stored by the most recent freshParameters call, not the live network.
        int networkType = localParameters.getNetworkType();
        if (networkType == 4
                || networkType == 5) {
            networkTypeUnable = 0;
            return false;
        }

        // Example: with a LeaveTime of 5, the sixth consecutive tick cancels with -8, because the
        // comparison is strict. The method returns true either way, so no update is sent.
        networkTypeUnable++;
        LogUtils.debugMgSa(TAG, "networkType is  " + networkType + " :" + networkTypeUnable + " times");
        if (networkTypeUnable > Constants.configInfo.getTerminalAccConf().getLeaveTime()) {
            stopVpnAndSendCancelRequest("-8", "Network changes to non-acceleration.");
        }
        return true;
    }

    /**
     * The initial apply (0), the release (3) and, when results return to the inner caller, the
     * restart (1) react to a failure. Update (2) failures are only logged.
     */
    public static void handleFailedRequest(int requestType, String exception) {
        if (requestType == 0) {
            sendAccFailedHandler("-7", exception);
        }
        // A failed restart only cancels when results return to the inner caller. Otherwise the
        // tasks that reStartAcc removed simply stay stopped.
        if (requestType == 1 && serverInfo.isReturnInner()) {
            stopVpnAndSendCancelRequest("-7", exception);
        }
        if (requestType == 3) {
            // A failed release is still reported as a successful stop, so the stop callback fires
            // either way.
            handler.sendEmptyMessage(10004);
        }
    }

    /**
     * 按请求类型解析服务器响应
     */
    public static void handleSuccessRequest(int requestType, String responseMsg) {
        // An empty body is ignored, so no result is delivered for that request.
        if (TextUtils.isEmpty(responseMsg)) {
            return;
        }
        // Every request type shares this envelope. The parsers read its error code and its result
        // data.
        BaseEntity entity = JSON.parseObject(responseMsg, BaseEntity.class);

        switch (requestType) {
            case 0:
                parseSpeedServerAccelerateMsg(entity);
                break;
            case 1:
                parseAccelerateMsg(entity);
                break;
            case 2:
                parseUpdateMsg(entity);
                break;
            // Type 3, the release, lands here.
            default:
                // 其他类型视为停止加速完成
                handler.sendEmptyMessage(10004);
                break;
        }
    }

    /**
     * 向服务器发送请求
     */
    private static void httpRequest(String url, int requestType, String requestBody) {
        // The body is logged after passing through desensitization together with the MSISDN.
        LogUtils.debugMgSa("Request params", NumUitls.desensitization(requestBody, localParameters.getMsisdn()));
        // BaseCallBack carries the request type as type, so each reply goes back to the parser
        // that matches its request.
        OkHttpManager.getInstance().postRequest(url, new BaseCallBack(requestType) {
            @Override
            protected void onFailure(String exception) {
                LogUtils.debugMgSa(TAG, "Request type : " + type
                        + ", exception : " + exception);
                handleFailedRequest(type, exception);
            }

            @Override
            protected void onSuccess(String responseMsg) {
                LogUtils.debugMgSa(TAG, "ResponseMsg of request :  requestType = " + type
                        + " , responseMsg : " + responseMsg);

                handleSuccessRequest(type, responseMsg);
            }
        }, requestBody);
    }


    public static void init(Context context, AccServerInfo serverInfo) {
        AccManager.context = context;
        AccManager.serverInfo = serverInfo;
    }

    /**
     * The session is marked stopped before the failure is posted, so a new start request is
     * accepted.
     */
    public static void accFailedSet(final String errorCode, final String errorMsg) {
        isAccelerateStop = true;
        sendAccFailedHandler(errorCode, errorMsg);
    }

    /**
     * 通知加速失败：需向内部返回时回调失败结果，否则仍启动VPN并开始记录PING包
     */
    public static void callBackAccFailed(Message message) {
        LogUtils.debugMgSa(TAG, "Acc error msg : " + message.obj);
        // Only the first failure after a start request is reported.
        if (isNotifyFinish) {
            return;
        }
        // When results do not return to the inner caller, an apply failure still starts the VPN
        // and ping recording. With an empty correlation id, the later update ticks then skip the
        // request.
        if (serverInfo.isReturnInner() && startAccelerationCallBack != null) {
            startAccelerationCallBack.onResult(-1, (String) message.obj);
        } else {
            isAccelerateStop = false;
            startVPNService();

            ExpSdk.startPingRecord(context, localParameters.getPackageName(), localParameters.getMsisdn());
        }
        isNotifyFinish = true;
    }

    /**
     * The caller receives -2, and the callback is cleared so later results for this start are not
     * delivered.
     */
    public static void callBackAccInterrupt(Message message) {
        if (startAccelerationCallBack != null) {
            startAccelerationCallBack.onResult(-2, (String) message.obj);
            startAccelerationCallBack = null;
        }
    }

    /**
     * The start callback is kept here, so a later interrupt can still reach it.
     */
    public static void callBackAccSuccess() {
        if (startAccelerationCallBack != null) {
            startAccelerationCallBack.onResult(0, "Start Success");
        }
    }

    /**
     * The callback is cleared after one call, so a repeated 10004 notifies only once.
     */
    public static void callBackStopAccSuccess() {
        if (stopAccelerationCallBack != null) {
            stopAccelerationCallBack.onResult(0, "Stop Success");
            stopAccelerationCallBack = null;
        }
    }

    /**
     * Reached only from a successful apply response. The stop flag is cleared before the VPN
     * starts, so accelerationTask does not exit on its first tick.
     */
    public static void doneAccSuccess() {
        isAccelerateStop = false;
        EturboConfigUtils.setAccProtocol(appType);
        startVPNService();
    }

    /**
     * 启动VPN：失败时返回失败并取消加速，成功时开始记录PING包并启动更新任务
     */
    private static void startVPNService() {
        // Resets the no-traffic counter for the new VPN session.
        noFlowTimes = 0;
        VpnManager.getInstance().startVPN(context, localParameters.getPackageName(), new VpnManager.VpnCallBack() {
            @Override
            public void onStartFailed(String reason) {
                // The failure is reported and then the resource is released. The empty error code
                // makes sendCancelRequest skip the interrupt message, so the caller sees only this
                // failure.
                sendAccFailedHandler("-5", reason);
                sendCancelRequest("", "");
            }

            @Override
            public void onStartSuccess() {
                // Success is posted rather than called directly, so the callback runs on the main
                // thread.
                handler.sendEmptyMessage(10003);

                // 加速成功开始调用网络体验SDK,记录PING包
                DataHelper.gameQosStartReq(context, localParameters, serverInfo);

                ExpSdk.startPingRecord(context, localParameters.getPackageName(), localParameters.getMsisdn());
                isStartExperienceSDK = true;
                ((BaseSDK) AccelerationSDK.getInstance().getBaseSDK()).initStatus = "Start Success";
                // parseAccelerateMsg also calls startTasks after a restart, when the VPN is
                // already running.
                startTasks();
            }

            @Override
            public void onInterrupted() {
                // If the VPN drops, the session ends with interrupt code -10.
                stopVpnAndSendCancelRequest("-10", "Mobile VPN goes offline and acceleration stops.");
            }
        });
    }

    public static void sendAccFailedHandler(final String errorCode, final String errorMsg) {
        Message message = handler.obtainMessage();
        message.what = 10005;
        // The failure JSON travels as message.obj, which callBackAccFailed casts to String.
        message.obj = DataHelper.buildFailJsonStr(errorCode + "", errorMsg);
        handler.sendMessage(message);
    }

    public static void sendAccInterruptHandler(final String errorCode, final String errorMsg) {
        LogUtils.debugMgSa(TAG, "acc interrupt for error code: " + errorCode + " msg:" + errorMsg);
        Message message = handler.obtainMessage();
        message.what = 10006;
        message.obj = DataHelper.buildFailJsonStr(errorCode, errorMsg);
        handler.sendMessage(message);
    }

    /**
     * 开始调用加速流程
     */
    public static void startAccelerationRequest(AppInfo info, final AccelerationCallBack callBack) {
        LogUtils.debugMgSa(TAG, "startSpeedServerRequest..");
        // Per-session counters and the notify flag are reset only when no session is active.
        if (isAccelerateStop) {
            networkTypeUnable = 0;
            localIpChangeTime = 0;
            isNotifyFinish = false;
            appType = info.getServiceType();
            freshParameters();
            startAccelerationCallBack = callBack;
            // Type 0 routes the reply to parseSpeedServerAccelerateMsg.
            startSpeedServerRequest(0);
        } else {
            LogUtils.debugMgSa(TAG, "An application is already being accelerated");
            final String failMsg = DataHelper.buildFailJsonStr("-11", "An application is already being accelerated. Please stop it first.");
            // The rejection is posted so that the callback runs on the main thread after this
            // method returns, like the other results.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onResult(-1, failMsg);
                    }
                }
            });
        }
    }

    /**
     * 刷新本地网络参数
     */
    private static void freshParameters() {
        // Refreshes the snapshot read by the tasks and the request builders.
        localParameters.setLocalIp(NetworkUtils.getLocalIpAddress(context));
        localParameters.setNetworkType(NetworkUtils.getNetWorkType(context));
        localParameters.setApn(NetworkUtils.getAPN(context));
        localParameters.setPartnerId(serverInfo.getPartnerId());
    }


    /**
     * The parameter is used as the request type: 0 for the first apply, 1 for a restart. Both go
     * to the same apply endpoint, and only the handling of the reply differs.
     */
    public static void startSpeedServerRequest(int Speed_Or_Acce) {
        List<RequestInfoEntity> entitys = new ArrayList<>(1);
        entitys.add(DataHelper.getSpeedServerInfoEntity(localParameters, serverInfo));

        // The apply body carries only the single speed server entity. The update path passes true
        // in place of false for the last argument.
        String requestBody = DataHelper.buildAccrelerationRequest(entitys, localParameters,
                3, false).toString();

        String url = "https://" + serverInfo.getServerIp() + ":"
                + serverInfo.getAccelerateServerPort()
                + "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/applyQoSResourceRequest";
        httpRequest(url, Speed_Or_Acce, requestBody);
    }

    /**
     * 发送更新加速请求
     */
    public static void startUpdateAccelerationRequest() {
        LogUtils.debugMgSa(TAG, "mRequestInfoEntitys size = " + requestInfoEntities.size());
        // An empty list means no traffic was observed. Example: with a NoGameDuration of 10, the
        // eleventh consecutive empty tick cancels with -9.
        if (requestInfoEntities.size() == 0) {
            noFlowTimes++;

            LogUtils.debugMgSa(TAG, "top6 ips is empty " + noFlowTimes + " times");
            if (noFlowTimes > Constants.configInfo.getTerminalAccConf().getNoGameDuration()) {
                stopVpnAndSendCancelRequest("-9", "No Network Activity for Accelerated Applications.");
            }
            return;
        }
        noFlowTimes = 0;


        RequestInfoEntity infoEntity = DataHelper.getSpeedServerInfoEntity(localParameters, serverInfo);
        // The speed server entry is appended to the shared list after the traffic entries.
        // parseUpdateMsg later passes that same list to gameQosReq.
        requestInfoEntities.add(infoEntity);

        String requestBody = DataHelper.buildAccrelerationRequest(requestInfoEntities, localParameters,
                3, true).toString();

        // Updates need the instance id that a successful apply response stored.
        if (!TextUtils.isEmpty(localParameters.getCorrelationId())) {
            LogUtils.debugMgSa(TAG, "Update acceleration  request");
            String url = "https://" + serverInfo.getServerIp() + ":"
                    + serverInfo.getAccelerateServerPort()
                    + "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/modifyQoSResourceRequest";
            httpRequest(url, 2, requestBody);
        } else {
            // 实例ID为空时不发送更新
            LogUtils.debugMgSa(TAG, "The instance ID is empty during acceleration update.");
        }
    }


    /**
     * 解析加速响应：成功则记录correlationId并启动任务，否则停止加速
     */
    private static void parseAccelerateMsg(BaseEntity msg) {
        // A response counts as success when its error code is among the configured success codes.
        if (DataHelper.isContains(Constants.configInfo.getTerminalAccConf().getAccSuccessCode(), msg.getErrorCode())) {
            List<AccResponseEntity> accResponseEntity = JSON.parseArray(msg.getResult().getData(), AccResponseEntity.class);
            // A non-empty first instance id is required. It becomes the correlation id used by
            // later updates and by the release.
            if (accResponseEntity != null && accResponseEntity.size() > 0
                    && !TextUtils.isEmpty(accResponseEntity.get(0).getInstanceId())) {
                LogUtils.debugMgSa(TAG, "correlationId = " + accResponseEntity.get(0).getInstanceId());
                localParameters.setCorrelationId(accResponseEntity.get(0).getInstanceId());
                // On a restart the VPN is still running, so only the two tasks are restarted.
                startTasks();
            } else {
                stopVpnAndSendCancelRequest("-14", "The correlationId of acceleration is null");
            }
        } else if (serverInfo.isReturnInner()) {
            stopVpnAndSendCancelRequest(msg.getErrorCode(), msg.getResultMessage());
        }
    }

    /**
     * Handles the first apply reply. Success starts the VPN through doneAccSuccess; a missing
     * instance id or an error code goes to accFailedSet, which reports the failure and leaves the
     * session stopped.
     */
    private static void parseSpeedServerAccelerateMsg(BaseEntity msg) {
        if (DataHelper.isContains(Constants.configInfo.getTerminalAccConf().getAccSuccessCode(), msg.getErrorCode())) {
            // Resets the update failure count for the new session.
            updateFailed = 0;
            List<AccResponseEntity> accResponseEntity = JSON.parseArray(msg.getResult().getData(), AccResponseEntity.class);
            if (accResponseEntity != null && accResponseEntity.size() > 0 && !TextUtils.isEmpty(accResponseEntity.get(0).getInstanceId())) {
                LogUtils.debugMgSa(TAG, "correlationId = " + accResponseEntity.get(0).getInstanceId());
                localParameters.setCorrelationId(accResponseEntity.get(0).getInstanceId());
                doneAccSuccess();
            } else {
                accFailedSet("-14", "The correlationId of speedServer's acceleration is null");
            }
        } else {
            accFailedSet(msg.getErrorCode(), msg.getResultMessage());
        }
    }

    /**
     * 解析更新加速数据
     */
    private static void parseUpdateMsg(BaseEntity msg) {
        if (DataHelper.isContains(Constants.configInfo.getTerminalAccConf().getAccSuccessCode(), msg.getErrorCode())) {
            // On success, the current request list is forwarded to experience reporting.
            DataHelper.gameQosReq(context, localParameters, serverInfo, requestInfoEntities);
            updateFailed = 0;
        } else {
            updateFailed++;
        }

        // 更新失败次数达到上限, 结束此次加速流程
        if (updateFailed >= Constants.configInfo.getTerminalAccConf().getAccUpdateFailures()) {
            LogUtils.debugMgSa(TAG, "update failed time biger " + Constants.configInfo.getTerminalAccConf().getAccUpdateFailures());

            if (serverInfo.isReturnInner()) {
                stopVpnAndSendCancelRequest(msg.getErrorCode(), msg.getResultMessage());
            }
            return;
        }

        // 更新失败重新加速，其他更新失败认为继续提供后续服务
        if (DataHelper.isContains(Constants.configInfo.getTerminalAccConf().getAccRestartCode(), msg.getErrorCode())) {
            AccManager.reStartAcc();
        }
    }

    /**
     * The tasks are removed first, so repeated calls never leave two copies of either loop.
     */
    private static void startTasks() {
        AccManager.removeCallbacks();
        handler.post(AccManager.accelerationTask);
        handler.post(AccManager.listenNetChangeTask);
    }

    /**
     * Order of steps: remove the tasks, send the release and clear the correlation id, pause,
     * refresh the snapshot, then apply again as type 1. The 500 ms sleep blocks the calling
     * thread, which is the main thread when the call comes from listenNetChangeTask.
     */
    private static void reStartAcc() {
        removeCallbacks();
        stopAccelerationRequest();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            LogUtils.debugMgSa(TAG, "restart acc thread sleep interrupted exception");
        }

        freshParameters();
        startSpeedServerRequest(1);
    }


    /**
     * 调用代理停止指令
     */
    public static void stopAcceleration(final AccelerationCallBack callBack) {
        // Clearing the start callback means no -2 interrupt reaches it. The null error code also
        // suppresses the interrupt message.
        stopAccelerationCallBack = callBack;
        startAccelerationCallBack = null;
        stopVpnAndSendCancelRequest(null, null);
    }

    private static void stopAccelerationRequest() {
        // The id is read before it is cleared, so the release targets the resource that was held
        // while local state is emptied at once.
        String correlationId = localParameters.getCorrelationId();
        String requestBody = DataHelper.buildStopAccelerationRequest(localParameters.getPartnerId(), localParameters, correlationId);
        localParameters.setCorrelationId("");

        LogUtils.debugMgSa(TAG, "StopAcceleration Cancel_Speed");
        if (!TextUtils.isEmpty(correlationId)) {
            LogUtils.debugMgSa(TAG, "StopAcceleration correlationId StopAcceleration ");
            String url = "https://" + serverInfo.getServerIp() + ":"
                    + serverInfo.getAccelerateServerPort()
                    + "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/releaseQoSResourceRequest";
            httpRequest(url, 3, requestBody);
        } else {
            // With no resource held, stop success is reported immediately.
            handler.sendEmptyMessage(10004);
        }
    }

    /**
     * The tasks are removed right away. The VPN stop runs on a pool thread after 2 s, while the
     * cancel below goes ahead without waiting.
     */
    private static void stopVpnAndSendCancelRequest(final String errorCode, final String errorMsg) {
        removeCallbacks();
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // 延迟2s后再停止VPN
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    LogUtils.debugMgSa(TAG, "Stop vpn sleep Thread InterruptedException");
                }

                // The VPN is left running while the free flow task is active.
                if (!FreeFlowManager.freeFlowStop) {
                    LogUtils.debugMgSa(TAG, "Failed to stop the VPN because the free flow task is running.");
                } else {
                    VpnManager.getInstance().stopVpn(context);
                }
            }
        });
        sendCancelRequest(errorCode, errorMsg);
    }

    private static void sendCancelRequest(final String errorCode, final String errorMsg) {
        if (isStartExperienceSDK) {
            LogUtils.debugMgSa(TAG, "gameqosStop...");
            ExpSdk.stop(false);
            isStartExperienceSDK = false;
        }

        // A null or empty code marks a stop asked for by the caller, so no interrupt is reported.
        if (!TextUtils.isEmpty(errorCode)) {
            sendAccInterruptHandler(errorCode, errorMsg);
        }
        // The session is marked stopped before the release is sent, so a new start can begin while
        // the release is still in flight.
        isAccelerateStop = true;
        stopAccelerationRequest();
    }
}
