package com.huawei.ordervip;

import android.content.Context;

/**
 * 定义接口
 */

public interface BaseSDK {
    /**
     * 默认初始化失败状态
     */
    public final static String IntiStatus = "SDK init fail";

    /**
     * 根据手机号搜索可订购的套餐
     * @param phoneNo  手机号
     * @param optionalServices  可选服务
     * @param callback 回调
     */
    public void getBestServices(String phoneNo, String optionalServices, OnVipOrderRequestCallback callback);

    /**
     * 查询用户的权益
     * @param phoneNo  手机号
     * @param queryLevel  查询等级
     * @param permitlevel 许可证等级
     * @param callback 回调
     */
    public void getBizInfo(String phoneNo, int queryLevel, String permitlevel, OnVipOrderRequestCallback callback);

    /**
     * 用户服务内容查询
     * @param phoneNo  手机号
     * @param queryLevel  查询等级
     * @param callback 回调
     */
    public void getUserServices(String phoneNo, int queryLevel, String permitlevel, OnVipOrderRequestCallback callback);


    /**
     * 初始化
     * @param context  上下文(注意):禁止不能使用EditActivty，防止activity泄露
     * @param user_id 用户id
     * @param app_id 应用id
     * @param serviceName 服务名称
     */
    public boolean init(Context context, String user_id, String app_id, String serviceName);

    /**
     * 提交反馈意见
     * @param phoneNo 手机号
     * @param content 意见内容
     * @param callback 回调
     */
    public void submitSuggest(String phoneNo, String content, String Contact, OnVipOrderRequestCallback callback);

    /**
     * 业务服务订购
     */
    public void subscribe(String phoneNo, int oprCode, String prodPrcId,OnVipOrderRequestCallback callback);

    /**
     * 业务服务退订
     */
    public void unSubscribe(String phoneNo, int oprCode, String prodPrcId,OnVipOrderRequestCallback callback);

    /**
     * 获取验证码
     */
    void getValidateCode(String phoneNumber, OnVipOrderRequestCallback callback);

    /**
     * 登录
     * @param phoneNumber 手机号
     * @param captcha 验证码
     * @param callback 回调
     */
    void login(String phoneNumber, String captcha, OnVipOrderRequestCallback callback);

    /**
     * 注销
     * @param callback 回调
     */
    void logout(OnVipOrderRequestCallback callback);
}
