/*
 * Gives callers outside the graph a static way to read FriendApplication.context, the same value
 * AndroidModule provides.
 */
package com.peldavik.friend.app.infrastructures.di.module

import android.content.Context

import com.peldavik.friend.FriendApplication

object ContextProvider {
    @JvmStatic
    fun provideContext(): Context{
        return FriendApplication.context
    }
}
