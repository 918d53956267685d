/*
 * Builds the JSON bodies the SDK sends to the acceleration, free-flow, app-list and game QoS
 * services, and reads result codes and messages back from responses. setAPPInfo validates the
 * caller's AppInfo, copies it into a LocalParameters and keeps it in the static accAppInfo, which
 * addExternalFreeFlowIps later reads when building free-flow flow lists. The request builders
 * combine per-card LocalParameters with the shared location and configuration in Constants. JSON
 * errors are logged, and the partly filled object is returned instead of an exception. The game
 * QoS helpers assemble server entries and hand them to ExpSdk.
 */
package com.huawei.sa.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.datareport.ReportTestSpeedData;
import com.huawei.datareport.model.AppInitData;
import com.huawei.datareport.model.GameInfo;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.eturboutils.model.SecureChannel;
import com.huawei.expspeed.ExpSdk;
import com.huawei.expspeed.utils.SpeedKeyHelper;
import com.huawei.sa.common.Constants;
import com.huawei.sa.model.AppInfo;
import com.huawei.sa.model.LocalParameters;
import com.huawei.sa.model.RequestInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * http data helper
 */
public class DataHelper {
    /**
     * SDK log tag
     */
    private static final String TAG = DataHelper.class.getSimpleName();

    /**
     * Set by the latest successful setAPPInfo. addExternalFreeFlowIps reads it when netType is 2,
     * so an app must be set before such flow properties are built.
     */
    public static AppInfo accAppInfo;

    /**
     * Appends one IP-protocol downstream entry per configured free-flow address, only for netType
     * 2, and stops once the array holds getFreeFlowTop entries. For example, with a top of 5,
     * three entries already present and four extra IPs, two are added before the cap returns.
     */
    private static void addExternalFreeFlowIps(JSONArray param, int netType, String sourceIP) throws JSONException {
        if (netType != 2 || accAppInfo.getFlowFreeIpAddresses().size() <= 0) {
            return;
        }
        for (String ip : accAppInfo.getFlowFreeIpAddresses()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("direction", 2);
            jsonObject.put("destinationIpAddress", ip);
            jsonObject.put("sourceIpAddress", sourceIP);
            jsonObject.put("protocol", "IP");

            // The cap counts the entries buildFlowProperties added as well, so a request list
            // already at or over the cap gets no extra IPs.
            if (param.length() >= Constants.configInfo.getTerminalFreeConf().getFreeFlowTop()) {
                return;
            }
            param.put(jsonObject);
        }
    }

    /**
     * Build acceleration request data.
     *
     * @param mRequestInfoEntities Request data entity list
     * @param localParameters      card information
     * @param netType              net type
     * @param isFree               judge where the free flow or acceleration call.
     * @return data
     */
    public static JSONObject buildAccrelerationRequest(List<RequestInfoEntity> mRequestInfoEntities, LocalParameters localParameters, int netType, boolean isFree) {
        // A JSON or runtime error part-way through is only logged, and the object is returned with
        // whatever fields were set before the error.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject ueid = new JSONObject();
            ueid.put("msisdn", localParameters.getMsisdn());
            ueid.put("privateIpV4", localParameters.getLocalIp());
            ueid.put("apn", localParameters.getApn());

            jsonObject.put("ueid", ueid);
            // The business flow id flag does not send flow-free requests
            if (!TextUtils.isEmpty(localParameters.getCorrelationId()) && netType != 2) {
                jsonObject.put("instanceId", localParameters.getCorrelationId());
            }
            // Later puts overwrite earlier ones, so instanceId depends on netType and isFree.
            // netType 2 with isFree takes this card's free-flow id, and netType 2 without isFree
            // takes AccManager's correlation id. netType 3 without isFree takes FreeFlowManager's
            // free-flow id, or keeps this card's correlation id when that is empty. If every
            // applicable id is empty, no instanceId is sent.
            if (isFree && !TextUtils.isEmpty(localParameters.getFreeFlowId()) && netType == 2) {
                jsonObject.put("instanceId", localParameters.getFreeFlowId());
            }
            if (!isFree && netType == 2 && !TextUtils.isEmpty(AccManager.localParameters.getCorrelationId())) {
                jsonObject.put("instanceId", AccManager.localParameters.getCorrelationId());
            }
            if (!isFree && netType == 3 && !TextUtils.isEmpty(FreeFlowManager.localParameters.getFreeFlowId())) {
                jsonObject.put("instanceId", FreeFlowManager.localParameters.getFreeFlowId());
            }
            // Province and city are read from the shared Constants.locationInfo at build time, not
            // from localParameters.
            jsonObject.put("networkType", localParameters.getNetworkType());
            jsonObject.put("osType", "Android");
            jsonObject.put("osVersion", Build.VERSION.RELEASE);
            jsonObject.put("version", "2.0");
            jsonObject.put("province", Constants.locationInfo.getProvinceCode());
            jsonObject.put("city", Constants.locationInfo.getCityCode());
            jsonObject.put("partnerId", localParameters.getPartnerId());
            jsonObject.put("partnerAppId", localParameters.getSimplePackageName());

            // With no request entities, mediaComponents is sent as an empty array rather than left
            // out. Otherwise a single component of the given netType with priority 1 wraps all
            // flow properties.
            if (mRequestInfoEntities != null && mRequestInfoEntities.size() != 0) {
                JSONObject mediaComponent = new JSONObject();
                mediaComponent.put("type", netType);
                mediaComponent.put("priority", 1);
                JSONArray flowProperties = buildFlowProperties(mRequestInfoEntities, localParameters.getLocalIp(),
                        netType);

                mediaComponent.put("flowProperties", flowProperties);

                JSONArray mediaComponents = new JSONArray();
                mediaComponents.put(mediaComponent);
                jsonObject.put("mediaComponents", mediaComponents);
            } else {
                JSONArray mediaComponents = new JSONArray();
                jsonObject.put("mediaComponents", mediaComponents);
            }
        } catch (JSONException | RuntimeException e) {
            LogUtils.debugMgSa("Exception", "accelerationRequest RuntimeException" + e);
        }
        return jsonObject;
    }

    public static String buildAppListRequestParam(String osType, String appType) {
        // The osType argument fills the version field, while osType itself is always Android; for
        // example, arguments 10 and game give osType Android, appType game and version 10.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("osType", "Android");
            jsonObject.put("appType", appType);
            jsonObject.put("version", osType);
        } catch (JSONException e) {
            LogUtils.debugMgSa(TAG, "buildAppListRequestParam JSONException");
        }
        return jsonObject.toString();
    }

    /**
     * Build fail json string.
     *
     * @param errorCode    any error code
     * @param errorMessage any error message
     * @return result
     */
    public static String buildFailJsonStr(String errorCode, String errorMessage) {
        // Uses fastjson rather than org.json, so there is no checked exception. Both values are
        // stored as strings, so -4 becomes the string "-4" under errorCode next to the message.
        com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
        result.put("errorCode", errorCode);
        result.put("errorMessage", errorMessage);
        return result.toJSONString();
    }

    /**
     * Adds one downstream entry (direction 2) per request entity, with this device's IP as source.
     * For netType 2 the protocol is always IP; otherwise TCP entities get IP and the rest get UDP.
     * Extra free-flow IPs are appended last, and a JSON error returns the entries added so far.
     */
    private static JSONArray buildFlowProperties(List<RequestInfoEntity> mRequestInfoEntities, String ipAddress,
                                                 int netType) {
        JSONArray flowProperties = new JSONArray();
        try {
            for (RequestInfoEntity requestInfoEntity : mRequestInfoEntities) {
                JSONObject flowProperty = new JSONObject();
                flowProperty.put("direction", 2);

                flowProperty.put("destinationIpAddress", requestInfoEntity.getDestinationIP());
                flowProperty.put("sourceIpAddress", ipAddress);
                if (netType == 2) {
                    flowProperty.put("protocol", "IP");
                } else {
                    flowProperty.put("protocol", requestInfoEntity.isTcp() ? "IP" : "UDP");
                }
                flowProperty.put("ueRecvPacketNum", requestInfoEntity.getDestinationIpNum());
                flowProperties.put(flowProperty);
            }
            addExternalFreeFlowIps(flowProperties, netType, ipAddress);
        } catch (JSONException e) {
            LogUtils.printException("buildFlowProperties JSONException");
        }

        return flowProperties;
    }

    /**
     * Build stop acc request data.
     *
     * @param partnerId       developer id
     * @param localParameters card information
     * @param instanceId      acc request instance id
     * @return data
     */
    public static String buildStopAccelerationRequest(String partnerId, LocalParameters localParameters,
                                                      String instanceId) {
        // instanceId comes from the argument rather than from localParameters. Unlike the start
        // request, this body carries no city, network type or media components.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("instanceId", instanceId);
            jsonObject.put("partnerId", partnerId);
            jsonObject.put("partnerAppId", localParameters.getSimplePackageName());
            jsonObject.put("osType", "Android");
            jsonObject.put("province", Constants.locationInfo.getProvinceCode());
            jsonObject.put("version", "2.0");
            JSONObject ueid = new JSONObject();
            ueid.put("privateIpV4", localParameters.getLocalIp());
            ueid.put("msisdn", localParameters.getMsisdn());
            ueid.put("apn", localParameters.getApn());
            jsonObject.put("ueid", ueid);
        } catch (JSONException e) {
            LogUtils.printException("buildStopAccelerationRequest JSONException");
        }

        return jsonObject.toString();
    }

    /**
     * game qos update
     *
     * @param context             context
     * @param localParameters     local parameters
     * @param serverInfo          server info
     * @param requestInfoEntities request data entity list
     */
    public static void gameQosReq(Context context, LocalParameters localParameters, AccServerInfo serverInfo,
                                  List<RequestInfoEntity> requestInfoEntities) {
        // A null or empty list only logs and returns, so no QoS request is made.
        if (requestInfoEntities == null || requestInfoEntities.size() == 0) {
            LogUtils.debugMgSpeed(TAG, "Game qosReq, get vpn RequestInfoEmtitys is null");
            return;
        }
        LogUtils.debugMgSpeed(TAG, "Game qosReq update");
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray gameServerInfos = new JSONArray();
            if (requestInfoEntities.size() > 0) {
                for (int index = 0; index < requestInfoEntities.size() - 1; index++) {
                    RequestInfoEntity requestInfoEntity = requestInfoEntities.get(index);
                    JSONObject gameServerInfo = new JSONObject();
                    gameServerInfo.put("ip", requestInfoEntity.getDestinationIP());
                    gameServerInfo.put("port", requestInfoEntity.getDestinationPort());
                    gameServerInfo.put("proto", requestInfoEntity.isTcp() ? "TCP" : "UDP");
                    gameServerInfos.put(gameServerInfo);
                }
            }
            jsonObject.put("gameId", localParameters.getSimplePackageName());
            jsonObject.put("gameServerInfo", gameServerInfos);
        } catch (JSONException e) {
            LogUtils.printException("gameQosReq JSONException");
        }
        // The QoS endpoint uses the speed server IP combined with the acceleration server port.
        String requestUrl = "https://" + serverInfo.getSpeedServerIp() + ":" + serverInfo.getAccelerateServerPort()
                + "/NorthGatewayService/eturbospeedemsservice/EturboSpeedEMSService/eturbo/snae/ems/v1/gameqosReq";
        LogUtils.debugMgSpeed(TAG, jsonObject.toString());
        // Sent even if a JSON error stopped the body early, in which case gameId or gameServerInfo
        // may be missing.
        ExpSdk.reqQos(context, requestUrl, jsonObject.toString());
    }

    /**
     * game qos start request.
     *
     * @param context         context
     * @param localParameters local parameters
     * @param serverInfo      server info
     */
    public static void gameQosStartReq(Context context, LocalParameters localParameters, AccServerInfo serverInfo) {
        LogUtils.debugMgSa(TAG, "Game qosStartReq start");
        // Sets the shared SpeedKeyHelper.serverInfo first, then builds init data whose single tcp
        // game server is the speed server and whose QoS session id is the card's correlation id.
        SpeedKeyHelper.serverInfo = serverInfo;
        AppInitData mAppInitData = new AppInitData();
        mAppInitData.setPartnerId(localParameters.getPartnerId());
        mAppInitData.setAppId(localParameters.getSimplePackageName());
        ArrayList<GameInfo> gameInfos = new ArrayList<>(1);
        GameInfo gameInfo = new GameInfo(serverInfo.getSpeedServerIp(),
                serverInfo.getSpeedServerPort(), "tcp");
        gameInfos.add(gameInfo);
        mAppInitData.setAppServerInfo(gameInfos);
        mAppInitData.setMsisdn(localParameters.getMsisdn());
        mAppInitData.setQosSessionId(localParameters.getCorrelationId());
        mAppInitData.setAppVersionName("3.2.5");
        // ak and sk become the channel's auth name and password, and the upload URL uses the main
        // server IP rather than the speed server IP.
        SecureChannel mSecureChannel = new SecureChannel();
        mSecureChannel.setAuthName(serverInfo.getAk());
        mSecureChannel.setAuthPass(serverInfo.getSk());
        String gameQosUpUrl = "https://" + serverInfo.getServerIp() + ":" + serverInfo.getAccelerateServerPort()
                + "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/gameqoSend";
        mSecureChannel.setUpServerUrl(gameQosUpUrl);
        // The speed and no-speed endpoints are passed together, with two separate
        // ReportTestSpeedData instances built from the same init data and channel.
        ExpSdk.start(context, serverInfo.getSpeedServerIp(), serverInfo.getSpeedServerPort(),
                serverInfo.getNoSpeedServerIp(),
                serverInfo.getNoSpeedServerPort(),
                new ReportTestSpeedData(context, mAppInitData, mSecureChannel),
                new ReportTestSpeedData(context, mAppInitData, mSecureChannel));
    }

    @NonNull
    public static RequestInfoEntity getNoSpeedServerInfoEntity(LocalParameters localParameters,
                                                               AccServerInfo serverInfo) {
        // Describes UDP traffic from local port 80 to the no-speed server. Unlike
        // getSpeedServerInfoEntity, it leaves destinationIpNum unset.
        RequestInfoEntity secondRequestInfoEntity = new RequestInfoEntity();
        secondRequestInfoEntity.setDestinationIP(serverInfo.getNoSpeedServerIp());
        secondRequestInfoEntity.setDestinationPort(serverInfo.getNoSpeedServerPort());
        secondRequestInfoEntity.setSourceIP(localParameters.getLocalIp());
        secondRequestInfoEntity.setSourcePort(80);
        secondRequestInfoEntity.setTcp(false);
        return secondRequestInfoEntity;
    }

    /**
     * Prefers a string errorCode and otherwise turns an integer resultCode into text, so a body
     * with resultCode 0 gives "0". If neither can be read, "-1" is returned.
     */
    public static String getResultCode(JSONObject jsonObject) {
        String errorCode = "-1";
        try {
            if (jsonObject.has("errorCode")) {
                errorCode = jsonObject.getString("errorCode");
            } else {
                errorCode = jsonObject.getInt("resultCode") + "";
            }
        } catch (JSONException ignored) {
        }
        return errorCode;
    }

    /**
     * Prefers resultMessage and falls back to description. If neither can be read, the fixed
     * parse-error text is returned.
     */
    public static String getResultMessage(JSONObject jsonObject) {
        String errorMessage = "Prase resultMessage JSONException";
        try {
            if (jsonObject.has("resultMessage")) {
                errorMessage = jsonObject.getString("resultMessage");
            } else {
                errorMessage = jsonObject.getString("description");
            }
        } catch (JSONException ignored) {
        }
        return errorMessage;
    }

    @NonNull
    public static RequestInfoEntity getSpeedServerInfoEntity(LocalParameters localParameters,
                                                             AccServerInfo serverInfo) {
        // TCP entry for the speed server from local port 80, with destinationIpNum 1, which
        // buildFlowProperties sends as ueRecvPacketNum.
        RequestInfoEntity requestInfoEntity = new RequestInfoEntity();
        requestInfoEntity.setDestinationIP(serverInfo.getSpeedServerIp());
        requestInfoEntity.setDestinationPort(serverInfo.getSpeedServerPort());
        requestInfoEntity.setSourceIP(localParameters.getLocalIp());
        requestInfoEntity.setSourcePort(80);
        requestInfoEntity.setDestinationIpNum(1);
        requestInfoEntity.setTcp(true);
        return requestInfoEntity;
    }

    /**
     * Find whether the comma-separated set contains o
     *
     * @param set comma-separated values
     * @param o   value to look for
     * @return true if o is one of the values
     */
    public static boolean isContains(String set, String o) {
        // Each comma-split token is compared exactly, with no trimming. isContains("a,b", "b") is
        // true, but isContains("a, b", "b") is false because of the space. An empty or null value
        // is never contained.
        if (TextUtils.isEmpty(o)) {
            return false;
        }
        String[] temp = set.split(",");
        for (String str : temp) {
            if (str.equals(o)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects null info, a type outside 1 to 3, or an empty package name or msisdn, logging every
     * reason except null. Fields are copied only after all checks pass, so a rejected call leaves
     * localParameters and accAppInfo unchanged.
     */
    public static boolean setAPPInfo(AppInfo accAppInfo, LocalParameters localParameters) {
        if (accAppInfo == null) {
            return false;
        }
        if (!(accAppInfo.getType() >= 1 && accAppInfo.getType() <= 3)) {
            LogUtils.debugMgSa(TAG, "The acceleration type is incorrect.");
            return false;
        }

        if (TextUtils.isEmpty(accAppInfo.getPackageName())) {
            LogUtils.debugMgSa(TAG, "The acceleration app package name is empty.");
            return false;
        }

        if (TextUtils.isEmpty(accAppInfo.getMsisdn())) {
            LogUtils.debugMgSa(TAG, "The acceleration msisdn is empty.");
            return false;
        }
        localParameters.setMsisdn(accAppInfo.getMsisdn());
        localParameters.setPackageName(accAppInfo.getPackageName());
        localParameters.setSimplePackageName(accAppInfo.getSimplePackageName());
        localParameters.setType(accAppInfo.getType());
        DataHelper.accAppInfo = accAppInfo;
        return true;
    }
}
