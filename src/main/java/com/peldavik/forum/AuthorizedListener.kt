/*
 * Callback pair a host puts on ForumConfig for user authorization outcomes.
 */
package com.peldavik.forum

import android.content.Context

interface AuthorizedListener {
    fun authorized(context: Context, userId: String, token: String? = null)
    fun unAuthorized(context: Context, userId: String, extras: Map<String, String>)
}
