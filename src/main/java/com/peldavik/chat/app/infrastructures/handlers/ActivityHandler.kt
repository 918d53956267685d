package com.peldavik.chat.app.infrastructures.handlers

import android.app.Activity
import java.util.Stack

class ActivityHandler {
    private val activities = Stack<Activity>()

    fun destroyActivitiesByName(cls: Class<*>) {
        for (activity in activities) {
            if (activity.javaClass == cls) {
                activity.finish()
            }
        }
    }

    fun findActivity(cls: Class<*>): Activity? {
        for (ac in activities) {
            if (ac.javaClass == cls) {
                return ac
            }
        }
        return null
    }

    fun removeActivity(activity: Activity) {
        // Removes the instance passed in, even when several activities of that class are held; if
        // it isn't tracked, nothing changes.
        activities.removeElement(activity)
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    /** The resumed activity becomes the current one: it moves to the top of the stack. */
    fun onActivityResumed(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    fun count(): Int {
        return activities.size
    }

    fun currentActivity(): Class<*>? {
        // The most recently added activity is on top.
        return if (activities.isEmpty()) null else activities.lastElement().javaClass
    }

    companion object {
        private lateinit var instance: ActivityHandler
        /**
         * Created on the first call; later calls return that same instance.
         */
        fun getInstance(): ActivityHandler {
            if (!this::instance.isInitialized) {
                instance = ActivityHandler()
            }
            return instance
        }
    }
}
