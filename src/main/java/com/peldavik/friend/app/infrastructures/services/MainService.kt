/*
 * A sticky background service that sets a static started flag. It joins the default EventBus on
 * start, leaves it on destroy, and registers itself as the app lifecycle listener when created.
 */
package com.peldavik.friend.app.infrastructures.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.peldavik.friend.AppLifecycleObserver

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

class MainService : Service(), AppLifecycleObserver.AppLifecycleListener {

    /**
     * Returns null because the service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        AppLifecycleObserver.setListener(this)
    }

    override fun onDestroy() {
        // leave the event bus before the service goes away
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // join the event bus once, even if the service is started again
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this)
            } catch (e: EventBusException) {
                // no @Subscribe methods yet, so there is nothing to register
            }
        }
        isStarted = true
        // START_STICKY asks Android to recreate the service after its process is killed, calling
        // this again with a null intent, which the method does not read.
        return START_STICKY
    }

    override fun onAppPause() {}
    override fun onAppResume() {}

    override fun onAppCreate() {}
    override fun onAppStart() {}
    override fun onAppStop() {}

    override fun onAppDestroy() {}

    companion object {
        /**
         * launch sets this before the service exists, and onStartCommand sets it again once the
         * service runs. Only stop clears it; onDestroy leaves it unchanged.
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

        /**
         * An explicit intent, so launch and stop address the same service component.
         */
        private fun getIntent(context: Context): Intent {
            return Intent(context, MainService::class.java)
        }
    }
}
