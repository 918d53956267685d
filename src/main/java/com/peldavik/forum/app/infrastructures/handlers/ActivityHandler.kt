/*
 * Keeps a process-wide stack of activities, reached through the single instance getInstance
 * creates on first call; addActivity pushes onto it and removeActivity takes out an exact
 * instance, so the top is the most recently added activity still held.
 */
package com.peldavik.forum.app.infrastructures.handlers

import android.app.Activity
import java.util.Stack

class ActivityHandler {

    private val activities = Stack<Activity>()

    fun findActivity(cls: Class<*>): Activity? {
        // Matches the exact runtime class, so subclasses of cls are not found, and iterates from
        // the bottom of the stack, returning the oldest held instance.
        return activities.iterator().asSequence().filter { activity -> activity.javaClass == cls }.firstOrNull()
    }

    /**
     * Removes the stored activity that is the same instance as the one passed in, even when several
     * of that class are held.
     */
    fun removeActivity(activity: Activity) {
        val findActivity = activities.firstOrNull { it === activity }
        findActivity?.let { activities.remove(it) }
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun count(): Int {
        return activities.size
    }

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
