/*
 * Holds the local context as mutable fields with defaults: app and OS versions, an APN, the local
 * IP, msisdn, two generated IDs, a function type, a partner ID, a network type and package names.
 * The two type constants give the values the type field is meant to hold, and type starts at
 * ACC_TYPE. These constants are instance fields, not static, so they are read through an object.
 */
package com.huawei.sa.model;

public class LocalParameters
{
    // 免流功能类型
    public final int FREE_FLOW_TYPE = 2;

    // 加速功能类型
    public final int ACC_TYPE = 3;

    private String appVersion = "";

    private String osVersion = "";

    /**
     * apn is the only string with a non-empty default, cmnet. Every other string starts empty
     * rather than null, so its getter returns an empty string until set.
     */
    private String apn = "cmnet";

    private String localIp = "";

    // 流量包用户当前号码
    private String msisdn = "";

    // 系统生成的流水号
    private String correlationId = "";

    // 系统生成的免流流水号
    private String freeFlowId = "";

    // 功能类型 2:免流 3:加速
    private int type = ACC_TYPE;

    private String partnerId = "";

    // 网络类型
    private int networkType = 4;

    private String packageName = "";

    private String simplePackageName = "";

    public String getApn()
    {
        return apn;
    }

    public String getAppVersion()
    {
        return appVersion;
    }

    public String getCorrelationId()
    {
        return correlationId;
    }

    public String getFreeFlowId()
    {
        return freeFlowId;
    }

    public String getLocalIp()
    {
        return localIp;
    }

    public String getMsisdn()
    {
        return msisdn;
    }

    public int getNetworkType()
    {
        return networkType;
    }

    public String getOSVersion()
    {
        return osVersion;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public String getPartnerId()
    {
        return partnerId;
    }

    public String getSimplePackageName()
    {
        // Unlike AppInfo, this getter has no fallback to packageName, so an unset value comes back
        // empty.
        return simplePackageName;
    }

    public int getType()
    {
        return type;
    }

    public void setApn(String apn)
    {
        this.apn = apn;
    }

    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    public void setCorrelationId(String correlationId)
    {
        this.correlationId = correlationId;
    }

    public void setFreeFlowId(String freeFlowId)
    {
        this.freeFlowId = freeFlowId;
    }

    public void setLocalIp(String localIp)
    {
        this.localIp = localIp;
    }

    public void setMsisdn(String msisdn)
    {
        this.msisdn = msisdn;
    }

    public void setNetworkType(int networkType)
    {
        this.networkType = networkType;
    }

    public void setOSVersion(String version)
    {
        osVersion = version;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public void setPartnerId(String partnerId)
    {
        this.partnerId = partnerId;
    }

    public void setSimplePackageName(String simpleName)
    {
        this.simplePackageName = simpleName;
    }

    public void setType(int type)
    {
        // Any int is accepted; nothing checks it against FREE_FLOW_TYPE or ACC_TYPE.
        this.type = type;
    }

}
