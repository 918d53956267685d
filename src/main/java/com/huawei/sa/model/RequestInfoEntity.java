/*
 * Holds one connection's source and destination IP and port, a TCP flag and two IP counts, and can
 * be reset with clear for reuse.
 */
package com.huawei.sa.model;

public class RequestInfoEntity
{
    private String destinationIP;

    private int destinationIpNum = 1;

    // tcp or udp
    private boolean isTcp;

    private int destinationPort;

    private int sourcePort;

    private String sourceIP;

    private int correctionIpNum = 1;

    public void clear()
    {
        // A new object has null IP strings and both counts at 1. After clear the IP strings are
        // empty, destinationIpNum is 0 and correctionIpNum keeps its current value, so a cleared
        // object is not the same as a new one.
        isTcp = false;
        destinationIP = "";
        sourceIP = "";
        sourcePort = 0;
        destinationPort = 0;
        destinationIpNum = 0;
    }

    public int getCorrectionIpNum()
    {
        return correctionIpNum;
    }

    public String getDestinationIP()
    {
        return destinationIP;
    }

    public int getDestinationIpNum()
    {
        return destinationIpNum;
    }

    public int getDestinationPort()
    {
        return destinationPort;
    }

    public String getSourceIP()
    {
        return sourceIP;
    }

    public int getSourcePort()
    {
        return sourcePort;
    }

    public boolean isTcp()
    {
        // Per the field note, false means UDP; setTcp(false) and clear leave this flag in the same
        // state.
        return isTcp;
    }

    public void setCorrectionIpNum(int correctionIpNum)
    {
        this.correctionIpNum = correctionIpNum;
    }

    public void setDestinationIP(String destinationIP)
    {
        this.destinationIP = destinationIP;
    }

    public void setDestinationIpNum(int destinationIpNum)
    {
        this.destinationIpNum = destinationIpNum;
    }

    public void setDestinationPort(int destinationPort)
    {
        this.destinationPort = destinationPort;
    }

    public void setSourceIP(String sourceIP)
    {
        this.sourceIP = sourceIP;
    }

    public void setSourcePort(int sourcePort)
    {
        this.sourcePort = sourcePort;
    }

    public void setTcp(boolean isTcp)
    {
        this.isTcp = isTcp;
    }

}
