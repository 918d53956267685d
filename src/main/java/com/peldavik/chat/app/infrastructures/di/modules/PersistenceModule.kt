/*
 * Dagger module that wraps lower-level data sources in persistence objects. Each provider takes
 * API interfaces, the shared AppDatabase or a raw SQLiteDatabase from the graph and passes them
 * straight to a constructor, with no other logic. Only the SDKDbDao binding carries @Singleton.
 * Every other provider is unscoped, so Dagger calls it again for each injection point and each
 * consumer gets its own instance. RepositoryModule consumes these outputs and pairs them with
 * mappers, so changing a return type here changes which repository bindings Dagger can satisfy.
 */
package com.peldavik.chat.app.infrastructures.di.modules

import android.database.sqlite.SQLiteDatabase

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
import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.app.infrastructures.db.sdk.SDKDbDao
import com.peldavik.chat.app.infrastructures.persistences.api.AuthApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.BadgeApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.CallApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.ChannelApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.ChannelParticipantApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.ChatBotApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.DGAuthApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.DGGameApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.DirectMessageApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.GameApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.MeetApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.MessageApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.ReportApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.RoomApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.RoomApiV2Persistence
import com.peldavik.chat.app.infrastructures.persistences.api.RoomParticipantApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.api.UserApiPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelParticipantDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbV2Persistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence

import javax.inject.Singleton

import dagger.Module
import dagger.Provides

/**
 * The module has no state and a no-argument constructor, so Dagger can create it itself. Any
 * component that installs it must be able to supply every parameter type used below, or graph
 * compilation fails.
 */
@Module
class PersistenceModule {

    @Singleton
    @Provides
    fun provideSDKDao(db: SQLiteDatabase): SDKDbDao{
        return SDKDbDao(db)
    }

    /**
     * This provider is unscoped, so each class that injects AuthApiPersistence receives a separate
     * object around whichever AuthApi instance Dagger supplies.
     */
    @Provides
    fun provideAuthApiPersistence(authApi: AuthApi): AuthApiPersistence {
        return AuthApiPersistence(authApi)
    }

    @Provides
    fun provideUserApiPersistence(userApi: UserApi): UserApiPersistence {
        return UserApiPersistence(userApi)
    }

    /**
     * The DB-backed persistences (profile, room, room participant, channel, channel participant
     * and room V2) all receive the same AppDatabase binding. None of them receives the
     * SQLiteDatabase that is handed to SDKDbDao.
     */
    @Provides
    fun provideProfileDbPersistence(appDatabase: AppDatabase): ProfileDbPersistence {
        return ProfileDbPersistence(
            appDatabase
        )
    }

    @Provides
    fun provideChatBotApiPersistence(chatBotApi: ChatBotApi): ChatBotApiPersistence {
        return ChatBotApiPersistence(
            chatBotApi
        )
    }

    @Provides
    fun provideMeetApiPersistence(meetApi: MeetApi): MeetApiPersistence {
        return MeetApiPersistence(
            meetApi
        )
    }

    //region CallSystem
    @Provides
    fun provideCallApiPersistence(
        callApi: CallApi,
        callApiV2: CallApiV2
    ): CallApiPersistence {
        // Both call API versions go into one persistence in the order callApi, callApiV2. The two
        // parameter types differ, so Dagger resolves each one from its own binding.
        return CallApiPersistence(
            callApi,
            callApiV2
        )
    }
    //endregion

    //region CHAT-ROOM LAYER
    //chat room
    @Provides
    fun provideRoomApiPersistence(
        roomApi: RoomApi,
        roomApiV2: RoomApiV2,
        roomApiV3: RoomApiV3,
        roomApiV4: RoomApiV4
    ): RoomApiPersistence {
        // All four room API versions, V1 to V4, go in that order. provideRoomV2ApiPersistence
        // below passes only V1 to V3, so the two room persistences are built from overlapping but
        // different API sets.
        return RoomApiPersistence(
            roomApi,
            roomApiV2,
            roomApiV3,
            roomApiV4
        )
    }

    @Provides
    fun provideRoomDbPersistence(appDatabase: AppDatabase): RoomDbPersistence {
        return RoomDbPersistence(
            appDatabase
        )
    }

    //room participant
    @Provides
    fun provideRoomParticipantApiPersistence(
        roomParticipantApi: RoomParticipantApi,
        roomParticipantApiV2: RoomParticipantApiV2
    ): RoomParticipantApiPersistence {
        // Participants get V1 and V2 of their API, in that order.
        return RoomParticipantApiPersistence(
            roomParticipantApi,
            roomParticipantApiV2
        )
    }

    @Provides
    fun provideRoomParticipantDbPersistence(appDatabase: AppDatabase): RoomParticipantDbPersistence {
        return RoomParticipantDbPersistence(
            appDatabase
        )
    }
    //endregion

    //region CHANNEL LAYER
    //channel
    @Provides
    fun provideChannelApiPersistence(
        channelApi: ChannelApi,
        channelApiV2: ChannelApiV2
    ): ChannelApiPersistence {
        // Channels get two API versions, while channel participants below get only one.
        return ChannelApiPersistence(
            channelApi,
            channelApiV2
        )
    }

    @Provides
    fun provideChannelDbPersistence(appDatabase: AppDatabase): ChannelDbPersistence {
        return ChannelDbPersistence(
            appDatabase
        )
    }

    //Channel Participant
    @Provides
    fun provideChannelParticipantApiPersistence(channelParticipantApi: ChannelParticipantApi): ChannelParticipantApiPersistence {
        return ChannelParticipantApiPersistence(
            channelParticipantApi
        )
    }

    @Provides
    fun provideChannelParticipantDbPersistence(appDatabase: AppDatabase): ChannelParticipantDbPersistence {
        return ChannelParticipantDbPersistence(
            appDatabase
        )
    }
    //endregion

    //region CHAT-ROOM V2 LAYER
    @Provides
    fun provideRoomV2ApiPersistence(
        roomApi: RoomApi,
        roomApiV2: RoomApiV2,
        roomApiV3: RoomApiV3
    ): RoomApiV2Persistence {
        // RoomApiV4 is bound, since provideRoomApiPersistence uses it, but it is not passed here.
        // The call matches a three-argument constructor, so adding V4 would need a matching
        // constructor change.
        return RoomApiV2Persistence(
            roomApi,
            roomApiV2,
            roomApiV3
        )
    }

    @Provides
    fun provideRoomV2DbPersistence(appDatabase: AppDatabase): RoomDbV2Persistence {
        // RoomV2RepositoryImpl in RepositoryModule consumes this together with
        // RoomApiV2Persistence.
        return RoomDbV2Persistence(
            appDatabase
        )
    }
    //endregion

    @Provides
    fun provideDirectMessageApiPersistence(directMessageApi: DirectMessageApi): DirectMessageApiPersistence {
        return DirectMessageApiPersistence(
            directMessageApi
        )
    }

    @Provides
    fun provideMessageApiPersistence(
        messageApi: MessageApi,
        messageApiV2: MessageApiV2
    ): MessageApiPersistence {
        // The two message API versions are combined into one persistence, in version order.
        return MessageApiPersistence(
            messageApi,
            messageApiV2
        )
    }

    @Provides
    fun provideReportApiPersistence(
        reportApi: ReportApi,
        reportApiV2: ReportApiV2
    ): ReportApiPersistence {
        // The two report API versions are combined into one persistence, in version order.
        return ReportApiPersistence(
            reportApi,
            reportApiV2
        )
    }

    /**
     * With an expression body, Dagger binds the inferred return type, DGAuthApiPersistence.
     * Changing the constructed class therefore silently changes the bound key. The parameter is a
     * DGAuthApi, which is a different binding from the AuthApi used by provideAuthApiPersistence.
     */
    @Provides
    fun provideDGAuthApiPersistence(authApi: DGAuthApi) = DGAuthApiPersistence(authApi)

    @Provides
    fun provideDGGameApiPersistence(dgGameApi: DGGameApi): DGGameApiPersistence {
        // This wraps DGGameApi, a separate binding from the GameApi used by
        // provideGameApiPersistence.
        return DGGameApiPersistence(
            dgGameApi
        )
    }

    /**
     * The binding type is inferred from the constructor call, as it is for the badge provider
     * below.
     */
    @Provides
    fun provideGameApiPersistence(gameApi: GameApi) = GameApiPersistence(gameApi)

    @Provides
    fun provideBadgeApiPersistence(badgeApi: BadgeApi) = BadgeApiPersistence(badgeApi)

}
