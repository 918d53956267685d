/*
 * Hilt module in the singleton component that builds one Room database stored under the name
 * app_database and hands out its recent-search DAO.
 */
package app.di2

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import id.co.obrolia.base.AppDatabase

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * The application context keeps this app-wide singleton from holding a shorter-lived context.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "app_database"
        ).build()

    /**
     * The DAO comes from the single injected database instance.
     */
    @Singleton
    @Provides
    fun provideRecentSearchDao(database: AppDatabase) = database.recentSearchDao()

}
