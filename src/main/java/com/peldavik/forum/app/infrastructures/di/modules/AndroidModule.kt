/*
 * Supplies Android-side objects: one UserPreferences, the application Context, new
 * CompositeDisposable and Gson objects, and a UserData built on a private SharedPreferences file
 * taken from that Context.
 */
package com.peldavik.forum.app.infrastructures.di.modules

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.peldavik.forum.ForumApplication
import com.peldavik.forum.app.infrastructures.sharedpref.UserPreferences
import com.peldavik.forum.app.misc.UserData

import javax.inject.Named
import javax.inject.Singleton

import io.reactivex.disposables.CompositeDisposable

class AndroidModule {
    @Singleton
    fun provideUserPreferences(): UserPreferences {
        return UserPreferences()
    }

    fun provideContext(): Context {
        return ForumApplication.context
    }

    /**
     * Builds a new CompositeDisposable on each call, so callers never share one.
     */
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    fun provideGson(): Gson {
        return Gson()
    }

    @Named("UserDataPrefs")
    fun provideUserSharedPreferences(context: Context): SharedPreferences {
        // Going through applicationContext ties the preferences to the application rather than to
        // the passed Context, and MODE_PRIVATE limits the file to this app.
        return context.applicationContext.getSharedPreferences(
            "Peldavik-UserPrefs",
            Context.MODE_PRIVATE
        )
    }

    fun provideUserDataPreferences(@Named("UserDataPrefs") sharedPreferences: SharedPreferences): UserData {
        return UserData(sharedPreferences)
    }
}
