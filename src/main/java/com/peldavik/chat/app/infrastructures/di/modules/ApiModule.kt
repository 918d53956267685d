package com.peldavik.chat.app.infrastructures.di.modules

import com.peldavik.chat.app.infrastructures.api.AuthApi
import com.peldavik.chat.app.infrastructures.api.BadgeApi
import com.peldavik.chat.app.infrastructures.api.CallApi
import com.peldavik.chat.app.infrastructures.api.CallApiV2
import com.peldavik.chat.app.infrastructures.api.ChannelApi
import com.peldavik.chat.app.infrastructures.api.ChannelApiV2
import com.peldavik.chat.app.infrastructures.api.ChannelParticipantApi
import com.peldavik.chat.app.infrastructures.api.ChatBotApi
import com.peldavik.chat.app.infrastructures.api.DGAuthApi
import com.peldavik.chat.app.infrastructures.api.DGGameApi
import com.peldavik.chat.app.infrastructures.api.DirectMessageApi
import com.peldavik.chat.app.infrastructures.api.GameApi
import com.peldavik.chat.app.infrastructures.api.MeetApi
import com.peldavik.chat.app.infrastructures.api.MessageApi
import com.peldavik.chat.app.infrastructures.api.MessageApiV2
import com.peldavik.chat.app.infrastructures.api.ReportApi
import com.peldavik.chat.app.infrastructures.api.ReportApiV2
import com.peldavik.chat.app.infrastructures.api.RoomApi
import com.peldavik.chat.app.infrastructures.api.RoomApiV2
import com.peldavik.chat.app.infrastructures.api.RoomApiV3
import com.peldavik.chat.app.infrastructures.api.RoomApiV4
import com.peldavik.chat.app.infrastructures.api.RoomParticipantApi
import com.peldavik.chat.app.infrastructures.api.RoomParticipantApiV2
import com.peldavik.chat.app.infrastructures.api.UserApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import annotations.Generated

import retrofit2.Retrofit

@Generated
@Module
class ApiModule {

    @Singleton
    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }

    @Singleton
    @Provides
    fun provideDGAuthApi(retrofit: Retrofit): DGAuthApi {
        return retrofit.create(DGAuthApi::class.java)
    }

    @Singleton
    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    @Singleton
    @Provides
    fun provideChannelApi(retrofit: Retrofit): ChannelApi {
        return retrofit.create(ChannelApi::class.java)
    }

    @Singleton
    @Provides
    fun provideChannelApiV2(retrofit: Retrofit): ChannelApiV2 {
        return retrofit.create(ChannelApiV2::class.java)
    }

    @Singleton
    @Provides
    fun provideCallApi(retrofit: Retrofit): CallApi {
        return retrofit.create(CallApi::class.java)
    }

    @Singleton
    @Provides
    fun provideCallApiV2(retrofit: Retrofit): CallApiV2 {
        return retrofit.create(CallApiV2::class.java)
    }

    @Singleton
    @Provides
    fun provideMeetApi(retrofit: Retrofit): MeetApi {
        return retrofit.create(MeetApi::class.java)
    }

    @Singleton
    @Provides
    fun provideChatBotApi(retrofit: Retrofit): ChatBotApi {
        return retrofit.create(ChatBotApi::class.java)
    }

    @Singleton
    @Provides
    fun provideBadgeApi(retrofit: Retrofit): BadgeApi {
        return retrofit.create(BadgeApi::class.java)
    }

    @Singleton
    @Provides
    fun provideReportApiV2(retrofit: Retrofit): ReportApiV2 {
        return retrofit.create(ReportApiV2::class.java)
    }

    @Singleton
    @Provides
    fun provideReportApi(retrofit: Retrofit): ReportApi {
        return retrofit.create(ReportApi::class.java)
    }

    @Singleton
    @Provides
    fun provideGameApi(retrofit: Retrofit): GameApi {
        return retrofit.create(GameApi::class.java)
    }

    @Singleton
    @Provides
    fun provideRoomApi(retrofit: Retrofit): RoomApi {
        return retrofit.create(RoomApi::class.java)
    }

    @Singleton
    @Provides
    fun provideRoomApiV2(retrofit: Retrofit): RoomApiV2 {
        return retrofit.create(RoomApiV2::class.java)
    }

    @Singleton
    @Provides
    fun provideRoomApiV3(retrofit: Retrofit): RoomApiV3 {
        return retrofit.create(RoomApiV3::class.java)
    }

    @Singleton
    @Provides
    fun provideRoomApiV4(retrofit: Retrofit): RoomApiV4 {
        return retrofit.create(RoomApiV4::class.java)
    }

    @Singleton
    @Provides
    fun provideRoomParticipantApiV2(retrofit: Retrofit): RoomParticipantApiV2 {
        return retrofit.create(RoomParticipantApiV2::class.java)
    }

    @Singleton
    @Provides
    fun provideRoomParticipantApi(retrofit: Retrofit): RoomParticipantApi {
        return retrofit.create(RoomParticipantApi::class.java)
    }

    @Singleton
    @Provides
    fun provideChannelParticipantApi(retrofit: Retrofit): ChannelParticipantApi {
        return retrofit.create(ChannelParticipantApi::class.java)
    }

    @Singleton
    @Provides
    fun provideMessageApi(retrofit: Retrofit): MessageApi {
        return retrofit.create(MessageApi::class.java)
    }

    @Singleton
    @Provides
    fun provideMessageApiV2(retrofit: Retrofit): MessageApiV2 {
        return retrofit.create(MessageApiV2::class.java)
    }

    @Singleton
    @Provides
    fun provideDirectMessageApi(retrofit: Retrofit): DirectMessageApi {
        return retrofit.create(DirectMessageApi::class.java)
    }

    @Singleton
    @Provides
    fun provideDGGameApi(retrofit: Retrofit): DGGameApi {
        return retrofit.create(DGGameApi::class.java)
    }

}
