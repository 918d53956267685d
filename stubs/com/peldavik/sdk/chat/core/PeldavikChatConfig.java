// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core;

import com.peldavik.sdk.chat.core.data.model.NotificationListener;

/**
 * The SDK's settings: logging, push notifications and image compression.
 */
public class PeldavikChatConfig {
    private NotificationListener notificationListener;
    private boolean enableLog;
    private boolean enableFcmPushNotification;
    private final PeldavikImageCompressionConfig peldavikImageCompressionConfig =
            new PeldavikImageCompressionConfig();

    /** Bounds and JPEG quality that sent images are compressed to. */
    public static class PeldavikImageCompressionConfig {
        private final float maxHeight = 1280f;
        private final float maxWidth = 1280f;
        private final int quality = 80;

        public float getMaxHeight() { return maxHeight; }
        public float getMaxWidth() { return maxWidth; }
        public int getQuality() { return quality; }
    }

    public PeldavikChatConfig setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
        return this;
    }

    public NotificationListener getNotificationListener() { return notificationListener; }

    public PeldavikChatConfig enableDebugMode(boolean enable) {
        this.enableLog = enable;
        return this;
    }

    public boolean isEnableLog() { return enableLog; }

    public PeldavikChatConfig setEnableFcmPushNotification(boolean enable) {
        this.enableFcmPushNotification = enable;
        return this;
    }

    public boolean isEnableFcmPushNotification() { return enableFcmPushNotification; }

    public PeldavikImageCompressionConfig getPeldavikImageCompressionConfig() {
        return peldavikImageCompressionConfig;
    }
}
