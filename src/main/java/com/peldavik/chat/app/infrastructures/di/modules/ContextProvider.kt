package com.peldavik.chat.app.infrastructures.di.modules

import android.content.Context

import com.peldavik.chat.PeldavikApplication

import dagger.Module
import dagger.Provides

import annotations.Generated

@Generated
@Module
object ContextProvider {
    @JvmStatic
    @Provides
    fun provideContext(): Context {
        return PeldavikApplication.context
    }
}
