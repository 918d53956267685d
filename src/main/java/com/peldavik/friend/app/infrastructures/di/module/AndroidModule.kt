/*
 * Supplies Android-side and general objects to the graph: the application Context from
 * FriendApplication, a private SharedPreferences file wrapped in UserData, a singleton
 * UserPreferences, and new Gson and CompositeDisposable instances on every request.
 */
package com.peldavik.friend.app.infrastructures.di.module

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.peldavik.friend.FriendApplication
import com.peldavik.friend.app.infrastructures.sharedpref.UserPreferences
import com.peldavik.friend.app.misc.UserData

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import io.reactivex.disposables.CompositeDisposable

@Module
class AndroidModule {

    @Provides
    fun provideContext(): Context {
        return FriendApplication.context
    }

    /**
     * Unscoped: every injection point gets its own new CompositeDisposable.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable{
        return CompositeDisposable()
    }

    /**
     * Singleton only within one component; separate components from the FriendAppComponent getter
     * each build their own.
     */
    @Provides
    @Singleton
    fun provideUserPreferences(): UserPreferences {
        return UserPreferences()
    }

    @Provides
    @Named("UserDataPrefs")
    fun provideUserSharedPreferences(context: Context): SharedPreferences {
        // Going through applicationContext keeps the preferences from holding a shorter-lived
        // context, and MODE_PRIVATE limits the file to this app.
        return context.applicationContext
            .getSharedPreferences("Peldavik-UserPrefs", Context.MODE_PRIVATE)
    }

    /**
     * Unscoped, so each injection gets a new UserData, yet all of them wrap the same named
     * SharedPreferences file.
     */
    @Provides
    fun provideUserDataPreferences(@Named("UserDataPrefs") sharedPreferences: SharedPreferences)
    : UserData {
        return UserData(sharedPreferences)
    }

    @Provides
    fun provideGson(): Gson {
        return Gson()
    }
}
