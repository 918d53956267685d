/*
 * Supplies Dagger with app-wide helpers and storage handles. The Context from provideContext feeds
 * the three SharedPreferences providers. Those providers differ only by their @Named qualifier and
 * file name, so each injection site must use the matching qualifier.
 */
package com.peldavik.chat.app.infrastructures.di.modules

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.app.infrastructures.encrypters.SimpleEncrypter
import com.peldavik.chat.app.infrastructures.hasher.Sha1Hasher

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import io.reactivex.disposables.CompositeDisposable

@Module
class AndroidModule {

    /**
     * Singleton scope gives every injection point the same CompositeDisposable, so disposing or
     * clearing it in one place affects all holders.
     */
    @Singleton
    @Provides
    fun provideCompositeDisposable() = CompositeDisposable()

    @Singleton
    @Provides
    fun provideSHA1Hasher(): Sha1Hasher = Sha1Hasher()

    /**
     * Unscoped, so each injection receives a new Gson.
     */
    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    @Singleton
    @Provides
    fun provideSimpleEncrypter(): SimpleEncrypter = SimpleEncrypter()

    @Provides
    fun provideContext(): Context {
        return PeldavikApplication.context
    }

    @Named("SettingDataPrefs")
    @Provides
    fun provideSettingSharedPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE limits this preferences file to this app.
        return context.applicationContext.getSharedPreferences("Peldavik-SettingPrefs", Context.MODE_PRIVATE)
    }

    @Named("UserDataPrefs")
    @Provides
    fun provideUserSharedPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences("Peldavik-UserPrefs", Context.MODE_PRIVATE)
    }


    @Named("ObroLiaAuthPrefs")
    @Provides
    fun provideObroLiaAuthSharedPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences("id.co.obrolia.auth0", Context.MODE_PRIVATE)
    }

}
