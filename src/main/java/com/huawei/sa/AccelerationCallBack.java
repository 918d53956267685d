package com.huawei.sa;

/**
 * 类描述： 用户调用android toolkit API 结果回调<br>
 * CallBack事件说明：
 * integer < 0 时可能的取值： -9：加速应用无网络活动； -10： VPN断开加速； -11：另一项APP加速启动，本APP停止加速
 */
public abstract class AccelerationCallBack {
    /**
     * 事件回调
     *
     * @param code    返回整型代码
     * @param message 返回信息
     */
    public abstract void onResult(int code, String message);
}
