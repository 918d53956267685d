/*
 * Carries one app's package name, a shorter package name, msisdn, two type codes, a UDP flag and a
 * list of IP addresses. A new instance has empty strings, type 1, service type "01", UDP on and an
 * empty, modifiable list.
 */
package com.huawei.sa.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AppInfo
{

    private String msisdn = "";

    private String packageName = "";

    private int type = 1;

    private String serviceType = "01";

    private List<String> flowFreeIpAddresses = new ArrayList<String>();

    private String simplePackageName = "";

    private boolean isUdp = true;

    public String getSimplePackageName()
    {
        // falls back to the full package name and keeps it
        if (TextUtils.isEmpty(simplePackageName))
        {
            // For example, with packageName com.example.game and no short name set, the first call
            // stores and returns com.example.game, and a later setPackageName no longer changes
            // what this returns. If packageName is null, null is stored and the check runs again
            // on the next call.
            simplePackageName = packageName;
        }

        return simplePackageName;
    }

    public List<String> getFlowFreeIpAddresses()
    {
        // Returns the live list, not a copy, so changes made by the caller alter this object; the
        // setter likewise keeps the caller's list.
        return flowFreeIpAddresses;
    }

    public String getMsisdn()
    {
        return msisdn;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public String getServiceType()
    {
        return serviceType;
    }

    public int getType()
    {
        return type;
    }

    public boolean isUdp()
    {
        return isUdp;
    }

    public void setFlowFreeIpAddresses(List<String> flowFreeIpAddresses)
    {
        this.flowFreeIpAddresses = flowFreeIpAddresses;
    }

    public void setMsisdn(String msisdn)
    {
        this.msisdn = msisdn;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public void setServiceType(String serviceType)
    {
        this.serviceType = serviceType;
    }

    public void setSimplePackageName(String simplePackageName)
    {
        this.simplePackageName = simplePackageName;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setUdp(boolean isUdp)
    {
        this.isUdp = isUdp;
    }

    @Override
    public String toString()
    {
        // Only packageName and type are printed; msisdn, the IP list and the other fields are left
        // out.
        return "AppInfo [packageName=" + packageName + ", type=" + type + "]";
    }
}
