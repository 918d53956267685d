// Stand-in for HMS GRS's GrsApp (the GRS SDK's app settings), which no registry serves. Only the
// members the app's GRS code calls. No brand is configured, so the asset prefix is empty.
package com.huawei.hms.framework.network.grs;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /** The brand folder followed by the separator, or "" when no brand is set. */
    public String getBrand(String separator) {
        return "";
    }
}
