/*
 * Maps each domain repository interface to its data-layer implementation. Code that asks for the
 * interface receives the instance that RepositoryModule provides for the Impl class.
 */
package com.peldavik.friend.app.infrastructures.di.module

import com.peldavik.friend.data.repository.AuthRepositoryImpl
import com.peldavik.friend.data.repository.BlockRepositoryImpl
import com.peldavik.friend.data.repository.FriendsRepositoryImpl
import com.peldavik.friend.data.repository.ReportUserRepositoryImpl
import com.peldavik.friend.domain.repository.AuthRepository
import com.peldavik.friend.domain.repository.BlockRepository
import com.peldavik.friend.domain.repository.FriendsRepository
import com.peldavik.friend.domain.repository.ReportUserRepository

import dagger.Binds
import dagger.Module

@Module
abstract class BindRepositoryModule {
    
    @Binds
    abstract fun bindReportRepository(reportUserRepositoryImpl: ReportUserRepositoryImpl): ReportUserRepository

    @Binds
    abstract fun bindAuthRepository(authRepositoryImpl: AuthRepositoryImpl): AuthRepository

    @Binds
    abstract fun bindBlockRepository(blockRepositoryImpl: BlockRepositoryImpl): BlockRepository

    @Binds
    abstract fun bindFriendRepository(friendsRepositoryImpl: FriendsRepositoryImpl): FriendsRepository
}
