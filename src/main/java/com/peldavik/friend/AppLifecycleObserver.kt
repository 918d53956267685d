/*
 * Relays process lifecycle events to a shared list of listeners and records the latest event name
 * in FriendApplication.appState. Each callback notifies every registered listener and then updates
 * appState. The exception is onStart, where listener notification runs three seconds later on the
 * main thread, and onStop cancels that pending notification if it has not run yet. Listeners live
 * in the companion object, so every observer instance shares them.
 */
package com.peldavik.friend

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppLifecycleObserver: DefaultLifecycleObserver {

    companion object {
        const val APP_STATE_CREATED = "created"
        const val APP_STATE_DESTROYED = "destroyed"
        const val APP_STATE_PAUSED = "paused"
        const val APP_STATE_RESUMED = "resumed"
        const val APP_STATE_STARTED = "started"
        const val APP_STATE_STOPPED = "stopped"

        /**
         * This is a plain mutable list, so registering the same listener twice makes it receive
         * each event twice, and removeListener drops only one occurrence.
         */
        private val listeners = mutableListOf<AppLifecycleListener>()

        fun setListener(listener: AppLifecycleListener) {
            listeners.add(listener)
        }

        fun removeListener(listener: AppLifecycleListener) {
            listeners.remove(listener)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        listeners.forEach { it.onAppCreate() }
        FriendApplication.appState = APP_STATE_CREATED
    }

    override fun onDestroy(owner: LifecycleOwner) {
        listeners.forEach { it.onAppDestroy() }
        FriendApplication.appState = APP_STATE_DESTROYED
    }

    override fun onPause(owner: LifecycleOwner) {
        listeners.forEach { it.onAppPause() }
        FriendApplication.appState = APP_STATE_PAUSED
    }

    override fun onResume(owner: LifecycleOwner) {
        listeners.forEach { it.onAppResume() }
        FriendApplication.appState = APP_STATE_RESUMED
    }

    override fun onStart(owner: LifecycleOwner) {
        startMainService()
        // Listeners are told about the start after a short delay.
        startJob = GlobalScope.launch(Dispatchers.Main) {
            delay(3000)
            listeners.forEach { it.onAppStart() }
        }
        FriendApplication.appState = APP_STATE_STARTED
    }

    override fun onStop(owner: LifecycleOwner) {
        // If the app stops within the three-second window, the delayed onAppStart is cancelled,
        // and listeners see onAppStop without a matching onAppStart.
        startJob?.cancel()
        listeners.forEach { it.onAppStop() }
        FriendApplication.appState = APP_STATE_STOPPED
    }

    private var startJob: Job? = null

    private fun startMainService() {
    }


    interface AppLifecycleListener {
        fun onAppCreate()
        fun onAppDestroy()
        fun onAppPause()
        fun onAppResume()
        fun onAppStart()
        fun onAppStop()
    }
}
