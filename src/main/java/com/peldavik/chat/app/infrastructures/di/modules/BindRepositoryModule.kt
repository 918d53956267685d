package com.peldavik.chat.app.infrastructures.di.modules

import com.peldavik.chat.data.persistences.repositories.ChatRoomRepositoryImpl
import com.peldavik.chat.data.persistences.repositories.MessageRepositoryImpl
import com.peldavik.chat.repository.ChatRoomRepository
import com.peldavik.chat.repository.MessageRepository

import dagger.Binds
import dagger.Module

import annotations.Generated

@Generated
@Module
abstract class BindRepositoryModule {

    @Binds
    abstract fun bindMessageRepository(messageRepositoryImpl:MessageRepositoryImpl): MessageRepository

    @Binds
    abstract fun bind(chatRoomRepositoryImpl: ChatRoomRepositoryImpl): ChatRoomRepository

}
