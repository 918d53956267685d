// Stand-in for HMS Core's ConnectionResult, which no registry serves. Only the codes in use.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
