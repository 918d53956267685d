/*
 * Callbacks for an authorization outcome: either an error with an optional ChatRoom, or an action
 * with optional data.
 */
package com.peldavik.chat

import android.content.Context

import com.peldavik.chat.domain.ChatRoom

interface AuthorizedListener {
    fun unAuthorized(context: Context, error: String, intent: ChatRoom?)
    fun authorized(context: Context, action: String, data: String?=null)
}
