/*
 * Carries the setup values for an app session: partner, app version, subscriber number, app id,
 * QoS session id, a server delay time and a list of game server endpoints. All of them are read
 * and written through plain getters and setters.
 */
package com.huawei.datareport.model;

import java.util.ArrayList;

public class AppInitData {
    private String partnerId = "";
    private String appVersionName = "";
    private String msisdn = "";
    private String appId = "";
    private String qosSessionId = "";
    private long serverDelayTime = 0L;
    /**
     * Unlike the string fields, which start empty, this list stays null until setAppServerInfo is
     * called. The setter stores the caller's list itself, so later changes to that list show
     * through getAppServerInfo.
     */
    private ArrayList<GameInfo> appServerInfo;

    public String getAppId() {
        return this.appId;
    }

    public ArrayList<GameInfo> getAppServerInfo() {
        return this.appServerInfo;
    }

    public String getAppVersionName() {
        return this.appVersionName;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    public String getPartnerId() {
        return this.partnerId;
    }

    public String getQosSessionId() {
        return this.qosSessionId;
    }

    public long getServerDelayTime() {
        return this.serverDelayTime;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppServerInfo(ArrayList<GameInfo> appServerInfo) {
        this.appServerInfo = appServerInfo;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setQosSessionId(String qosSessionId) {
        this.qosSessionId = qosSessionId;
    }

    public void setServerDelayTime(long serverDelayTime) {
        this.serverDelayTime = serverDelayTime;
    }
}
