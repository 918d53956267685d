/*
 * Dagger module that builds repositories from PersistenceModule's persistence objects, data
 * mappers, and the app-level UserData and SettingData. Four repository classes (ChannelRepository,
 * ChannelParticipantRepository, RoomRepository and RoomParticipantRepository) are each bound
 * twice, once over an API persistence and once over a DB persistence. The @Named qualifier alone
 * tells each pair apart, so injection sites must give the exact string. Other repositories are
 * bound once, several by their concrete Impl type. No provider here is scoped, so each injection
 * builds a fresh repository and, through the unscoped persistence providers, fresh persistences
 * beneath it.
 */
package com.peldavik.chat.app.infrastructures.di.modules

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
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbV2Persistence
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence
import com.peldavik.chat.app.misc.SettingData
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.data.persistences.mappers.BadgeDataMapper
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper
import com.peldavik.chat.data.persistences.mappers.ChannelParticipantDataMapper
import com.peldavik.chat.data.persistences.mappers.ChatBotMapper
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper
import com.peldavik.chat.data.persistences.mappers.GameDataMapper
import com.peldavik.chat.data.persistences.mappers.MeetDataMapper
import com.peldavik.chat.data.persistences.mappers.PeldavikAccountDataMapper
import com.peldavik.chat.data.persistences.mappers.ReportRoomDataMapper
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper
import com.peldavik.chat.data.persistences.mappers.RoomParticipantDataMapper
import com.peldavik.chat.data.persistences.mappers.UserDataMapper
import com.peldavik.chat.data.persistences.repositories.AuthRepositoryImpl
import com.peldavik.chat.data.persistences.repositories.BadgeRepository
import com.peldavik.chat.data.persistences.repositories.CallRepository
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.data.persistences.repositories.ChatBotRepository
import com.peldavik.chat.data.persistences.repositories.ChatRoomRepositoryImpl
import com.peldavik.chat.data.persistences.repositories.DGAuthRepository
import com.peldavik.chat.data.persistences.repositories.DGGameRepository
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import com.peldavik.chat.data.persistences.repositories.GameRepository
import com.peldavik.chat.data.persistences.repositories.MeetRepository
import com.peldavik.chat.data.persistences.repositories.MessageRepositoryImpl
import com.peldavik.chat.data.persistences.repositories.ReportRepository
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl
import com.peldavik.chat.data.persistences.repositories.UserRepository

import javax.inject.Named

import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    //region CHANNEL LAYER
    @Named("APIChannelRepository")
    @Provides
    fun provideChannelApiRepository(
        persistence: ChannelApiPersistence,
        dataMapper: ChannelDataMapper
    ): ChannelRepository {
        // The same ChannelRepository class is built over the API source here and over the DB
        // source below. Which source a consumer gets depends only on the qualifier it requests.
        return ChannelRepository(
            persistence,
            dataMapper
        )
    }

    /**
     * An injection point qualified with "DBChannelRepository" resolves here, and one qualified
     * with "APIChannelRepository" resolves above. A misspelled name fails at graph compile time,
     * and an unqualified ChannelRepository request matches neither binding. The distinct names
     * also keep Dagger from reporting two bindings for one key. Both providers share the
     * ChannelDataMapper binding.
     */
    @Named("DBChannelRepository")
    @Provides
    fun provideChannelDbRepository(
        persistence: ChannelDbPersistence,
        dataMapper: ChannelDataMapper
    ): ChannelRepository {
        return ChannelRepository(
            persistence,
            dataMapper
        )
    }
    //endregion

    //region CHANNEL PARTICIPANT LAYER
    @Named("APIChannelParticipantRepository")
    @Provides
    fun provideChannelParticipantApiRepository(
        persistence: ChannelParticipantApiPersistence,
        dataMapper: ChannelParticipantDataMapper
    ): ChannelParticipantRepository {
        // This uses the same API/DB pairing as channels, keyed by
        // "APIChannelParticipantRepository" and "DBChannelParticipantRepository".
        return ChannelParticipantRepository(
            persistence,
            dataMapper
        )
    }

    /**
     * The DB variant reuses the ChannelParticipantDataMapper binding from the API variant above.
     */
    @Named("DBChannelParticipantRepository")
    @Provides
    fun provideChannelParticipantDbRepository(
        persistence: ChannelParticipantDbPersistence,
        dataMapper: ChannelParticipantDataMapper
    ): ChannelParticipantRepository {
        return ChannelParticipantRepository(
            persistence,
            dataMapper
        )
    }
    //endregion

    //region CHAT-ROOM LAYER
    //region chat room
    @Named("APIRoomRepository")
    @Provides
    fun provideRoomApiRepository(
        persistence: RoomApiPersistence,
        dataMapper: RoomDataMapper
    ): RoomRepository {
        // The API source here is RoomApiPersistence, which wraps room API versions V1 to V4.
        return RoomRepository(
            persistence,
            dataMapper
        )
    }

    /**
     * This shares the RoomDataMapper binding with the API variant above and with
     * provideRoomV2Repository below.
     */
    @Named("DBRoomRepository")
    @Provides
    fun provideRoomDbRepository(
        persistence: RoomDbPersistence,
        dataMapper: RoomDataMapper
    ): RoomRepository {
        return RoomRepository(
            persistence,
            dataMapper
        )
    }
    //endregion

    //region room participant
    @Named("APIRoomParticipantRepository")
    @Provides
    fun provideRoomParticipantApiRepository(
        persistence: RoomParticipantApiPersistence,
        dataMapper: RoomParticipantDataMapper
    ): RoomParticipantRepository {
        // "APIRoomParticipantRepository" and "DBRoomParticipantRepository" must be matched exactly
        // by consumers.
        return RoomParticipantRepository(
            persistence,
            dataMapper
        )
    }

    /**
     * The DB variant shares RoomParticipantDataMapper with the API variant above.
     */
    @Named("DBRoomParticipantRepository")
    @Provides
    fun provideRoomParticipantDbRepository(
        persistence: RoomParticipantDbPersistence,
        dataMapper: RoomParticipantDataMapper
    ): RoomParticipantRepository {
        return RoomParticipantRepository(
            persistence,
            dataMapper
        )
    }
    //endregion
    //endregion

    //region USER LAYER
    @Provides
    fun provideUserApiRepository(
        persistence: UserApiPersistence,
        mapper: UserDataMapper
    ): UserRepository {
        // UserRepository has only an API-backed binding, so it needs no qualifier.
        return UserRepository(
            persistence,
            mapper
        )
    }

    //region AUTHENTICATION
    @Provides
    fun provideAuthApiRepository(
        authChatRoompersistence: AuthApiPersistence,
        authDGPersistence: DGAuthApiPersistence,
        userData: UserData,
        mapper: PeldavikAccountDataMapper
    ): AuthRepositoryImpl {
        // This combines the chat-room auth persistence and the DG auth persistence with UserData
        // and the account mapper. The binding is the concrete AuthRepositoryImpl type, so
        // consumers must request that class. Because provideDGAuthApiPersistence is unscoped, the
        // DGAuthApiPersistence here is a separate instance from the one given to DGAuthRepository
        // below.
        return AuthRepositoryImpl(
            authChatRoompersistence,
            authDGPersistence,
            userData,
            mapper
        )
    }
    //endregion
    //endregion

    //region CHAT-ROOM LAYER
    @Provides
    fun provideDirectMessageApiRepository(
        persistence: DirectMessageApiPersistence,
        dataMapper: DirectMessageDataMapper
    ): DirectMessageRepository {
        // The DirectMessageDataMapper binding used here is also the only input of
        // ChatRoomRepositoryImpl below.
        return DirectMessageRepository(
            persistence,
            dataMapper
        )
    }

    @Provides
    fun provideMessageRepository(
        remote: MessageApiPersistence
    ): MessageRepositoryImpl {
        // This takes just the message persistence and no mapper. It is bound as the concrete
        // MessageRepositoryImpl type.
        return MessageRepositoryImpl(
            remote
        )
    }

    @Provides
    fun provideChatRoomRepository(mapper: DirectMessageDataMapper): ChatRoomRepositoryImpl {
        // Only a mapper is passed and no persistence object. The binding is the concrete
        // ChatRoomRepositoryImpl type.
        return ChatRoomRepositoryImpl(mapper)
    }

    @Provides
    fun provideMeetApiRepository(
        persistence: MeetApiPersistence,
        mapper: MeetDataMapper
    ): MeetRepository {
        // The meet persistence is paired with MeetDataMapper.
        return MeetRepository(
            persistence,
            mapper
        )
    }

    //region CallSystem
    @Provides
    fun provideCallApiRepository(
        persistence: CallApiPersistence
    ): CallRepository {
        // No mapper is passed here. The single persistence already wraps both call API versions.
        return CallRepository(
            persistence
        )
    }
    //endregion

    @Provides
    fun provideChatBotApiRepository(persistence: ChatBotApiPersistence, mapper: ChatBotMapper): ChatBotRepository {
        // The chat bot persistence is paired with ChatBotMapper.
        return ChatBotRepository(
            persistence,
            mapper
        )
    }

    @Provides
    fun provideReportApiRepository(
        persistence: ReportApiPersistence,
        localPersistence: SettingData,
        mapper: ReportRoomDataMapper
    ): ReportRepository {
        // SettingData is passed in the localPersistence position. The same SettingData type also
        // feeds BadgeRepository below.
        return ReportRepository(
            persistence,
            localPersistence,
            mapper
        )
    }

    /**
     * With an expression body, the bound type is inferred as DGAuthRepository.
     */
    @Provides
    fun provideDGAuthApiRepository(persistence: DGAuthApiPersistence) =
        DGAuthRepository(persistence)

    //region CHAT-ROOM V2 LAYER
    @Provides
    fun provideRoomV2Repository(
        remote: RoomApiV2Persistence,
        local: RoomDbV2Persistence,
        mapper: RoomDataMapper
    ): RoomV2RepositoryImpl {
        // This combines an API persistence built from room API V1 to V3 with the DB persistence
        // RoomDbV2Persistence, in the order remote, local, mapper. The mapper is the same
        // RoomDataMapper binding used by the two named RoomRepository providers.
        return RoomV2RepositoryImpl(remote, local, mapper)
    }
    //endregion

    //==================GAMES===============================
    @Provides
    fun provideDGGameApiRepository(
        persistence: DGGameApiPersistence,
        dataMapper: GameDataMapper
    ): DGGameRepository {
        // The GameDataMapper binding is shared with GameRepository below, although the two
        // repositories sit over different persistences (DGGameApi versus GameApi).
        return DGGameRepository(
            persistence,
            dataMapper
        )
    }

    /**
     * The return type is inferred as GameRepository from the constructor call.
     */
    @Provides
    fun provideGameApiRepository(persistence: GameApiPersistence,
                                 dataMapper: GameDataMapper) =
        GameRepository(persistence,dataMapper)

    /**
     * BadgeRepository receives SettingData alongside its persistence and mapper, as
     * ReportRepository does. Its binding type is inferred from the constructor call.
     */
    @Provides
    fun provideBadgeApiRepository(persistence: BadgeApiPersistence,
                                  settingData: SettingData,
                                  mapper: BadgeDataMapper) =
        BadgeRepository(persistence,settingData,mapper)
}
