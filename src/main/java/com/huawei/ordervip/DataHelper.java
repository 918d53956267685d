/*
 * Builds the JSON request bodies for each order operation with fastjson and turns the JSON
 * responses into callback calls. Every response parser first runs setFailedMsg, which treats any
 * resultCode other than "0" as a failure. On success, some parsers pass on the data member of the
 * nested result field. The others send the fixed text "success".
 */
package com.huawei.ordervip;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.eturboutils.logs.LogUtils;

public class DataHelper {
    private static final String TAG = "DataHelper";


    /**
     * 手机号以及合作方应用ID
     */
    public static String getBestPackageInfo(String phone,String prodPrcid){
        // The value passed as prodPrcid is sent under the key partnerAppId.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneNo", phone);
        jsonObject.put("partnerAppId", prodPrcid);
        return jsonObject.toJSONString();
    }

    /**
     * 获取业务
     * @param phoneNo 手机号
     * @param channel 业务渠道
     */
    public static String getBizInfo(String phoneNo,int channel,String subBizType){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneNo", phoneNo);
        // bizType is always sent as an empty string; only subBizType and channel come from the
        // caller.
        jsonObject.put("bizType", "");
        jsonObject.put("subBizType", subBizType);
        jsonObject.put("channel", channel);
        return jsonObject.toJSONString();
    }

    /**
     * The captcha comes first in the argument list, ahead of the phone number.
     */
    public static String getLoginRequest(String capterCode,String phoneNumber){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneNumber", phoneNumber);
        jsonObject.put("captcha", capterCode);
        return jsonObject.toJSONString();
    }



    /**
     * 构造短信验证码请求
     *
     * @param phoneNumber 手机号
     * @return Json格式手机号
     */
    public static String getSMSRequest(String phoneNumber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneNumber", phoneNumber);
        return jsonObject.toJSONString();
    }

    /**
     * 获取反馈提交信息
     * @param conentent 意见
     * @param phoneNo 手机号
     * @param contract 联系方式
     */
    public static String getSubmitInfo(String phoneNo,String conentent,String contract) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneNo", phoneNo);
        jsonObject.put("suggestion", conentent);
        jsonObject.put("contactWay", contract);
        return jsonObject.toJSONString();
    }

    /**
     * The int oprCode goes out as "channel", and the string oprMeaglevel goes out as "oprCode".
     * For example, (phone, 3, "1", id) sends channel 3 and oprCode "1".
     */
    public static String getSubscribeRequest(String phoneNo, int oprCode,String oprMeaglevel,String prodPrcId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneNo", phoneNo);
        jsonObject.put("prodPrcid", prodPrcId);
        jsonObject.put("oprCode", oprMeaglevel);
        jsonObject.put("channel", oprCode);
        return jsonObject.toJSONString();
    }

    /**
     * Same body as getBizInfo, but without the bizType key.
     */
    public static String getUserServicesInfo(String phoneNo,int channel,String subBizType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneNo", phoneNo);
        jsonObject.put("subBizType", subBizType);
        jsonObject.put("channel", channel);
        return jsonObject.toJSONString();

    }

    /**
     * Parses the response and stops after reporting a failure. Otherwise it passes the data member
     * of the nested result to onSuccess as text.
     */
    public static void setBizInfoResult(String result, OnVipOrderRequestCallback callback) {


        JSONObject jsonObject = JSON.parseObject(result);
        if(setFailedMsg(callback, jsonObject)) {
            return;
        }
        // The result field is read as text and parsed a second time. This works whether the field
        // arrives as a nested object or as an escaped JSON string. For example,
        // {"resultCode":"0","result":{"data":[1]}} passes "[1]" to onSuccess.
        String data = JSON.parseObject(jsonObject.getString("result")).getString("data");
        callback.onSuccess(data);

        LogUtils.debugOpera(TAG, "auto getBizInfo success");
    }

    /**
     * Returns true after calling onFailure with resultMessage. A missing resultCode reads as null,
     * which is not "0", so it also counts as a failure; the message passed on may then be null.
     */
    private static boolean setFailedMsg(OnVipOrderRequestCallback callback, JSONObject jsonObject) {
        String resultCode = jsonObject.getString("resultCode");

        if (!"0".equals(resultCode)) {
            String resultMessage = jsonObject.getString("resultMessage");
            callback.onFailure(resultMessage);
            return true;
        }
        return false;
    }

    /**
     * An empty or null response is reported through onFailure without parsing, with its message
     * chosen by oprCode.
     */
    public static void setSubResult(String response, OnVipOrderRequestCallback callback,String oprCode) {
        if (!TextUtils.isEmpty(response)) {
            JSONObject resultObject = JSON.parseObject(response);
            if(setFailedMsg(callback, resultObject)) {
                return;
            }
            String data = JSON.parseObject(resultObject.getString("result")).getString("data");
            callback.onSuccess(data);

            LogUtils.debugOpera(TAG, "auto subscribe success");
        } else {
            callback.onFailure(oprCode.equalsIgnoreCase(Constants.SUB_PACKAGE)? "Subscription failed.":"Unsubscription failed.");
        }
    }

    /**
     * On success, onSuccess receives only the fixed text "success"; no data from the response is
     * passed on.
     */
    public static void setSuggestResult(String response, OnVipOrderRequestCallback callback) {
        JSONObject jsonObject = JSON.parseObject(response);
        if(setFailedMsg(callback, jsonObject)) {
            return;
        }
        LogUtils.debugOpera(TAG, "submitSuggest success");
            callback.onSuccess("success");
    }

    public static void setUserServiceResult(String response, OnVipOrderRequestCallback callback) {
        JSONObject jsonObject = JSON.parseObject(response);
        if(setFailedMsg(callback, jsonObject)) {
            return;
        }

        String result = jsonObject.getString("result");
        JSONObject valueObj = JSON.parseObject(result);
        LogUtils.debugOpera(TAG, "getUserServices success");
        callback.onSuccess(valueObj.getString("data"));
    }

    /**
     * Like setSubResult, this checks for an empty response before parsing. Success carries only
     * the fixed text "success".
     */
    public static void setValidate(String response, OnVipOrderRequestCallback callback) {
        if (!TextUtils.isEmpty(response)) {
            JSONObject resultObject = JSON.parseObject(response);
            if(setFailedMsg(callback, resultObject)) {
                return;
            }
            callback.onSuccess("success");
            LogUtils.debugOpera(TAG, "success response");
        } else {
            callback.onFailure("null response!");
        }
    }
}
