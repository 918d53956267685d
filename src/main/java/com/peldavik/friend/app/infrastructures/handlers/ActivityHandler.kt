package com.peldavik.friend.app.infrastructures.handlers

import android.app.Activity
import java.util.Stack

class ActivityHandler {

    private val activities = Stack<Activity>()

    /**
     * Scans from the oldest activity to the newest, so the earliest-added instance of the class is
     * returned.
     */
    fun findActivity(cls: Class<*>): Activity? {
        return activities.iterator().asSequence().filter { activity -> activity.javaClass == cls }.firstOrNull()
    }

    /**
     * Removes the instance passed in, even when several activities of that class are held.
     */
    fun removeActivity(activity: Activity) {
        val findActivity = findActivity(activity.javaClass)
        findActivity?.let { activities.remove(activity) }
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun count(): Int {
        return activities.size
    }

    /**
     * Returns the class of the most recently added activity, or null when none are held.
     */
    fun currentActivity(): Class<*>? {
        return if (activities.isEmpty()) {
            null
        } else activities.lastElement().javaClass
    }

    companion object {

        private var instance: ActivityHandler? = null

        fun getInstance(): ActivityHandler {
            if (instance == null) {
                instance = ActivityHandler()
            }
            return instance as ActivityHandler
        }
    }

}
