// Stand-in for Huawei Push Kit's RemoteMessage (com.huawei.hms.push), which no registry serves: a
// received push message and its data.
package com.huawei.hms.push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> dataOfMap = new HashMap<>();

    public RemoteMessage(Bundle data) {
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value != null) dataOfMap.put(key, value.toString());
        }
    }

    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }
}
