/*
 * Declares the Dagger bindings that build the app's use-case objects from repositories, a
 * CompositeDisposable (imported under the alias DisposableHolder), and one of two threading
 * inputs. The first threading input is RxAndroid's main-thread Scheduler; the second is the
 * ThreadExecutor/PostThreadExecutor pair. No provider carries a scope annotation, so Dagger calls
 * a provider again for each injection and hands out a new use case each time. Where one use-case
 * class is bound twice, the @Named strings prefixed API or DB tell the variants apart. In every
 * such pair, each variant passes the repository qualified with the matching prefix, except the
 * block, unblock and check-block pairs, whose providers all take the API-qualified participant
 * repository. Dagger keys each binding on its return type plus its qualifier, so an injection site
 * must carry the exact @Named string of the variant it wants.
 */
package com.peldavik.chat.app.infrastructures.di.modules

import com.peldavik.chat.data.persistences.repositories.AuthRepositoryImpl
import com.peldavik.chat.data.persistences.repositories.BadgeRepository
import com.peldavik.chat.data.persistences.repositories.CallRepository
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.data.persistences.repositories.ChatBotRepository
import com.peldavik.chat.data.persistences.repositories.DGGameRepository
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import com.peldavik.chat.data.persistences.repositories.GameRepository
import com.peldavik.chat.data.persistences.repositories.MeetRepository
import com.peldavik.chat.data.persistences.repositories.ReportRepository
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl
import com.peldavik.chat.data.persistences.repositories.UserRepository
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase
import com.peldavik.chat.domain.usecase.auth.DGRefreshTokenUseCase
import com.peldavik.chat.domain.usecase.auth.UpdateUserDataAuthUseCase
import com.peldavik.chat.domain.usecase.badge_user.GetBadgesUseCase
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase
import com.peldavik.chat.domain.usecase.dg_call.EndSingleCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.StartConferenceCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.StartSingleCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetConnectedParticipantsCallUseCase
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetOnlineParticipantsCallUseCase
import com.peldavik.chat.domain.usecase.dg_product.GetAvailableDGProductUseCase
import com.peldavik.chat.domain.usecase.game.CreateCustomGameUseCase
import com.peldavik.chat.domain.usecase.game.GetGameUseCase
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase
import com.peldavik.chat.domain.usecase.game.platform.GetGamePlatformUseCase
import com.peldavik.chat.domain.usecase.game.platform.GetGamePlatformsUseCase
import com.peldavik.chat.domain.usecase.game.region.GetRegionsUseCase
import com.peldavik.chat.domain.usecase.message.DeleteMessageUseCase
import com.peldavik.chat.domain.usecase.message.GetMentionsMessageUseCase
import com.peldavik.chat.domain.usecase.message.ReadMentionsMessageUseCase
import com.peldavik.chat.domain.usecase.message.ReadMessageUseCase
import com.peldavik.chat.domain.usecase.report.room.GetReportCategoriesRoomUseCase
import com.peldavik.chat.domain.usecase.report.room.ReportRoomUseCase
import com.peldavik.chat.domain.usecase.report.user.ReportUserUseCase
import com.peldavik.chat.domain.usecase.room.dm.AcceptStrangerDMUseCase
import com.peldavik.chat.domain.usecase.room.dm.GetOrCreateDMUseCase
import com.peldavik.chat.domain.usecase.room.dm.GetStatusDMNotificationUseCase
import com.peldavik.chat.domain.usecase.room.dm.MuteDMNotificationUseCase
import com.peldavik.chat.domain.usecase.room.dm.ReadDirectMessageUseCase
import com.peldavik.chat.domain.usecase.room.dm.SearchDirectMessageUseCase
import com.peldavik.chat.domain.usecase.room.dm.UnMuteDMNotificationUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.CreateRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelsUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.JoinRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.LeaveRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.UpdateRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.channel.AddChannelParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.channel.AddChatableChannelParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantByUserIdUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.channel.KickParticipantsChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.AddRoomParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.BannedRoomParticipantUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsBannedUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsJoinRequestUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsSuspendedUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.InviteRoomParticipantUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.KickRoomParticipantUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.RejectRoomParticipantsUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.SuspendedRoomParticipantUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.UnBannedRoomParticipantUseCase
import com.peldavik.chat.domain.usecase.room.group.participant.room.UnSuspendedRoomParticipantUseCase
import com.peldavik.chat.domain.usecase.room.group.room.PinnedRoomUseCase
import com.peldavik.chat.domain.usecase.room.group.room.SearchRoomMessageUseCase
import com.peldavik.chat.domain.usecase.room.group.room.UnPinnedRoomUseCase
import com.peldavik.chat.domain.usecase.user.GetUsersUseCase
import com.peldavik.chat.repository.MessageRepository
import com.peldavik.chat.usecase.AddRoomAdmin
import com.peldavik.chat.usecase.BlockedParticipants
import com.peldavik.chat.usecase.CheckBlockedParticipants
import com.peldavik.chat.usecase.CheckRoomJoinStatus
import com.peldavik.chat.usecase.CreateRoom
import com.peldavik.chat.usecase.DeleteRoom
import com.peldavik.chat.usecase.FindMyRooms
import com.peldavik.chat.usecase.GenerateInvitationId
import com.peldavik.chat.usecase.GetMyRooms
import com.peldavik.chat.usecase.GetParticipantsBlocked
import com.peldavik.chat.usecase.GetRecommendedRooms
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.chat.usecase.GetRoomByLastCommentId
import com.peldavik.chat.usecase.GetRoomByUniqueId
import com.peldavik.chat.usecase.GetRoomFileList
import com.peldavik.chat.usecase.GetRooms
import com.peldavik.chat.usecase.GetRoomsInCommon
import com.peldavik.chat.usecase.JoinRoom
import com.peldavik.chat.usecase.LeaveRoom
import com.peldavik.chat.usecase.MuteRoom
import com.peldavik.chat.usecase.RemoveRoomAdmin
import com.peldavik.chat.usecase.StatusJoinedRoomById
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId
import com.peldavik.chat.usecase.StatusNotificationRoom
import com.peldavik.chat.usecase.UnBlockedParticipants
import com.peldavik.chat.usecase.UnmuteRoom
import com.peldavik.chat.usecase.UpdateRoom
import app.crypto.CryptoStrategy
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable as DisposableHolder
import executor.PostThreadExecutor
import executor.ThreadExecutor
import javax.inject.Named
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler

/**
 * A Dagger module with no fields and no constructor parameters, so Dagger can create it by itself,
 * and every provider's result depends only on the arguments Dagger resolves for it.
 */
@Module
class UseCaseModule {

    /**
     * Unqualified binding: any site that injects AuthChatRoomUseCase gets a fresh instance built
     * over whatever object the graph supplies for AuthRepositoryImpl.
     */
    @Provides
    fun provideAuthUseCase(
        repository: AuthRepositoryImpl,
        disposable: DisposableHolder
    ): AuthChatRoomUseCase {
        // The third argument is RxAndroid's main-thread Scheduler, whereas the participant and
        // channel use cases further down take the ThreadExecutor/PostThreadExecutor pair instead.
        return AuthChatRoomUseCase(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Built from the same repository type and the same two extra inputs as the other two auth
     * providers. Only the use-case class constructed differs between the three.
     */
    @Provides
    fun provideDGAuthUseCase(
        repository: AuthRepositoryImpl,
        disposable: DisposableHolder
    ): DGRefreshTokenUseCase {
        return DGRefreshTokenUseCase(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Third use case over AuthRepositoryImpl; like the two above, it takes the main-thread
     * Scheduler and has no qualifier, so callers inject it by type alone.
     */
    @Provides
    fun provideUpdateUserUseCase(
        repository: AuthRepositoryImpl,
        disposable: DisposableHolder
    ): UpdateUserDataAuthUseCase {
        return UpdateUserDataAuthUseCase(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * GetRooms has this single binding, and it has no qualifier, so it is injected by type even
     * though it is built over the API-qualified RoomRepository.
     */
    @Provides
    fun provideGetRoomsApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): GetRooms {
        return GetRooms(repository, disposable, MainScheduler.mainThread())
    }

    @Provides
    @Named("APIGetRoomsInCommon")
    fun provideGetRoomsInCommonApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): GetRoomsInCommon {
        return GetRoomsInCommon(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * First of a pair: APIGetRoom and DBGetRoom construct GetRoom identically except for which
     * qualified RoomRepository goes in, so any behavioural difference between them comes from the
     * repository alone.
     */
    @Provides
    @Named("APIGetRoom")
    fun provideGetRoomApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): GetRoom {
        return GetRoom(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * This module binds no unqualified GetRoom, so every injection site has to name either
     * APIGetRoom or DBGetRoom to resolve one.
     */
    @Provides
    @Named("DBGetRoom")
    fun provideGetRoomDbUseCase(
        @Named("DBRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): GetRoom {
        return GetRoom(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * GetMyRooms draws on two sources: the qualified RoomRepository and the unqualified
     * RoomV2RepositoryImpl, passed in that order before the disposable holder and scheduler.
     */
    @Provides
    @Named("APIGetMyRooms")
    fun provideGetMyRoomsApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        repositoryV2: RoomV2RepositoryImpl,
        disposable: DisposableHolder
    ): GetMyRooms {
        return GetMyRooms(repository, repositoryV2, disposable, MainScheduler.mainThread())
    }

    /**
     * The DB variant differs from the API one only in its first argument. The RoomV2RepositoryImpl
     * parameter is unqualified in both, so both variants resolve it through the same binding.
     */
    @Provides
    @Named("DBGetMyRooms")
    fun provideGetMyRoomsDbUseCase(
        @Named("DBRoomRepository") repository: RoomRepository,
        repositoryV2: RoomV2RepositoryImpl,
        disposable: DisposableHolder
    ): GetMyRooms {
        return GetMyRooms(repository, repositoryV2, disposable, MainScheduler.mainThread())
    }

    @Provides
    @Named("DBGetMyRooms")
    fun provideGetRoomDbByLastCommentIdUseCaseUseCase(
        repositoryV2: RoomV2RepositoryImpl,
        disposable: DisposableHolder
    ): GetRoomByLastCommentId {
        // Constructed from the V2 repository alone; no RoomRepository, API or DB, takes part in
        // this use case.
        return GetRoomByLastCommentId(repositoryV2, disposable, MainScheduler.mainThread())
    }

    /**
     * Unqualified, API-backed binding; callers inject GetRoomByUniqueId by type only.
     */
    @Provides
    fun provideGetRoomByUniqueIdApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): GetRoomByUniqueId {
        return GetRoomByUniqueId(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Like most single-variant room use cases in this block, this one pairs the API-qualified
     * RoomRepository with the main-thread Scheduler.
     */
    @Provides
    fun provideStatusNotificationRoomUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): StatusNotificationRoom {
        return StatusNotificationRoom(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * MuteRoom and UnmuteRoom, the next binding, are built the same way over the same repository
     * qualifier, so both resolve their repository through the one APIRoomRepository binding.
     */
    @Provides
    fun provideMuteRoomApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): MuteRoom {
        return MuteRoom(repository, disposable, MainScheduler.mainThread())
    }

    @Provides
    fun provideUnmuteRoomApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): UnmuteRoom {
        return UnmuteRoom(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Join use case; the join-status check two providers below uses the identical construction, so
     * the two differ only in class.
     */
    @Provides
    fun provideJoinRoomApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): JoinRoom {
        return JoinRoom(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Unqualified binding over the API room repository with the main-thread Scheduler.
     */
    @Provides
    fun provideCheckRoomJoinStatusUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): CheckRoomJoinStatus {
        return CheckRoomJoinStatus(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Leave counterpart to the join binding above, with the same arguments.
     */
    @Provides
    fun provideLeaveRoomApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): LeaveRoom {
        return LeaveRoom(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Unqualified, built from the API room repository, the disposable holder and the main-thread
     * Scheduler.
     */
    @Provides
    fun provideGenerateInvitationIdApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): GenerateInvitationId {
        return GenerateInvitationId(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * CreateRoom has no DB variant in this module; only the API-qualified repository is ever
     * passed to it here.
     */
    @Provides
    fun provideCreateRoomApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): CreateRoom {
        return CreateRoom(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * APIUpdateRoom pairs with DBUpdateRoom, which is declared near the end of the class; the two
     * are far apart in the file but form one qualifier pair for UpdateRoom.
     */
    @Provides
    @Named("APIUpdateRoom")
    fun provideUpdateRoomApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): UpdateRoom {
        return UpdateRoom(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Admin-granting use case; RemoveRoomAdmin below takes the same three arguments.
     */
    @Provides
    fun provideAddRoomAdminApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): AddRoomAdmin {
        return AddRoomAdmin(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Unqualified, API-backed delete; there is no DB-qualified DeleteRoom binding in this module.
     */
    @Provides
    fun provideDeleteRoomApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): DeleteRoom {
        return DeleteRoom(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Mirrors the add-admin binding above with the same repository qualifier and scheduler.
     */
    @Provides
    fun provideRemoveRoomAdminApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): RemoveRoomAdmin {
        return RemoveRoomAdmin(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * From here the participant use cases take the executor pair: ThreadExecutor and
     * PostThreadExecutor are resolved from the graph and passed after the disposable holder.
     */
    @Provides
    fun provideGetJoinRoomRequestParticipantsApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetRoomParticipantsJoinRequestUseCase {
        // Constructor argument order is repository, disposable holder, ThreadExecutor, then
        // PostThreadExecutor; every executor-style provider in this module follows the same order.
        return GetRoomParticipantsJoinRequestUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * API half of the GetRoomParticipantsUseCase pair; the DB half below swaps only the repository
     * qualifier.
     */
    @Provides
    @Named("APIGetRoomParticipants")
    fun provideGetRoomParticipantApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetRoomParticipantsUseCase {
        return GetRoomParticipantsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    @Provides
    @Named("DBGetRoomParticipants")
    fun provideGetRoomParticipantDbUseCase(
        @Named("DBRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetRoomParticipantsUseCase {
        return GetRoomParticipantsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Single API-backed binding for suspended participants; it has no qualifier of its own.
     */
    @Provides
    fun provideGetRoomParticipantsSuspendedApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetRoomParticipantsSuspendedUseCase {
        return GetRoomParticipantsSuspendedUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Banned-participant listing, built like the suspended listing above over the same qualified
     * repository.
     */
    @Provides
    fun provideGetRoomParticipantsBannedApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetRoomParticipantsBannedUseCase {
        return GetRoomParticipantsBannedUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Unlike its neighbours, this participant use case takes the main-thread Scheduler rather than
     * the executor pair, although its repository is the same API-qualified
     * RoomParticipantRepository.
     */
    @Provides
    fun provideGetParticipantsBlockedUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        disposable: DisposableHolder
    ): GetParticipantsBlocked {
        return GetParticipantsBlocked(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Invitation use case with no qualifier; any site injecting InviteRoomParticipantUseCase by
     * type receives this API-backed instance.
     */
    @Provides
    fun provideInviteRoomParticipantsApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): InviteRoomParticipantUseCase {
        return InviteRoomParticipantUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Only an API variant exists for unsuspending, so the qualifier here guards the key rather
     * than choosing between variants.
     */
    @Provides
    @Named("APIUnSuspendRoomParticipants")
    fun provideUnSuspendedRoomParticipantsApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): UnSuspendedRoomParticipantUseCase {
        return UnSuspendedRoomParticipantUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    @Provides
    @Named("APISuspendRoomParticipants")
    fun provideSuspendedRoomParticipantsApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): SuspendedRoomParticipantUseCase {
        return SuspendedRoomParticipantUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Unban use case, API-qualified only.
     */
    @Provides
    @Named("APIUnbanRoomParticipants")
    fun provideUnBannedRoomParticipantsApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): UnBannedRoomParticipantUseCase {
        return UnBannedRoomParticipantUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Ban use case, API-qualified only; its name differs from the unban binding above only in its
     * prefix after API.
     */
    @Provides
    @Named("APIBanRoomParticipants")
    fun provideBannedRoomParticipantsApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): BannedRoomParticipantUseCase {
        return BannedRoomParticipantUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * API half of the KickRoomParticipantUseCase pair; the DB half follows and differs only in
     * which participant repository it receives.
     */
    @Provides
    @Named("APIKickRoomParticipants")
    fun provideKickRoomParticipantsApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): KickRoomParticipantUseCase {
        return KickRoomParticipantUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * DB variant of the kick use case, resolving DBRoomParticipantRepository for its repository
     * argument.
     */
    @Provides
    @Named("DBKickRoomParticipants")
    fun provideKickRoomParticipantsDbUseCase(
        @Named("DBRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): KickRoomParticipantUseCase {
        return KickRoomParticipantUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Add-participants use case; it carries a qualifier although no second variant is bound here.
     */
    @Provides
    @Named("APIAddRoomParticipants")
    fun provideAddRoomParticipantApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): AddRoomParticipantsUseCase {
        return AddRoomParticipantsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Reject use case, unqualified, over the API participant repository with the executor pair.
     */
    @Provides
    fun provideRejectRoomParticipantApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): RejectRoomParticipantsUseCase {
        return RejectRoomParticipantsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Channel use cases begin here; they take ChannelRepository under APIChannelRepository or
     * DBChannelRepository qualifiers, together with the executor pair.
     */
    @Provides
    @Named("APICreateChannel")
    fun provideCreateRoomChannelApiUseCase(
        @Named("APIChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): CreateRoomChannelUseCase {
        return CreateRoomChannelUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * API half of the single-channel fetch pair.
     */
    @Provides
    @Named("APIGetChannel")
    fun provideGetRoomChannelApiUseCase(
        @Named("APIChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetRoomChannelUseCase {
        return GetRoomChannelUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    @Provides
    @Named("DBGetChannel")
    fun provideGetRoomChannelDbUseCase(
        @Named("DBChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetRoomChannelUseCase {
        return GetRoomChannelUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Update has only the API variant in this module.
     */
    @Provides
    @Named("APIUpdateChannel")
    fun provideUpdateRoomChannelApiUseCase(
        @Named("APIChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): UpdateRoomChannelUseCase {
        return UpdateRoomChannelUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * APIDeleteChannel and DBDeleteChannel build the same class; the repository qualifier is the
     * sole difference.
     */
    @Provides
    @Named("APIDeleteChannel")
    fun provideDeleteRoomChannelApiUseCase(
        @Named("APIChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): DeleteRoomChannelUseCase {
        return DeleteRoomChannelUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * DB-backed single-channel delete.
     */
    @Provides
    @Named("DBDeleteChannel")
    fun provideDeleteRoomChannelDbUseCase(
        @Named("DBChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): DeleteRoomChannelUseCase {
        return DeleteRoomChannelUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * The plural delete use case has only a DB binding; no API variant of
     * DeleteRoomChannelsUseCase exists here.
     */
    @Provides
    @Named("DBDeleteChannels")
    fun provideDeleteRoomChannelsDbUseCase(
        @Named("DBChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): DeleteRoomChannelsUseCase {
        return DeleteRoomChannelsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * API half of the channel-list pair.
     */
    @Provides
    @Named("APIGetChannels")
    fun provideGetRoomChannelsApiUseCase(
        @Named("APIChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetRoomChannelsUseCase {
        return GetRoomChannelsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * DB half of the channel-list pair, over DBChannelRepository.
     */
    @Provides
    @Named("DBGetChannels")
    fun provideGetRoomChannelsDbUseCase(
        @Named("DBChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetRoomChannelsUseCase {
        return GetRoomChannelsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Unqualified join for channels, API repository only.
     */
    @Provides
    fun provideJoinRoomChannelApiUseCase(
        @Named("APIChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): JoinRoomChannelUseCase {
        return JoinRoomChannelUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Unqualified leave for channels, mirroring the join binding above.
     */
    @Provides
    fun provideLeaveRoomChannelApiUseCase(
        @Named("APIChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): LeaveRoomChannelUseCase {
        return LeaveRoomChannelUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Channel-participant use cases from here take ChannelParticipantRepository, again split by
     * API and DB qualifiers.
     */
    @Provides
    @Named("APIAddChannelParticipants")
    fun provideAddChannelParticipantsApiUseCase(
        @Named("APIChannelParticipantRepository") repository: ChannelParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): AddChannelParticipantsUseCase {
        return AddChannelParticipantsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Unqualified binding for adding chatable participants; it resolves the API-qualified
     * channel-participant repository.
     */
    @Provides
    fun provideAddChatableChannelParticipantsApiUseCase(
        @Named("APIChannelParticipantRepository") repository: ChannelParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): AddChatableChannelParticipantsUseCase {
        return AddChatableChannelParticipantsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * API half of the channel kick pair.
     */
    @Provides
    @Named("APIKickChannelParticipants")
    fun provideKickChannelParticipantsApiUseCase(
        @Named("APIChannelParticipantRepository") repository: ChannelParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): KickParticipantsChannelUseCase {
        return KickParticipantsChannelUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * DB half of the channel kick pair.
     */
    @Provides
    @Named("DBKickChannelParticipants")
    fun provideKickChannelParticipantsDbUseCase(
        @Named("DBChannelParticipantRepository") repository: ChannelParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): KickParticipantsChannelUseCase {
        return KickParticipantsChannelUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * API half of the channel-participant list pair.
     */
    @Provides
    @Named("APIGetChannelParticipants")
    fun provideGetChannelParticipantsApiUseCase(
        @Named("APIChannelParticipantRepository") repository: ChannelParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetChannelParticipantsUseCase {
        return GetChannelParticipantsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * DB half of the channel-participant list pair; the class and the other three arguments are
     * identical to the API half.
     */
    @Provides
    @Named("DBGetChannelParticipants")
    fun provideGetChannelParticipantsDbUseCase(
        @Named("DBChannelParticipantRepository") repository: ChannelParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetChannelParticipantsUseCase {
        return GetChannelParticipantsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * API variant of the lookup by user id, named in the singular to separate it from the list
     * bindings above.
     */
    @Provides
    @Named("APIGetChannelParticipant")
    fun provideGetChannelParticipantApiUseCase(
        @Named("APIChannelParticipantRepository") repository: ChannelParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetChannelParticipantByUserIdUseCase {
        return GetChannelParticipantByUserIdUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * DB variant of the lookup by user id; the singular and plural qualifier strings differ by one
     * letter, so an injection site must match the exact string.
     */
    @Provides
    @Named("DBGetChannelParticipant")
    fun provideGetChannelParticipantDbUseCase(
        @Named("DBChannelParticipantRepository") repository: ChannelParticipantRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetChannelParticipantByUserIdUseCase {
        return GetChannelParticipantByUserIdUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Block use case built with the main-thread Scheduler rather than the executor pair, under the
     * API-prefixed name.
     */
    @Provides
    @Named("APIBlockRoomParticipants")
    fun provideBlockUserParticipantsApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        disposable: DisposableHolder
    ): BlockedParticipants {
        return BlockedParticipants(repository, disposable, MainScheduler.mainThread())
    }

    @Provides
    @Named("DBBlockRoomParticipants")
    fun provideBlockUserParticipantsDbUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        disposable: DisposableHolder
    ): BlockedParticipants {
        return BlockedParticipants(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Unblock use case under the API-prefixed name, with the main-thread Scheduler.
     */
    @Provides
    @Named("APIUnBlockRoomParticipants")
    fun provideUnBlockUserParticipantsApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        disposable: DisposableHolder
    ): UnBlockedParticipants {
        return UnBlockedParticipants(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * DB-prefixed UnBlockedParticipants binding; its arguments match the API-prefixed one above,
     * and injection sites choose between them solely by the string.
     */
    @Provides
    @Named("DBUnBlockRoomParticipants")
    fun provideUnBlockUserParticipantsDbUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        disposable: DisposableHolder
    ): UnBlockedParticipants {
        return UnBlockedParticipants(repository, disposable, MainScheduler.mainThread())
    }

    @Provides
    @Named("DBCheckBlockRoomParticipants")
    fun provideCheckBlockUserParticipantsDBUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        disposable: DisposableHolder
    ): CheckBlockedParticipants {
        return CheckBlockedParticipants(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * API-prefixed check-block binding, constructed the same way as the DB-prefixed one above.
     */
    @Provides
    @Named("APICheckBlockRoomParticipants")
    fun provideCheckBlockUserParticipantsApiUseCase(
        @Named("APIRoomParticipantRepository") repository: RoomParticipantRepository,
        disposable: DisposableHolder
    ): CheckBlockedParticipants {
        return CheckBlockedParticipants(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Report use cases take ReportRepository without a qualifier, together with the executor pair.
     */
    @Provides
    fun provideGetReportRoomCategoriesUseCase(
        repository: ReportRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetReportCategoriesRoomUseCase {
        return GetReportCategoriesRoomUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Room-reporting use case over the same unqualified ReportRepository as the categories lookup
     * above.
     */
    @Provides
    fun provideReportRoomUseCase(
        repository: ReportRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): ReportRoomUseCase {
        return ReportRoomUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * User-reporting use case; the three report providers differ only in the class they construct.
     */
    @Provides
    fun provideReportUserUseCase(
        repository: ReportRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): ReportUserUseCase {
        return ReportUserUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Message use cases take MessageRepository, a type imported from a separate package from the
     * persistence repositories above.
     */
    @Provides
    fun provideDeleteMessageUseCase(
        repository: MessageRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): DeleteMessageUseCase {
        return DeleteMessageUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Read-message use case, built with the same arguments as the delete use case above.
     */
    @Provides
    fun provideReadMessageUseCase(
        repository: MessageRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): ReadMessageUseCase {
        return ReadMessageUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * The mention use cases are built over the API-qualified ChannelRepository, not over
     * MessageRepository.
     */
    @Provides
    fun provideReadMentionMessageUseCase(
        @Named("APIChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): ReadMentionsMessageUseCase {
        return ReadMentionsMessageUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Fetching mentions uses the same repository qualifier as marking them read above.
     */
    @Provides
    fun provideGetMentionsMessageUseCase(
        @Named("APIChannelRepository") repository: ChannelRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetMentionsMessageUseCase {
        return GetMentionsMessageUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * GetGameUseCase takes DGGameRepository, while the top-games, games, regions and custom-game
     * providers take GameRepository; the two repository types are bound separately.
     */
    @Provides
    fun provideGetGameUseCase(
        repository: DGGameRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetGameUseCase {
        return GetGameUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Built over GameRepository with the executor pair.
     */
    @Provides
    fun provideGetTopGamesUseCase(
        repository: GameRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetTopGamesUseCase {
        return GetTopGamesUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Same inputs as the top-games provider above; only the constructed class differs.
     */
    @Provides
    fun provideGetGamesUseCase(
        repository: GameRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetGamesUseCase {
        return GetGamesUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Platform lookups take DGGameRepository, like the single-game provider.
     */
    @Provides
    fun provideGetGamePlatformUseCase(
        repository: DGGameRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetGamePlatformUseCase {
        return GetGamePlatformUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Plural platform lookup over DGGameRepository.
     */
    @Provides
    fun provideGetGamePlatformsUseCase(
        repository: DGGameRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetGamePlatformsUseCase {
        return GetGamePlatformsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }
    /**
     * Regions are built over GameRepository, not DGGameRepository, even though the class sits in a
     * sub-package under game.
     */
    @Provides
    fun provideGetRegionsUseCase(
        repository: GameRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetRegionsUseCase {
        return GetRegionsUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Custom-game creation over GameRepository with the executor pair.
     */
    @Provides
    fun provideCreateCustomGameUseCase(
        repository: GameRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): CreateCustomGameUseCase {
        return CreateCustomGameUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Product lookup built over ChatBotRepository, which is unqualified.
     */
    @Provides
    fun provideGetAvailableDGProductUseCase(
        repository: ChatBotRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetAvailableDGProductUseCase {
        return GetAvailableDGProductUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Badge use cases share the unqualified BadgeRepository binding.
     */
    @Provides
    fun provideGetBadgesUseCase(
        repository: BadgeRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetBadgesUseCase {
        return GetBadgesUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Per-user badge lookup with the same arguments as the badge list above.
     */
    @Provides
    fun provideGetUsersBadgeUseCase(
        repository: BadgeRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetUsersBadgeUseCase {
        return GetUsersBadgeUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * Pin and unpin each come as an API/DB pair over the qualified RoomRepository, using the
     * executor pair rather than the main-thread Scheduler.
     */
    @Provides
    @Named("APIPinnedRooms")
    fun providePinnedRoomApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): PinnedRoomUseCase {
        return PinnedRoomUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * DB half of the pin pair.
     */
    @Provides
    @Named("DBPinnedRooms")
    fun providePinnedRoomDbUseCase(
        @Named("DBRoomRepository") repository: RoomRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): PinnedRoomUseCase {
        return PinnedRoomUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }
    /**
     * API half of the unpin pair.
     */
    @Provides
    @Named("APIUnPinnedRooms")
    fun provideUnPinnedRoomApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): UnPinnedRoomUseCase {
        return UnPinnedRoomUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    @Provides
    @Named("DBUnPinnedRooms")
    fun provideUnPinnedRoomDbUseCase(
        @Named("DBRoomRepository") repository: RoomRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): UnPinnedRoomUseCase {
        return UnPinnedRoomUseCase(
            repository,
            compositeDisposable,
            threadExecutor,
            postThreadExecutor
        )
    }

    /**
     * DB half of the UpdateRoom pair, using the main-thread Scheduler like its API half rather
     * than the executor pair.
     */
    @Provides
    @Named("DBUpdateRoom")
    fun provideUpdateRoomDBUseCase(
        @Named("DBRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): UpdateRoom {
        return UpdateRoom(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Ending a call needs no CryptoStrategy, unlike the two start-call providers below.
     */
    @Provides
    fun provideEndSingleCallUseCase(
        repository: CallRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): EndSingleCallUseCase {
        return EndSingleCallUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Both start-call use cases also receive a CryptoStrategy from the graph, passed second,
     * between the repository and the disposable holder.
     */
    @Provides
    fun provideStartConferenceCallUseCase(
        repository: CallRepository,
        encrypter: CryptoStrategy,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): StartConferenceCallUseCase {
        // Argument order here is repository, CryptoStrategy, disposable holder, ThreadExecutor,
        // PostThreadExecutor.
        return StartConferenceCallUseCase(repository, encrypter, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Single-call start, with the same five inputs as the conference provider above.
     */
    @Provides
    fun provideStartSingleCallUseCase(
        repository: CallRepository,
        encrypter: CryptoStrategy,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): StartSingleCallUseCase {
        return StartSingleCallUseCase(repository, encrypter, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Participant lookups during a call take MeetRepository rather than CallRepository.
     */
    @Provides
    fun provideGetOnlineParticipantCallUseCase(
        repository: MeetRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetOnlineParticipantsCallUseCase {
        return GetOnlineParticipantsCallUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Same inputs as the online-participants provider above; only the class differs.
     */
    @Provides
    fun provideGetConnectedParticipantCallUseCase(
        repository: MeetRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetConnectedParticipantsCallUseCase {
        return GetConnectedParticipantsCallUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Most direct-message use cases take the unqualified DirectMessageRepository; the
     * stranger-accept provider below is the one exception.
     */
    @Provides
    fun provideGetOrCreateDMUseCase(
        repository: DirectMessageRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetOrCreateDMUseCase {
        return GetOrCreateDMUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Accepting a stranger's direct message goes through the API-qualified RoomRepository, not
     * DirectMessageRepository.
     */
    @Provides
    fun provideAcceptStrangerDMUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): AcceptStrangerDMUseCase {
        return AcceptStrangerDMUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Notification status for direct messages, over DirectMessageRepository.
     */
    @Provides
    fun provideGetStatusDMNotificationUseCase(
        repository: DirectMessageRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetStatusDMNotificationUseCase {
        return GetStatusDMNotificationUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Mute and unmute are separate use cases built with identical arguments.
     */
    @Provides
    fun provideMuteDMNotificationUseCase(
        repository: DirectMessageRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): MuteDMNotificationUseCase {
        return MuteDMNotificationUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Unmute counterpart to the binding above.
     */
    @Provides
    fun provideUnMuteDMNotificationUseCase(
        repository: DirectMessageRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): UnMuteDMNotificationUseCase {
        return UnMuteDMNotificationUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Direct-message search, unqualified, over DirectMessageRepository.
     */
    @Provides
    fun provideSearchDirectMessageUseCase(
        repository: DirectMessageRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): SearchDirectMessageUseCase {
        return SearchDirectMessageUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    @Provides
    @Named("APISearchRoomMessages")
    fun provideSearchRoomMessageUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): SearchRoomMessageUseCase {
        return SearchRoomMessageUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Marks direct messages read; it is bound separately from ReadMessageUseCase, which uses
     * MessageRepository.
     */
    @Provides
    fun provideReadDirectMessageUseCase(
        repository: DirectMessageRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): ReadDirectMessageUseCase {
        return ReadDirectMessageUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * User listing over the unqualified UserRepository with the executor pair.
     */
    @Provides
    fun provideGetUsersUseCase(
        repository: UserRepository,
        compositeDisposable: DisposableHolder,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
    ): GetUsersUseCase {
        return GetUsersUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor)
    }

    /**
     * Built from RoomV2RepositoryImpl alone and the main-thread Scheduler; no qualified
     * RoomRepository is involved.
     */
    @Provides
    fun provideFindMyRoomsUseCase(
        repository: RoomV2RepositoryImpl,
        disposable: DisposableHolder
    ): FindMyRooms {
        return FindMyRooms(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Recommended rooms, API-backed, unqualified.
     */
    @Provides
    fun provideGetRecommendedRoomsApiUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): GetRecommendedRooms {
        return GetRecommendedRooms(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * The file-list use case for a room, over the API room repository with the main-thread
     * Scheduler.
     */
    @Provides
    fun provideGetRoomFileListUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): GetRoomFileList {
        return GetRoomFileList(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Join status by room id; the next binding does the same by unique id and is constructed
     * identically.
     */
    @Provides
    fun provideStatusJoinedRoomByIdUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): StatusJoinedRoomById {
        return StatusJoinedRoomById(repository, disposable, MainScheduler.mainThread())
    }

    /**
     * Last binding in the module, again unqualified and API-backed with the main-thread Scheduler.
     */
    @Provides
    fun provideStatusJoinedRoomByUniqueIdUseCase(
        @Named("APIRoomRepository") repository: RoomRepository,
        disposable: DisposableHolder
    ): StatusJoinedRoomByUniqueId {
        return StatusJoinedRoomByUniqueId(repository, disposable, MainScheduler.mainThread())
    }
}
