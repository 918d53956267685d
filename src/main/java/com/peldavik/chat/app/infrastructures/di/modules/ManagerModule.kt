package com.peldavik.chat.app.infrastructures.di.modules

import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl

import dagger.Module
import dagger.Provides

import annotations.Generated

@Generated
@Module
class ManagerModule {
    @Provides
    fun provideRoomAccessManager() : RoomChatAccessManagerImpl {
        return RoomChatAccessManagerImpl()
    }
}
