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
     * Removes the oldest stored activity of the same class, which may not be the instance passed
     * in when several of that class are held.
     */
    fun removeActivity(activity: Activity) {
        val findActivity = findActivity(activity.javaClass)
        findActivity?.let { activities.remove(it) }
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
