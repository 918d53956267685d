/*
 * Keeps one AppSingleton per process that holds the Application. Call init first: otherwise
 * getInstance builds an instance with a null application, and getContext then throws.
 */
package app.core

import android.app.Application
import android.content.Context

class AppSingleton(application: Application? = null) {
    companion object {
        @Volatile
        private var INSTANCE: AppSingleton? = null
        private var application: Application? = null

        /**
         * Replaces any existing instance, without locking.
         */
        fun init(context: Application) {
            this.application = context
            INSTANCE = AppSingleton(context)
        }

        fun getInstance(): AppSingleton {
            // Double-checked: once an instance exists, the volatile read skips the lock.
            if (INSTANCE == null) {
                synchronized(AppSingleton::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = AppSingleton(application)
                    }
                }
            }
            return INSTANCE!!
        }
    }

    private val application: Application? = application

    fun getContext(): Context {
        return this.application!!
    }
}
