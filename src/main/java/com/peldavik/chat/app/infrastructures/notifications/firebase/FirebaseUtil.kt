/*
 * Fetches the device's current Firebase Cloud Messaging token asynchronously and, when the fetch
 * succeeds with a non-null result, registers it with PeldavikCore and then stores it through the
 * injected UserData.
 */
package com.peldavik.chat.app.infrastructures.notifications.firebase

import com.google.firebase.messaging.FirebaseMessaging
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.UserData
import com.peldavik.sdk.chat.core.PeldavikCore
import javax.inject.Inject

class FirebaseUtil() {

    @Inject
    lateinit var userData: UserData

    init {
        // Fills userData during construction; without this, sendCurrentToken would fail with an
        // uninitialized lateinit property when the token arrives.
        AppComponent.getComponent().inject(this)
    }

    fun sendCurrentToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener({ task ->
            if (!task.isSuccessful) {
                // A failed fetch ends here silently, so neither PeldavikCore nor UserData is
                // updated.
                return@addOnCompleteListener
            }
            // Get FCM registration token
            if (task.result != null) {
                val token = task.result
                PeldavikCore.registerDeviceToken(token!!)
                userData.updateFirebaseToken(token)
            }
        })
    }

}
