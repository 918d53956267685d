/*
 * Hilt module that provides one default-configured Gson instance, shared app-wide.
 */
package app.di2

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class GsonModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()
}
