/*
 * Registers an Android BroadcastReceiver whose onReceive body is empty, so every broadcast it
 * receives has no effect.
 */
package com.peldavik.chat.app.infrastructures.notifications.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
    }
}
