package com.peldavik.chat.app.infrastructures.notifications.firebase

import com.google.firebase.messaging.FirebaseMessaging
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.UserData
import com.peldavik.sdk.chat.core.PeldavikCore
import javax.inject.Inject

class FirebaseUtil() {

    @Inject
    lateinit var userData: UserData

    /**
     * Injection runs at construction, so userData is set before sendCurrentToken reads it.
     */
    init {
        AppComponent.getComponent().inject(this)
    }

    fun sendCurrentToken() {
        FirebaseMessaging.p().s().c({ task ->
            if (!task.q()) {
                return@c
            }
            // Get FCM registration token
            if (task.m() != null) {
                val token = task.m()
                // The SDK is given the token before it is stored in userData.
                PeldavikCore.registerDeviceToken(token!!)
                userData.updateFirebaseToken(token)
            }
        })
    }

}
