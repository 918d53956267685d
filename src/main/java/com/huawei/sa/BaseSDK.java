package com.huawei.sa;

import android.content.Context;

import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.sa.common.Constants;
import com.huawei.sa.model.AppInfo;

/**
 * 类描述： SDK 基类<br>
 */
public class BaseSDK {
    /**
     * application Context
     */
    protected Context context;

    /**
     * 初始化状态
     */
    public volatile String initStatus = Constants.SDK_STATUS_INIT_NONE;

    /**
     * android sdk接口，各公共接口具体实现在子类中实现
     *
     * @param contextT   Android context
     * @param serverInfo 初始化参数
     * @return 初始状态
     */
    public boolean init(Context contextT, AccServerInfo serverInfo) {
        return false;
    }

    /**
     * android sdk接口，各公共接口具体实现在子类中实现
     *
     * @return 服务器信息
     */
    public AccServerInfo getServerInfo() {
        return null;
    }

    public String getPingRecord(Context context, String vipInstanceId, String partnerId) {
        return null;
    }

    /**
     * android sdk接口，各公共接口具体实现在子类中实现
     *
     * @param callback AccelerationCallBack 加速事件通知
     */
    public void getAccelerationAppList(String accAppType, String accLanguageType, AccelerationCallBack callback) {
    }

    /**
     * android sdk接口，各公共接口具体实现在子类中实现
     *
     * @return 获取加速状态结果
     */
    public String getAccelerationStatus() {
        return null;
    }

    /**
     * android sdk接口，各公共接口具体实现在子类中实现
     *
     * @param appInfo  应用信息
     * @param callback AccelerationCallBack 加速事件通知
     */
    public void startAcceleration(AppInfo appInfo, AccelerationCallBack callback) {
    }

    /**
     * android sdk接口，各公共接口具体实现在子类中实现
     *
     * @param callback AccelerationCallBack 加速事件通知
     */
    public void stopAcceleration(AccelerationCallBack callback) {
    }

    /**
     * android sdk接口，各公共接口具体实现在子类中实现
     */
    public void release() {
    }
}
