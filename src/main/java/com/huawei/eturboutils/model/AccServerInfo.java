/*
 * Mutable holder for an acceleration server's settings: the ak and sk credentials, a partner id,
 * and three address/port pairs (serverIp with accelerateServerPort, then the no-speed and speed
 * pairs). Getters and setters store and return values without any checks, so any field may be null
 * or zero until it is set.
 */
package com.huawei.eturboutils.model;

public class AccServerInfo {
    private String ak;
    private String sk;
    private String partnerId;
    private String serverIp;
    private String noSpeedServerIp;
    private String speedServerIp;
    private int accelerateServerPort;
    private int noSpeedServerPort;
    private int speedServerPort;
    /**
     * Defaults to true, while the other fields start at null or 0 until a setter runs.
     */
    private boolean isReturnInner = true;

    public int getAccelerateServerPort() {
        return accelerateServerPort;
    }

    public String getAk() {
        return ak;
    }

    public String getNoSpeedServerIp() {
        return noSpeedServerIp;
    }

    public int getNoSpeedServerPort() {
        return noSpeedServerPort;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getServerIp() {
        return serverIp;
    }

    public String getSk() {
        return sk;
    }

    public String getSpeedServerIp() {
        return speedServerIp;
    }

    public int getSpeedServerPort() {
        return speedServerPort;
    }

    public boolean isReturnInner() {
        return isReturnInner;
    }

    public void setAccelerateServerPort(int accelerateServerPort) {
        this.accelerateServerPort = accelerateServerPort;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setNoSpeedServerIp(String noSpeedServerIp) {
        this.noSpeedServerIp = noSpeedServerIp;
    }

    public void setNoSpeedServerPort(int noSpeedServerPort) {
        this.noSpeedServerPort = noSpeedServerPort;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setReturnInner(boolean returnInner) {
        isReturnInner = returnInner;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

    public void setSpeedServerIp(String speedServerIp) {
        this.speedServerIp = speedServerIp;
    }

    public void setSpeedServerPort(int speedServerPort) {
        this.speedServerPort = speedServerPort;
    }

    @Override
    public String toString() {
        // Only serverIp and accelerateServerPort are printed, so ak, sk and the other addresses
        // never reach the string, for example AccServerInfo{serverIp='x',
        // accelerateServerPort=443}.
        return "AccServerInfo{" +
                "serverIp='" + serverIp + '\'' +
                ", accelerateServerPort=" + accelerateServerPort +
                '}';
    }
}
