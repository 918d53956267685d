/*
 * Turns the Retrofit instance from the included NetworkModule into four typed API service proxies,
 * which DataSourceModule then wraps.
 */
package com.peldavik.friend.app.infrastructures.di.module

import com.peldavik.friend.app.infrastructures.api.AuthService
import com.peldavik.friend.app.infrastructures.api.BlockService
import com.peldavik.friend.app.infrastructures.api.FriendsService
import com.peldavik.friend.app.infrastructures.api.ReportFriendService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import app.network.NetworkModule
import retrofit2.Retrofit

@Module(includes = [(NetworkModule::class)])
class ApiModule {

    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }

    @Provides
    @Singleton
    fun provideFriendsApi(retrofit: Retrofit): FriendsService {
        return retrofit.create(FriendsService::class.java)
    }

    @Provides
    @Singleton
    fun provideBlockApi(retrofit: Retrofit): BlockService {
        return retrofit.create(BlockService::class.java)
    }

    @Provides
    @Singleton
    fun provideReportUserApi(retrofit: Retrofit): ReportFriendService {
        return retrofit.create(ReportFriendService::class.java)
    }

}
