/*
 * Immutable record of one intercepted packet: its protocol number, source and destination address
 * and port, and size. ServiceSinkhole stores these records and groups them by destination.
 */
package com.huawei.pcap;

/**
 * Vpn Intercept Package Information
 */
public class Packet {
    private int protocol;
    private String saddr;
    private int sport;
    private String daddr;
    private int dport;
    private int size;

    /**
     * protocol is the IP protocol number; ServiceSinkhole compares it with 6 for TCP and 17 for
     * UDP.
     */
    public Packet(int protocol, String saddr, int sport, String daddr,
        int dport,
        int size) {
        this.protocol = protocol;
        this.saddr = saddr;
        this.sport = sport;
        this.daddr = daddr;
        this.dport = dport;
        this.size = size;
    }

    /**
     * Leaves both addresses null and every number at 0.
     */
    public Packet() {
    }

    public String getDaddr() {
        return daddr;
    }

    public int getDport() {
        return dport;
    }

    public int getProtocol() {
        return protocol;
    }

    public String getSaddr() {
        return saddr;
    }

    public int getSize() {
        return size;
    }

    public int getSport() {
        return sport;
    }

    @Override
    public String toString() {
        return "Packet{"
            + "protocol=" + protocol
            + ", saddr='" + saddr + '\''
            + ", sport=" + sport
            + ", daddr='" + daddr + '\''
            + ", dport=" + dport
            + ", size=" + size
            + '}';
    }
}
