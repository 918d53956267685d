/*
 * Builds the concrete repositories from data sources, mappers and settings preferences, and
 * BindRepositoryModule then exposes them under their domain interfaces. Returning the Impl types
 * rather than the interfaces keeps these providers from clashing with the @Binds methods as
 * duplicate bindings.
 */
package com.peldavik.friend.app.infrastructures.di.module

import com.peldavik.friend.app.infrastructures.sharedpref.SettingPreferences
import com.peldavik.friend.data.datasource.auth.AuthDataSource
import com.peldavik.friend.data.datasource.block.BlockDataSource
import com.peldavik.friend.data.datasource.friends.FriendsDataSource
import com.peldavik.friend.data.datasource.report.ReportUserDataSource
import com.peldavik.friend.data.mapper.FriendsMapper
import com.peldavik.friend.data.mapper.ReportMapper
import com.peldavik.friend.data.repository.AuthRepositoryImpl
import com.peldavik.friend.data.repository.BlockRepositoryImpl
import com.peldavik.friend.data.repository.FriendsRepositoryImpl
import com.peldavik.friend.data.repository.ReportUserRepositoryImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {
    
    /**
     * The report repository is the only one here that also takes SettingPreferences, alongside its
     * data source and mapper.
     */
    @Provides
    @Singleton
    fun provideReportRepository(dataSource: ReportUserDataSource, preferences: SettingPreferences, mapper: ReportMapper): ReportUserRepositoryImpl{
        return ReportUserRepositoryImpl(dataSource, preferences, mapper)
    }

    @Provides
    @Singleton
    fun provideAuthRepository(dataSource: AuthDataSource): AuthRepositoryImpl {
        return AuthRepositoryImpl(dataSource)
    }

    @Provides
    @Singleton
    fun provideBlockRepository(dataSource: BlockDataSource): BlockRepositoryImpl {
        return BlockRepositoryImpl(dataSource)
    }

    @Provides
    @Singleton
    fun provideFriendRepository(dataSource: FriendsDataSource, mapper: FriendsMapper): FriendsRepositoryImpl {
        return FriendsRepositoryImpl(dataSource, mapper)
    }
}
