package com.huawei.ordervip;

/**
 * 用户结果回调数据接口
 */
public interface OnVipOrderRequestCallback {

    /**
     * 请求成功时的回调
     */
    void onSuccess(String response);

    /**
     * 请求失败时的回调
     */
    void onFailure(String error);
    
}
