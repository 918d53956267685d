/*
 * Holds the recordFlag codes that tag each uploaded record type, the key strings for ping-test
 * settings, and several public mutable static fields (latency, package name, global Context,
 * accelerator phone number) that the reporting code shares across the whole process.
 */
package com.huawei.datareport;

import android.content.Context;

/**
 * 上报过程中用到的常量或特殊字段
 */

public class ReportConst {
    /**
     * 应用网络之时延
     */
    public static int NetworkLatency = -1;

    /**
     * recordFlag 启动事件:QoS服务开始
     */
    public static final int RECORD_FLAG_START = 1;

    /**
     * recordFlag 结束事件:QoS服务结算
     */
    public static final int RECORD_FLAG_END = 2;
    /**
     * recordFlag 异常事件:时延差
     */
    public static final int RECORD_FLAG_DEPLAY = 3;

    /**
     * recordFlag 异常事件:丢包率差
     */
    public static final int RECORD_FLAG_PKT_LOSS = 4;

    /**
     * recordFlag 异常恢复
     */
    public static final int RECORD_FLAG_POOR_SLICE_RECOVER = 5;

    /**
     * recordFlag 1分钟处理事件
     */
    public static final int RECORD_FLAG_PROCESS = 8;

    /**
     * 保存当前的packageName
     */
    public static String packageName = "";

    /**
     * 全局context
     */
    public static Context globalContext;

    /**
     * 网络质量测试地址相关的键（QosPingKey/QosPingTestHost）
     */
    public static final String PING_RECORD_HOST = "QosPingTestHost";

    /**
     * Both ping keys are final constants, unlike the mutable statics in this class, which any
     * caller can overwrite at any time.
     */
    public static final String PING_RECORD_ACC = "QosPingKey";

    /**
     * 加速器上报中需要用到的字段msisdn
     */
    public static String accPhoneNum = "";
}
