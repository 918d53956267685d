/*
 * Plain holder for an order server's URL and its ak/sk pair, set and read through getters and
 * setters without checks.
 */
package com.huawei.eturboutils.model;

public class OrderServerInfo {
    private String ak;
    private String serverUrl;
    private String sk;

    public String getAk() {
        return ak;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getSk() {
        return sk;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }
}
