/*
 * Relays process lifecycle events to a static listener list and records the latest state string in
 * ForumApplication.appState. Each callback notifies listeners before it sets the state, so a
 * listener that reads appState still sees the previous one. onStart also launches a background
 * service chosen by OS version, and defers onAppStart through a coroutine that onStop can cancel.
 */
package com.peldavik.forum

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.peldavik.forum.app.infrastructures.services.main_service.MainJobService
import com.peldavik.forum.app.infrastructures.services.main_service.MainService
import com.peldavik.sdk.chat.core.util.BuildVersionUtil
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class AppLifecycleObserver : DefaultLifecycleObserver {

    /**
     * Replaced on every onStart and kept only so that onStop can cancel it.
     */
    private var startJob: Job? = null

    /**
     * Skips a service that is already flagged as started; any exception is logged and swallowed,
     * so onStart still goes on.
     */
    private fun startMainService() {
        try {
            if (BuildVersionUtil.isOreoLower()) {
                if (!MainService.isStarted) {
                    MainService.launch(ForumApplication.context)
                }
            } else {
                if (!MainJobService.isStarted) {
                    MainJobService.launch(ForumApplication.context)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        listeners.forEach {
            it.onAppCreate()
        }
        ForumApplication.appState = APP_STATE_CREATED
    }

    override fun onDestroy(owner: LifecycleOwner) {
        listeners.forEach {
            it.onAppDestroy()
        }
        ForumApplication.appState = APP_STATE_DESTROYED
    }

    override fun onPause(owner: LifecycleOwner) {
        listeners.forEach {
            it.onAppPause()
        }
        ForumApplication.appState = APP_STATE_PAUSED
    }

    override fun onResume(owner: LifecycleOwner) {
        listeners.forEach {
            it.onAppResume()
        }
        ForumApplication.appState = APP_STATE_RESUMED
    }

    override fun onStart(owner: LifecycleOwner) {
        startMainService()
        // onAppStart fires about 3000 ms later on GlobalScope's default dispatcher, off the main
        // thread, after appState is set, unless the app stops first.
        startJob = GlobalScope.launch {
            delay(3000)
            listeners.forEach {
                it.onAppStart()
            }
        }
        ForumApplication.appState = APP_STATE_STARTED
    }

    override fun onStop(owner: LifecycleOwner) {
        // A stop within about 3000 ms of the start drops onAppStart, but onAppStop is still
        // delivered.
        startJob?.cancel()
        listeners.forEach {
            it.onAppStop()
        }
        ForumApplication.appState = APP_STATE_STOPPED
    }

    interface AppLifecycleListener {
        fun onAppCreate()
        fun onAppDestroy()
        fun onAppPause()
        fun onAppResume()
        fun onAppStart()
        fun onAppStop()
    }

    companion object {
        const val APP_STATE_CREATED = "created"
        const val APP_STATE_DESTROYED = "destroyed"
        const val APP_STATE_PAUSED = "paused"
        const val APP_STATE_RESUMED = "resumed"
        const val APP_STATE_STARTED = "started"
        const val APP_STATE_STOPPED = "stopped"

        /**
         * Copy-on-write, so iterating on the main thread and on the coroutine never throws
         * ConcurrentModificationException while listeners are added or removed.
         */
        private val listeners = CopyOnWriteArrayList<AppLifecycleListener>()

        fun removeListener(listener: AppLifecycleListener) {
            listeners.remove(listener)
        }

        /**
         * Nothing checks for duplicates: a listener added twice gets every event twice, and
         * removeListener drops only one copy.
         */
        fun setListener(listener: AppLifecycleListener) {
            listeners.add(listener)
        }
    }
}
