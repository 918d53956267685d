// Stand-in for AppGallery Connect's remote config AGConnectConfig, which no registry serves. Only the called members.
package com.huawei.agconnect.remoteconfig;

public class AGConnectConfig {
    private static AGConnectConfig instance;
    private int defaultsResId;

    protected AGConnectConfig() {
    }

    /** One instance for the app, as the SDK gives. */
    public static synchronized AGConnectConfig getInstance() {
        if (instance == null) {
            instance = new AGConnectConfig();
        }
        return instance;
    }

    /** Takes the id of an XML resource whose values stand until fetched values are applied. */
    public void applyDefault(int resId) {
        this.defaultsResId = resId;
    }

    /** No value was fetched, so every key reads as the empty string. */
    public String getValueAsString(String key) {
        return "";
    }

    /** Completes at once with no values (no AppGallery Connect server here). */
    public com.huawei.hmf.tasks.Task<ConfigValues> fetch(long intervalSeconds) {
        return new com.huawei.hmf.tasks.Task<>(new ConfigValues());
    }

    public void apply(ConfigValues values) {
    }
}
