/*
 * Holds process-wide static state: the application context, the supplied FriendConfig and the
 * latest lifecycle state string. init must run before context is read, because context is
 * lateinit. init also registers an AppLifecycleObserver with the process lifecycle, which keeps
 * appState current.
 */
package com.peldavik.friend

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner

class FriendApplication {
    companion object {
        lateinit var context: Context
            private set

        var friendConfig: FriendConfig? = null

        var appState = ""

        @JvmStatic
        fun init(app: Application, friendConfig: FriendConfig) {
            context = app
            this.friendConfig = friendConfig

            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        }

        @JvmStatic
        fun launch(type: String) {
        }

        @JvmStatic
        fun setLocale(locale: String){
        }

        @JvmStatic
        fun terminate() {
        }

    }
}
