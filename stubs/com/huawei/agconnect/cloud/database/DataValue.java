// Stand-in for AGConnect Cloud DB's DataValue (a value held by the SDK's native library), which no
// registry serves. Only the member FetchRequest calls; no native value exists here, so the handle is 0.
package com.huawei.agconnect.cloud.database;

public class DataValue {
    public long getHandle() {
        return 0L;
    }
}
