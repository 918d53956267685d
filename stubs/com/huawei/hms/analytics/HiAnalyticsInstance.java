// Stand-in for HMS Analytics' HiAnalyticsInstance, which no registry serves. Only the called
// members; events are dropped, as there is no analytics service to send them to.
package com.huawei.hms.analytics;

import android.os.Bundle;

public class HiAnalyticsInstance {
    public void setAnalyticsEnabled(boolean enabled) {
    }

    public void pageStart(String pageName, String pageClassOverride) {
    }

    public void onEvent(String eventId, Bundle params) {
    }

    public void pageEnd(String pageName) {
    }

    public void setUserProfile(String name, String value) {
    }
}
