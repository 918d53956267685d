/*
 * Describes one server endpoint as an IP address string, a port and a protocol name; all three are
 * set in the constructor and can be replaced later through setters.
 */
package com.huawei.datareport.model;

public class GameInfo {

    private String ip;
    private int port;
    private String proto;

    public GameInfo(String ip, int port, String proto) {
        this.ip = ip;
        this.port = port;
        this.proto = proto;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getProto() {
        return proto;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProto(String proto) {
        this.proto = proto;
    }
}
