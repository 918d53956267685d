/*
 * Mirrors each app lifecycle event into a shared state string on PeldavikApplication and
 * ConnectionState, and forwards it to listeners kept in a companion-level list. On start, it
 * launches a background service (MainService below Oreo, MainJobService otherwise) and refreshes
 * the AuthState flags. It then marks the app started and schedules onAppStart for listeners three
 * seconds later. Stopping cancels that pending notification. Because the list is a
 * CopyOnWriteArrayList, adding or removing listeners during dispatch does not throw
 * ConcurrentModificationException.
 */
package com.peldavik.chat

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.core.ConnectionState

import auth.AuthState

import com.peldavik.chat.app.infrastructures.services.MainJobService
import com.peldavik.chat.app.infrastructures.services.MainService
import com.peldavik.chat.app.misc.UserData
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.util.BuildVersionUtil

import app.format.StringUtils2

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.delay

import java.util.concurrent.CopyOnWriteArrayList

class AppLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        listeners.forEach {
            it.onAppCreate()
        }

        PeldavikApplication.appState = APP_STATE_CREATED
        // PeldavikApplication and ConnectionState are always set to the same APP_STATE value.
        ConnectionState.state = APP_STATE_CREATED
    }

    override fun onStart(owner: LifecycleOwner) {
        // False is passed so the service launch does not call appStarted; it is called at the end
        // of onStart, after the auth flags are set.
        startMainService(false)
        // hasDgToken is true only when the stored DG access token is not empty according to
        // StringUtils2.
        AuthState.hasDgToken = !StringUtils2.isEmpty(UserData.getInstance().getDGAccessToken())
        AuthState.hasChatUser = PeldavikCore.hasSetupUser()
        appStarted()
    }

    override fun onResume(owner: LifecycleOwner) {
        listeners.forEach {
            it.onAppResume()
        }

        PeldavikApplication.appState = APP_STATE_RESUMED
        ConnectionState.state = APP_STATE_RESUMED
  }

    override fun onPause(owner: LifecycleOwner) {
        listeners.forEach {
            it.onAppPause()
        }

        PeldavikApplication.appState = APP_STATE_PAUSED
        ConnectionState.state = APP_STATE_PAUSED
  }

    override fun onStop(owner: LifecycleOwner) {
        // If the app stops within three seconds of starting, this cancels the delayed dispatch, so
        // listeners get onAppStop without ever getting onAppStart for that start.
        startJob?.cancel()
        listeners.forEach {
            it.onAppStop()
        }

        PeldavikApplication.appState = APP_STATE_STOPPED
        ConnectionState.state = APP_STATE_STOPPED
  }

    override fun onDestroy(owner: LifecycleOwner) {
        listeners.forEach {
            it.onAppDestroy()
        }

        PeldavikApplication.appState = APP_STATE_DESTROYED
        ConnectionState.state = APP_STATE_DESTROYED
  }

    /**
     * When startAppStart is true, this also runs appStarted, which sets the started state and
     * schedules onAppStart.
     */
    fun startMainService(startAppStart: Boolean) {
        val isLowerThanOreo = BuildVersionUtil.isOreoLower()
        try {
            if (isLowerThanOreo) {
                // The isStarted flags stop a running service from being launched a second time.
                if (!MainService.isStarted ) {
                    MainService.launch(PeldavikApplication.context)
                }
            } else {
                if (!MainJobService.isStarted) {
                    MainJobService.launch(PeldavikApplication.context)
                }
            }
        } catch (e: IllegalStateException) {

        }

        // This still runs when the launch threw IllegalStateException, because that exception is
        // caught and ignored above.
        if (startAppStart) appStarted()
    }

    private fun appStarted() {
        // Listeners are notified of the start after a short delay, unless the app stops first
        startJob = GlobalScope.launch {
            delay(3000L)
            listeners.forEach {
                it.onAppStart()
            }
        }
        // The state becomes started immediately, before listeners receive onAppStart.
        PeldavikApplication.appState = APP_STATE_STARTED
        ConnectionState.state = APP_STATE_STARTED
  }

    /**
     * This holds the pending delayed onAppStart job so that onStop can cancel it.
     */
    private var startJob: Job? = null

    interface AppLifecycleListener {
        fun onAppCreate()

        fun onAppResume()

        fun onAppPause()

        fun onAppDestroy()

        fun onAppStop()

        fun onAppStart()

    }

    companion object {
        const val APP_STATE_CREATED: String = "created"
        const val APP_STATE_DESTROYED: String = "destroyed"
        const val APP_STATE_PAUSED: String = "paused"
        const val APP_STATE_RESUMED: String = "resumed"
        const val APP_STATE_STARTED: String = "started"
        const val APP_STATE_STOPPED: String = "stopped"
        /**
         * The list lives in the companion object, so every observer instance dispatches to the
         * same listeners.
         */
        private val listeners: MutableList<AppLifecycleListener> = CopyOnWriteArrayList()

        fun removeListener(listener: AppLifecycleListener) {
            listeners.remove(listener)
        }

        /**
         * Duplicates are not checked, so a listener added twice is notified twice; each
         * removeListener call removes one occurrence.
         */
        fun setListener(listener: AppLifecycleListener) {
            listeners.add(listener)
        }

    }
}
