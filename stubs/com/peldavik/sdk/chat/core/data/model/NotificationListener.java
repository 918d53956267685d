// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.model;

import android.content.Context;

/**
 * Told of each comment that the SDK would show as a push notification.
 */
public interface NotificationListener {
    void onHandlePushNotification(Context context, PeldavikComment peldavikComment);
}
