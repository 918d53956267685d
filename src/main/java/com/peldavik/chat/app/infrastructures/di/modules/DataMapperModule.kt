package com.peldavik.chat.app.infrastructures.di.modules

import android.content.Context

import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.data.persistences.mappers.BadgeDataMapper
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper
import com.peldavik.chat.data.persistences.mappers.ChannelParticipantDataMapper
import com.peldavik.chat.data.persistences.mappers.ChatBotMapper
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper
import com.peldavik.chat.data.persistences.mappers.GameDataMapper
import com.peldavik.chat.data.persistences.mappers.MeetDataMapper
import com.peldavik.chat.data.persistences.mappers.NotificationDataMapper
import com.peldavik.chat.data.persistences.mappers.PeldavikAccountDataMapper
import com.peldavik.chat.data.persistences.mappers.ReportRoomDataMapper
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper
import com.peldavik.chat.data.persistences.mappers.RoomParticipantDataMapper
import com.peldavik.chat.data.persistences.mappers.UserDataMapper

import dagger.Module
import dagger.Provides

import javax.inject.Named

import annotations.Generated

@Generated
@Module
class DataMapperModule {

    @Provides
    fun provideRoomDataMapper(gson: Gson): RoomDataMapper {
        return RoomDataMapper(gson)
    }

    @Provides
    fun providesChatBotMapper(): ChatBotMapper {
        return ChatBotMapper()
    }

    @Provides
    fun provideChannelDataMapper(callEncrypter: CallEncrypter): ChannelDataMapper {
        return ChannelDataMapper(callEncrypter)
    }

    @Provides
    fun provideReportRoomDataMapper(): ReportRoomDataMapper {
        return ReportRoomDataMapper()
    }

    @Provides
    fun provideNotificationDataMapper(@Named("SharedGson") gson: Gson): NotificationDataMapper {
        return NotificationDataMapper(gson)
    }


    @Provides
    fun provideDirectMessageDataMapper(userData: UserData): DirectMessageDataMapper {
        return DirectMessageDataMapper(userData)
    }

    @Provides
    fun provideBadgeDataMapper(@Named("SharedGson") gson: Gson, context: Context): BadgeDataMapper {
        return BadgeDataMapper(gson, context)
    }

    @Provides
    fun provideUserDataMapper(): UserDataMapper {
        return UserDataMapper()
    }

    @Provides
    fun providePeldavikDataMapper(): PeldavikAccountDataMapper {
        return PeldavikAccountDataMapper()
    }

    @Provides
    fun provideRoomParticipantsDataMapper(): RoomParticipantDataMapper {
        return RoomParticipantDataMapper()
    }

    @Provides
    fun provideMeetDataMapper(): MeetDataMapper {
        return MeetDataMapper()
    }

    @Provides
    fun provideChannelParticipantDataMapper(): ChannelParticipantDataMapper {
        return ChannelParticipantDataMapper()
    }

    @Provides
    fun provideGameDataMapper(): GameDataMapper {
        return GameDataMapper()
    }

}
