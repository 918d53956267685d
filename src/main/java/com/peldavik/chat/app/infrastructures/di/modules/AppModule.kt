/*
 * Provides persistence, threading and shared helpers to Dagger. It opens two separate databases: a
 * Room AppDatabase whose file name is read from the "chat_db_name" property, and a writable
 * SQLiteDatabase from SDKDbHelper. Six providers are singletons, while Gson, FirebaseUtil and
 * Scheduler are built anew on each injection.
 */
package com.peldavik.chat.app.infrastructures.di.modules

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import androidx.room.Room

import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.app.infrastructures.db.MIGRATION_1_2
import com.peldavik.chat.app.infrastructures.db.MIGRATION_2_3
import com.peldavik.chat.app.infrastructures.db.MIGRATION_3_4
import com.peldavik.chat.app.infrastructures.db.MIGRATION_4_5
import com.peldavik.chat.app.infrastructures.db.MIGRATION_5_6
import com.peldavik.chat.app.infrastructures.db.sdk.SDKDbHelper
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter
import com.peldavik.chat.app.infrastructures.handlers.ActivityHandler
import com.peldavik.chat.app.infrastructures.notifications.firebase.FirebaseUtil
import com.peldavik.chat.app.misc.SettingData
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import javax.inject.Named
import javax.inject.Singleton

import io.reactivex.android.schedulers.AndroidSchedulers

@Module
class AppModule {

    @Singleton
    @Provides
    fun provideDb(context: Context): AppDatabase {
        // Room chains migrations from the installed version, so a version-3 file runs
        // MIGRATION_3_4 and then each later step. If no chain exists, the tables are dropped and
        // recreated and stored data is lost.
        return Room
                .databaseBuilder(context, AppDatabase::class.java, Utils.loadProperty(context, "chat_db_name"))
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6)
                .fallbackToDestructiveMigration()
                .build()
    }

    @Singleton
    @Provides
    fun provideSDKDb(context: Context): SQLiteDatabase {
        // writableDatabase opens or creates the file on first use, and the singleton scope shares
        // that one connection.
        return SDKDbHelper(context).writableDatabase
    }

    @Singleton
    @Provides
    fun provideActivityHandler(): ActivityHandler {
        return ActivityHandler()
    }

    /**
     * The "SharedGson" qualifier keeps this apart from the unqualified Gson binding.
     */
    @Named("SharedGson")
    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    fun provideFirebaseUtil(): FirebaseUtil {
        return FirebaseUtil()
    }

    @Singleton
    @Provides
    fun provideCallEncrypter(): CallEncrypter {
        return CallEncrypter()
    }

    @Provides
    fun provideScheduler(): Scheduler {
        // Any injected unqualified Scheduler delivers work on the Android main thread.
        return AndroidSchedulers.mainThread()
    }

    @Singleton
    @Provides
    fun provideSettingData(): SettingData {
        return SettingData()
    }

    @Singleton
    @Provides
    fun provideUserData(): UserData {
        return UserData.getInstance()
    }
}
