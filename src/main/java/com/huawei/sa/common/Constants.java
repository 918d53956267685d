package com.huawei.sa.common;

import com.huawei.eturboutils.model.LocationInfo;
import com.huawei.sa.model.AccConfigEntity;

/**
 * 类描述： 定义属性静态常量
 * <br>
 */
public class Constants {
    // 请求连接类型请求加速
    public static final int HTTP_REQ_TYPE_ACCELERATION = 1;

    // 请求连接类型 更新加速
    public static final int HTTP_REQ_TYPE_UPDATE = 2;

    //请求加速时网速
    public static final int HTTP_REQ_TYPE_SPEEDSERVER_ACCELERATION = 0;

    // 请求连接类型 释放加速
    public static final int HTTP_REQ_TYPE_CANCEL = 3;

    // 请求连接类型 申请流量免费
    public static final int HTTP_REQ_TYPE_APPLY_FREEFLOW = 4;

    // 请求连接类型 更新流量免费
    public static final int HTTP_REQ_TYPE_UPDATE_FREEFLOW = 5;

    // 请求连接类型 停止流量免费
    public static final int HTTP_REQ_TYPE_STOP_FREEFLOW = 6;

    // 请求连接类型 再次申请流量免费
    public static final int HTTP_REQ_TYPE_REAPPLY_FREEFLOW = 7;

    // 请求连接类型 更新appid
    public static final int HTTP_REQ_TYPE_UPDATE_APPLIST = 8;

    //获取终端加速配置
    public static final String ETURBO_CONFIG = "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v2/getTerminalAccConfig";

    //获取applist
    public static final String UPDATE_APPLIST = "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/appResourceUpdate";

    //通知后台类型
    public static final String ALL_SERVICE_SEND = "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/allServiceSend";

    //通知后台GameType
    public static final String GAME_QOS_SEND = "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/gameqoSend";

    //通知后台测速结果
    public static final String GAME_QOS_TEST = "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/applyTestSpeedRequest";

    //通知EMS测速结果
    public static final String GAME_QOS_REQ = "/NorthGatewayService/eturbospeedemsservice/EturboSpeedEMSService/eturbo/snae/ems/v1/gameqosReq";

    //app启时申请股道
    public static final String REQUST_SPEED = "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/applyQoSResourceRequest";

    //定时申请股道
    public static final String UPDATE_SPEED = "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/modifyQoSResourceRequest";

    //关闭加速释放股道
    public static final String CANCEL_SPEED = "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/releaseQoSResourceRequest";

    public static final String CONFIG = "auth";

    public static final String APN = "apn";
    /**
     * TYPE and FFLOW_TYPE hold the same key, "type".
     */
    public static final String TYPE = "type";

    public static final String APP_NAME = "appName";

    /**
     * The path ends in a query parameter name, so the file code is appended directly after it.
     */
    public static final String APP_ICON_URL = "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/downloadIcon?fileCode=";

    /**
     * The codes from here to SDK_NETWORK_RAT_INTERRUPT are decimal strings. Only
     * SDK_ERRORCODE_INIT_NONE is an int, which matches the literal -1 that AccelerationSDK passes
     * to onResult.
     */
    public static final String SDK_ANOTHER_ACCELERATION_INTERRUPT = "-11";

    public static final String SDK_ERRORCODE_HTTP_RESPONSE_FAILURE = "-7";

    public static final String SDK_ERRORCODE_HTTP_PARSE_EXCEPTION = "-6";

    public static final String SDK_ERRORCODE_START_VPN_FAIL = "-5";

    public static final String SDK_ERRORCODE_PARAMETERS_ERROR = "-4";

    public static final String SDK_ERRORCODE_INIT_ERROR = "-3";

    public static final String SDK_ERRORCODE_INIT_RUNNING = "-2";

    public static final int SDK_ERRORCODE_INIT_NONE = -1;

    /**
     * -13 and -12 extend the string code series beyond -11, and ACC_SUCCESS_INSTANCEID_EMPTY
     * continues it with -14.
     */
    public static final String SDK_START_FREEFLOW_FAILED = "-13";
    public static final String SDK_TIMEOVER_INTERRUPT = "-12";

    /**
     * -10 here, with -9 below and -11 above, are the negative codes described for
     * AccelerationCallBack.
     */
    public static final String SDK_VPN_INTERRUPT = "-10";

    public static final String SDK_FLOW_INTERRUPT = "-9";

    public static final String SDK_NETWORK_RAT_INTERRUPT = "-8";

    /**
     * AccelerationSDK sends its current status text, such as "Sdk Not Init", as the message next
     * to code -1.
     */
    public static final String SDK_STATUS_INIT_NONE = "Sdk Not Init";
    public static final String SDK_STATUS_INIT_RUNNING = "Initializating";
    public static final String SDK_STATUS_INIT_SUCCESS = "Success";
    public static final String SDK_STATUS_INIT_CONNECT_SERVER_FAIL = "Failed to connect server";
    public static final String SDK_STATUS_ANOTHER_ACC_INTERRUPT = "Another Accelerated Build.";
    public static final String SDK_STATUS_TIMEOVER_INTERRUPT = "Acceleration time has ended.";
    public static final String SDK_STATUS_FLOW_INTERRUPT = "No Network Activity for Accelerated Applications.";
    public static final String SDK_STATUS_VPN_INTERRUPT = "Mobile VPN goes offline and acceleration stops.";
    public static final String SDK_STATUS_NETWORK_INTERRUPT = "Network changes to non-acceleration.";
    public static final String SDK_STATUS_RELEASE = "Release";
    public static final String SDK_STATUS_VPN_ONREVOKE = "VPN OnRevoke";

    public static final String SDK_STATUS_FREE_FLOW_DISABLED = "Flow-free configuration disabled.";
    public static final String SDK_STATUS_START = "Start Success";
    public static final String SDK_STATUS_STOP = "Stop Success";

    public static final String ACC_SUCCESS_INSTANCEID_EMPTY = "-14";
    public static final int ACC_PRIORITY = 1;
    public static final String IS_UDP = "isUdp";

    //通知后台终端ID字段
    public static final String UIID = "ueid";

    //cityCode字段
    public static final String CITY = "city";

    //provinceCode字段
    public static final String PROVINCE = "province";

    //属性消息的类型
    public static final String FLOW_PROPERTIES = "flowProperties";
    public static final String MEDIACOMPONENTS = "mediaComponents";

    //属性消息的类型的detail
    public static final String FLOW_DIRECTION = "direction";
    public static final String FLOW_PROTOCOL = "protocol";
    public static final String FLOW_STATUS = "flowStatus";

    //直播等场景header 字段
    public static final String VIP_ACC_TIME_STAMP = "VipAccTimeStamp";
    public static final String VERSION = "version";
    public static final String OS_TYPE = "osType";
    public static final String OS_VERSION = "osVersion";
    public static final String NETWORK_TYPE = "networkType";
    public static final String PARTNER_ID = "partnerId";
    public static final String PARTNER_APP_ID = "partnerAppId";

    //直播等场景body 字段
    public static final String INSTANCEID = "instanceId";
    public static final String MSISDN = "msisdn";
    public static final String PRIVATE_IP = "privateIpV4";

    //配置依赖指定body
    public static final String PRIORITY = "priority";

    // VIP加速业务ID
    public static final int VIP_ACC_TYPE = 3;

    //无网络加速，免费流量
    public static final int FREE_FLOW = 2;

    //直播等大流量场景后台通知type
    public static final String FFLOW_TYPE = "type";

    //4G专网通知类型
    public static final int ACC_NETWORK_4G = 4;

    //5G专网通知类型
    public static final int ACC_NETWORK_5G = 5;

    //直播加速通知类型
    public static final int ACCELERATION = 1;

    //同时存在的直播加速和免费流量加速
    public static final int ACC_AND_FREE_FLOW = 3;

    //直播流量统计信息
    public static final String FLOW_PACKET_NUM = "ueRecvPacketNum";
    public static final String FLOW_SOURCE_IP = "sourceIpAddress";
    public static final String FLOW_DESTINATION_IP = "destinationIpAddress";
    //最大上下行速率
    public static final String MAX_DOWN = "maximumDownStreamSpeedRate";
    public static final String MAX_UP = "maximumUpStreamSpeedRate";

    //检查版本号是否满足规格 A.B.C.D
    public static final String CHECK_APP_VERSION = "^[1-9][0-9]?+(\\.[0-9]{1,2}+){1,3}";

    //检查IP的正则表达式（1-255.0-255.0-255.0-255）
    public static final String CHECK_IP = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";

    //检查端口号的正则表达式（用于匹配1-65535）
    public static final String CHECK_PORT = "[1-9]|[1-9]\\d{1,3}|[1-5]\\d{4}|6[0-4]\\d{3}|65[0-4]\\d{2}|655[0-2]\\d|6553[0-5]";

    /**
     * GAME_QOS_REQ begins with EMS_MIDDLE_URL, and each other v1 path above begins with
     * MIDDLE_URL. ETURBO_CONFIG is a v2 path and begins with neither.
     */
    private static final String EMS_MIDDLE_URL = "/NorthGatewayService/eturbospeedemsservice/EturboSpeedEMSService/eturbo/snae/ems/v1/";
    private static final String MIDDLE_URL = "/NorthGatewayService/eturbodpuservice/EturboDPUService/eturbo/snac/v1/";
    public static final String HTTPS = "https://";

    /**
     * These are created when the class loads and can be reassigned by any class, so all readers in
     * the process share whatever objects they currently hold. accProtocol starts as "3".
     */
    public static LocationInfo locationInfo = new LocationInfo();
    public static AccConfigEntity configInfo = new AccConfigEntity();
    public static String accProtocol = "3";

    //sdk版本号
    public static final String SDK_SVERSION = "3.2.5";

    //VPN启动失败提示
    public static final String RESTART_OR_CONTACT_CUSTOMER_SERVICE = "Failed to start the VPN";
    public static final String NOTIFICATION_CHANNEL_ID = "com.huawei.sa";
    /**
     * NOTIFY_SERVICE_ID 10000 and VIP_NOTIFY_SERVICE_ID 20000 differ, so the two ids can be told
     * apart.
     */
    public static final int NOTIFY_SERVICE_ID = 10000;

    /**
     * 10003 to 10006 are consecutive codes for start success, stop success, start failure and VPN
     * revoke.
     */
    public static final int START_ACCELERATE_SUCCESS = 10003;
    public static final int STOP_ACCELERATE_SUCCESS = 10004;
    public static final int START_ACCELERATE_FAIL = 10005;
    public static final int VPN_ONREVOKE = 10006;

    /**
     * SDK_RESULTCODE_FAIL has the same number as SDK_ERRORCODE_INIT_NONE (-1), and -2 here matches
     * the text of SDK_ERRORCODE_INIT_RUNNING. A bare code therefore does not show which meaning
     * was sent.
     */
    public static final int SDK_RESULTCODE_SUCCESS = 0;
    public static final int SDK_RESULTCODE_FAIL = -1;
    public static final int SDK_RESULTCODE_VPN_ONREVOKE = -2;

    public static final String CORRELATION_ID = "VipInstanceId";
    public static final int VIP_NOTIFY_SERVICE_ID = 20000;
}
