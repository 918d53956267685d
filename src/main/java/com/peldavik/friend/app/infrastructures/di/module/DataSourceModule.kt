/*
 * Wraps each Retrofit service from ApiModule in its data source, creating one per component. These
 * data sources sit between the services and the repositories built in RepositoryModule.
 */
package com.peldavik.friend.app.infrastructures.di.module

import com.peldavik.friend.app.infrastructures.api.AuthService
import com.peldavik.friend.app.infrastructures.api.BlockService
import com.peldavik.friend.app.infrastructures.api.FriendsService
import com.peldavik.friend.app.infrastructures.api.ReportFriendService
import com.peldavik.friend.data.datasource.auth.AuthDataSource
import com.peldavik.friend.data.datasource.block.BlockDataSource
import com.peldavik.friend.data.datasource.friends.FriendsDataSource
import com.peldavik.friend.data.datasource.report.ReportUserDataSource

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DataSourceModule {
        
    @Provides
    @Singleton
    fun provideAuthDataSource(apiService: AuthService): AuthDataSource {
        return AuthDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideReportUserDataSource(apiService: ReportFriendService): ReportUserDataSource {
        return ReportUserDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideBlockDataSource(apiService: BlockService): BlockDataSource {
        return BlockDataSource(apiService)
    }

    @Provides
    @Singleton
    fun provideFriendsDataSource(apiService: FriendsService): FriendsDataSource {
        return FriendsDataSource(apiService)
    }
}
