// Stand-in for HMS Analytics' HiAnalyticsTools, which no registry serves. Only the called member.
package com.huawei.hms.analytics;

public final class HiAnalyticsTools {
    private HiAnalyticsTools() {
    }

    /** Turns on the SDK's debug log; the stand-in has none. */
    public static void enableLog() {
    }
}
