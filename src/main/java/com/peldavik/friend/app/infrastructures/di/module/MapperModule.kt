/*
 * Provides the two argument-free mappers, each shared within a component, which RepositoryModule
 * passes to the friends and report repositories.
 */
package com.peldavik.friend.app.infrastructures.di.module

import com.peldavik.friend.data.mapper.FriendsMapper
import com.peldavik.friend.data.mapper.ReportMapper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class MapperModule {
    
    @Provides
    @Singleton
    fun provideReportMapper(): ReportMapper{
        return ReportMapper()
    }

    @Provides
    @Singleton
    fun provideFriendsMapper(): FriendsMapper {
        return FriendsMapper()
    }
}
