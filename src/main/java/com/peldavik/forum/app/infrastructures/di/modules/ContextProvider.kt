package com.peldavik.forum.app.infrastructures.di.modules

import android.content.Context

import com.peldavik.forum.ForumApplication

import annotations.Generated

@Generated
object ContextProvider {
    /**
     * Lets Java callers invoke this as a static method without going through INSTANCE.
     */
    @JvmStatic
    fun provideContext(): Context {
        return ForumApplication.context
    }
}
