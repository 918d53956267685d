/*
 * Runs a bound service that does no work itself: the companion starts and stops it and keeps a
 * flag, and binding hands clients this same instance through the binder.
 */
package com.peldavik.chat.app.infrastructures.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class AuthorizedService : Service() {
    companion object {
        /**
         * Only launch and stop change this flag, so it can differ from whether the system is
         * running the service.
         */
        var isStarted = false

        fun launch(context: Context) {
            isStarted = true
            context.startService(getIntent(context))
        }

        fun stop(context: Context) {
            isStarted = false
            context.stopService(getIntent(context))
        }

        private fun getIntent(context: Context) = Intent(context, AuthorizedService::class.java)
    }

    private val binder: IBinder = AuthorizedServiceBinder()

    inner class AuthorizedServiceBinder : Binder() {
        val service: AuthorizedService
            get() = this@AuthorizedService
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
