/*
 * A process-wide singleton that checks each request before handing it to an OrderSDKImp delegate.
 * init must run first: it keeps the context, gives it to FileUtils, creates the delegate on first
 * use, and returns the delegate's own init result. Most query, subscribe and feedback calls need
 * both a delegate and a status from OrderSDKImp equal to "Success". The validate-code, login and
 * logout calls check only that a delegate exists. Failures found here are reported through the
 * callback's onFailure, and a null callback is logged and dropped.
 */
package com.huawei.ordervip;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.eturboutils.logs.FileUtils;
import com.huawei.eturboutils.logs.LogUtils;

/**
 * 业务相关的方法
 */

public class OrderSDK implements BaseSDK {
    /** 套餐非订购状态 */
    public static final String FIRST_ORDER = "第一次开户";
    /** 登录信息失效 */
    public static final String LOGIN_INVALIDATION = "Login expired. Please log in again.";
    /**
     * Set by every init call that has a non-null context, even when the delegate's init then
     * fails. getContext returns it, and it is null before init.
     */
    private Context context;
    /**
     * Stays null until the first init with a non-null context; while it is null, every request is
     * refused.
     */
    private BaseSDK baseSDK;
    private String TAG = OrderSDK.class.getSimpleName();

    /**
     * The JVM initializes the holder class on the first getInstance call. Class initialization
     * runs once and is thread-safe, so exactly one instance is created.
     */
    private static class Holder {
        private static final OrderSDK INSTANCES = new OrderSDK();
    }

    public static OrderSDK getInstance() {
        return Holder.INSTANCES;
    }

    /**
     * 根据手机号搜索可订购的套餐
     * @param phoneNo  手机号
     * @param optionalServices  可选服务
     * @param callback 回调
     */
    @Override
    public void getBestServices(String phoneNo, String optionalServices, OnVipOrderRequestCallback callback) {
        // Without a callback no result can be reported, so the call only logs and returns.
        if (callback == null) {
            LogUtils.debugOpera(TAG, "callback is null");
            return;
        }
        // Both conditions must hold. A delegate whose init did not end with a "Success" status
        // still causes a refusal here.
        if (baseSDK == null || !OrderSDKImp.IntiStatus.equals(Constants.SDK_STATUS_INIT_SUCCESS)) {
            callback.onFailure("The SDK is not initialized.");
            return;
        }


        this.baseSDK.getBestServices(phoneNo, optionalServices, callback);

    }

    /**
     * 查询用户的权益
     * @param phoneNo  手机号
     * @param bizType  业务类型
     * @param permitlevel 许可证等级
     * @param callback 回调
     */
    @Override
    public void getBizInfo(String phoneNo,int bizType,String permitlevel, OnVipOrderRequestCallback callback){
        if (callback == null) {
            LogUtils.debugOpera(TAG, "callback is null");
            return;
        }
        if (baseSDK == null || !OrderSDKImp.IntiStatus.equals(Constants.SDK_STATUS_INIT_SUCCESS)) {
            callback.onFailure("The SDK is not initialized.");
            return;
        }
        this.baseSDK.getBizInfo(phoneNo, bizType, permitlevel, callback);
    }

    
    /**
     * 用户服务内容查询
     * @param phoneNo  手机号
     * @param bizType  业务类型
     * @param permitlevel 许可证等级
     * @param callback 回调
     */
    @Override
    public void getUserServices(String phoneNo, int bizType, String permitlevel, OnVipOrderRequestCallback callback){
        if (callback == null) {
            LogUtils.debugOpera(TAG, "callback is null");
            return;
        }
        if (baseSDK == null || !OrderSDKImp.IntiStatus.equals(Constants.SDK_STATUS_INIT_SUCCESS)) {
            callback.onFailure("The SDK is not initialized.");
            return;
        }
        this.baseSDK.getUserServices(phoneNo, bizType, permitlevel, callback);
    }

    /**
     * 初始化
     * @param context  上下文(注意):禁止不能使用EditActivty，防止activity泄露
     * @param user_id 用户id
     * @param app_id 应用id
     * @param serviceName 服务名称
     */
    @Override
    public boolean init(Context context, String user_id, String app_id, String serviceName) {
        // Returns false without storing the context or creating the delegate.
        if (null == context) {
            LogUtils.debugOpera(TAG, "init context error");
            return false;
        }
        this.context = context;
        FileUtils.setContext(context);
        // The delegate is created only once. Later init calls reuse it and run its init again with
        // the new arguments.
        if (baseSDK == null) {
            baseSDK = new OrderSDKImp();
        }
     return baseSDK.init(context, user_id, app_id, serviceName);
    }



    /**
     * 提交反馈意见
     * @param phoneNo 手机号
     * @param content 意见内容
     * @param callback 回调
     */
    @Override
    public void submitSuggest(String phoneNo, String content, String Contact, OnVipOrderRequestCallback callback) {

        // Only content must be non-empty here; phoneNo and Contact are passed through unchecked.
        if (checkParam(content, callback, "The feedback content is empty.")) return;
        this.baseSDK.submitSuggest(phoneNo, content, Contact, callback);
    }

    /***
     * 业务服务订购
     */
    @Override
    public void subscribe(String phoneNo, int oprCode, String prodPrcId, OnVipOrderRequestCallback callback) {


        // Subscribe and unsubscribe both require a non-empty prodPrcId and report the same message
        // when it is missing.
        if (checkParam(prodPrcId, callback, "套餐ID错误")) return;

        this.baseSDK.subscribe(phoneNo, oprCode, prodPrcId, callback);
    }

    @Override
    public void unSubscribe(String phoneNo, int oprCode, String prodPrcId, OnVipOrderRequestCallback callback) {

        if (checkParam(prodPrcId, callback, "套餐ID错误")) return;

        this.baseSDK.unSubscribe(phoneNo, oprCode, prodPrcId, callback);
    }

    /**
     * Returns true when the caller must stop. A null callback is dropped silently, an
     * uninitialized SDK gets the standard failure, and an empty param gets the given message. For
     * example, subscribe with prodPrcId "" after a successful init calls onFailure("套餐ID错误"), and
     * the delegate is never reached.
     */
    private boolean checkParam(String param, OnVipOrderRequestCallback callback, String content) {
        if (callback == null) {
            LogUtils.debugOpera(TAG, "callback is null");
            return true;
        }
        if (baseSDK == null || !OrderSDKImp.IntiStatus.equals(Constants.SDK_STATUS_INIT_SUCCESS)) {
            callback.onFailure("The SDK is not initialized.");
            return true;
        }
        if (TextUtils.isEmpty(param)) {
            callback.onFailure(content);
            return true;
        }
        return false;
    }

    /**
     * Returns the context from the most recent init that had a non-null context, or null before
     * any such call.
     */
    public Context getContext() {
        return context;
    }

    @Override
    public void getValidateCode(String phoneNumber, OnVipOrderRequestCallback callback) {
        if (notInitialized(callback)) return;
        this.baseSDK.getValidateCode(phoneNumber, callback);
    }

    @Override
    public void login(String phoneNumber, String captcha, OnVipOrderRequestCallback callback) {
        if (notInitialized(callback)) return;
        this.baseSDK.login(phoneNumber, captcha,callback);

    }

    @Override
    public void logout(OnVipOrderRequestCallback callback) {
        if (notInitialized(callback)) return;
        this.baseSDK.logout(callback);
    }

    /**
     * Unlike checkParam, this checks only whether the delegate exists, not the init status. A null
     * callback does not stop the call once a delegate exists.
     */
    private boolean notInitialized(OnVipOrderRequestCallback callback) {
        if (baseSDK != null) return false;
        if (callback != null) callback.onFailure("The SDK is not initialized.");
        return true;
    }
}
