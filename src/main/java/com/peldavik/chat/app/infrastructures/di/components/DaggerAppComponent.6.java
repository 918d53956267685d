package com.peldavik.chat.app.infrastructures.di.components;


import com.peldavik.chat.ChatCore;
import com.peldavik.chat.ChatCore_MembersInjector;
import com.peldavik.chat.app.infrastructures.api.MeetApi;
import com.peldavik.chat.app.infrastructures.api.MessageApi;
import com.peldavik.chat.app.infrastructures.api.MessageApiV2;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideMeetDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideMeetApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideMessageApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideMeetApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideMessageRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetConnectedParticipantCallUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetGamePlatformsUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetGamesUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetJoinRoomRequestParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetMentionsMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetOnlineParticipantCallUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetOrCreateDMUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetParticipantsBlockedUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRegionsUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetReportRoomCategoriesUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomFileListUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomParticipantsBannedApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomParticipantsSuspendedApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetStatusDMNotificationUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetTopGamesUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetUsersBadgeUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetUsersUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideInviteRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideJoinRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideJoinRoomChannelApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideLeaveRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideMuteDMNotificationUseCaseFactory;
import com.peldavik.chat.app.infrastructures.notifications.firebase.FirebaseUtil;
import com.peldavik.chat.app.infrastructures.notifications.firebase.FirebaseUtil_MembersInjector;
import com.peldavik.chat.app.infrastructures.persistences.api.MeetApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.MessageApiPersistence;
import com.peldavik.chat.app.infrastructures.services.UnsuspendWorker;
import com.peldavik.chat.app.infrastructures.services.UnsuspendWorker_MembersInjector;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.activities.MyChatRoomsActivity;
import com.peldavik.chat.app.ui.activities.MyChatRoomsActivity_MembersInjector;
import com.peldavik.chat.app.ui.presenters.CreateCustomGamePresenter;
import com.peldavik.chat.app.ui.presenters.CreateCustomGamePresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ListBadgeSheetPresenter;
import com.peldavik.chat.app.ui.presenters.ListBadgeSheetPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.JoinByLinkPresenter;
import com.peldavik.chat.app.ui.v2.presenters.LinkPresenter;
import com.peldavik.chat.app.ui.v2.presenters.LinkPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.MediaPresenter;
import com.peldavik.chat.app.ui.v2.presenters.MediaPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.PersonalChatV2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.PersonalChatV2Presenter_MembersInjector;
import com.peldavik.chat.data.persistences.repositories.MeetRepository;
import com.peldavik.chat.data.persistences.repositories.MessageRepositoryImpl;
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase;
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetConnectedParticipantsCallUseCase;
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetOnlineParticipantsCallUseCase;
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase;
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase;
import com.peldavik.chat.domain.usecase.game.platform.GetGamePlatformsUseCase;
import com.peldavik.chat.domain.usecase.game.region.GetRegionsUseCase;
import com.peldavik.chat.domain.usecase.message.GetMentionsMessageUseCase;
import com.peldavik.chat.domain.usecase.report.room.GetReportCategoriesRoomUseCase;
import com.peldavik.chat.domain.usecase.room.dm.GetOrCreateDMUseCase;
import com.peldavik.chat.domain.usecase.room.dm.GetStatusDMNotificationUseCase;
import com.peldavik.chat.domain.usecase.room.dm.MuteDMNotificationUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.JoinRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsBannedUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsJoinRequestUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsSuspendedUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.InviteRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.user.GetUsersUseCase;
import com.peldavik.chat.usecase.GetParticipantsBlocked;
import com.peldavik.chat.usecase.GetRecommendedRooms;
import com.peldavik.chat.usecase.GetRoomByUniqueId;
import com.peldavik.chat.usecase.GetRoomFileList;
import com.peldavik.chat.usecase.GetRooms;
import com.peldavik.chat.usecase.JoinRoom;
import com.peldavik.chat.usecase.LeaveRoom;
import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger component that builds the object graph behind AppComponent. Each private builder below
 * calls a module factory method directly and keeps nothing, so every call returns a newly built
 * object rather than a shared one.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The executor and disposable providers are read with get() on every use case build. Whether two
   * use cases end up sharing one instance depends on how these providers are bound, not on this
   * class.
   */
  private Provider<PostExecutionThread> androidMainPostExecutorProvider;

  private Provider<ThreadExecutor> iOThreadExecutorProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<MeetApi> provideMeetApiProvider;

  private Provider<MessageApi> provideMessageApiProvider;

  private Provider<MessageApiV2> provideMessageApiV2Provider;

  private Provider<UserData> provideUserDataProvider;

  /**
   * The modules are held only so their factory methods can be called. Every builder passes the
   * matching module as the first argument.
   */
  private final UseCaseModule useCaseModule;

  private final RepositoryModule repositoryModule;

  private final PersistenceModule persistenceModule;

  private final DataMapperModule dataMapperModule;

  /**
   * The persistence layer needs both the MessageApi and the MessageApiV2 client, so both providers
   * must be bound before this is called.
   */
  private MessageApiPersistence messageApiPersistence() {
    return PersistenceModule_ProvideMessageApiPersistenceFactory.provideMessageApiPersistence(persistenceModule, provideMessageApiProvider.get(), provideMessageApiV2Provider.get());
  }

  /**
   * Each call creates a new MessageApiPersistence underneath, because messageApiPersistence() does
   * not cache its result.
   */
  private MessageRepositoryImpl messageRepositoryImpl() {
    return RepositoryModule_ProvideMessageRepositoryFactory.provideMessageRepository(repositoryModule, messageApiPersistence());
  }

  /**
   * This takes only the MeetApi client. Calling it twice gives two separate persistence objects
   * over the same provider.
   */
  private MeetApiPersistence meetApiPersistence() {
    return PersistenceModule_ProvideMeetApiPersistenceFactory.provideMeetApiPersistence(persistenceModule, provideMeetApiProvider.get());
  }

  /**
   * The repository is built from a new MeetApiPersistence plus a mapper taken from
   * DataMapperModule. The mapper comes straight from the module each time rather than through a
   * provider.
   */
  private MeetRepository meetRepository() {
    return RepositoryModule_ProvideMeetApiRepositoryFactory.provideMeetApiRepository(repositoryModule, meetApiPersistence(), DataMapperModule_ProvideMeetDataMapperFactory.provideMeetDataMapper(dataMapperModule));
  }

  /**
   * This use case and LeaveRoom, GetRecommendedRooms, GetRooms, GetRoomFileList, GetRoomByUniqueId
   * and GetParticipantsBlocked take only a repository and the composite disposable. No thread
   * executor or post-execution thread is passed to them.
   */
  private JoinRoom joinRoom() {
    return UseCaseModule_ProvideJoinRoomApiUseCaseFactory.provideJoinRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private LeaveRoom leaveRoom() {
    return UseCaseModule_ProvideLeaveRoomApiUseCaseFactory.provideLeaveRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  /**
   * Use cases in the domain.usecase packages take five arguments in a fixed order: the module, the
   * repository, the composite disposable, the IO ThreadExecutor and the main PostExecutionThread.
   */
  private JoinRoomChannelUseCase joinRoomChannelUseCase() {
    return UseCaseModule_ProvideJoinRoomChannelApiUseCaseFactory.provideJoinRoomChannelApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetMentionsMessageUseCase getMentionsMessageUseCase() {
    return UseCaseModule_ProvideGetMentionsMessageUseCaseFactory.provideGetMentionsMessageUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private InviteRoomParticipantUseCase inviteRoomParticipantUseCase() {
    return UseCaseModule_ProvideInviteRoomParticipantsApiUseCaseFactory.provideInviteRoomParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private MuteDMNotificationUseCase muteDMNotificationUseCase() {
    return UseCaseModule_ProvideMuteDMNotificationUseCaseFactory.provideMuteDMNotificationUseCase(useCaseModule, directMessageRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetParticipantsBlocked getParticipantsBlocked() {
    return UseCaseModule_ProvideGetParticipantsBlockedUseCaseFactory.provideGetParticipantsBlockedUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get());
  }

  /**
   * The online and connected call-participant use cases each get their own MeetRepository, because
   * meetRepository() builds a new one on every call.
   */
  private GetOnlineParticipantsCallUseCase getOnlineParticipantsCallUseCase() {
    return UseCaseModule_ProvideGetOnlineParticipantCallUseCaseFactory.provideGetOnlineParticipantCallUseCase(useCaseModule, meetRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetConnectedParticipantsCallUseCase getConnectedParticipantsCallUseCase() {
    return UseCaseModule_ProvideGetConnectedParticipantCallUseCaseFactory.provideGetConnectedParticipantCallUseCase(useCaseModule, meetRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRecommendedRooms getRecommendedRooms() {
    return UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory.provideGetRecommendedRoomsApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private GetRooms getRooms() {
    return UseCaseModule_ProvideGetRoomsApiUseCaseFactory.provideGetRoomsApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private GetRoomFileList getRoomFileList() {
    return UseCaseModule_ProvideGetRoomFileListUseCaseFactory.provideGetRoomFileListUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private GetRoomByUniqueId getRoomByUniqueId() {
    return UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory.provideGetRoomByUniqueIdApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private GetUsersUseCase getUsersUseCase() {
    return UseCaseModule_ProvideGetUsersUseCaseFactory.provideGetUsersUseCase(useCaseModule, userRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetUsersBadgeUseCase getUsersBadgeUseCase() {
    return UseCaseModule_ProvideGetUsersBadgeUseCaseFactory.provideGetUsersBadgeUseCase(useCaseModule, badgeRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * GetOrCreateDMUseCase, MuteDMNotificationUseCase and GetStatusDMNotificationUseCase all use
   * directMessageRepository(). A change to that repository binding affects all three.
   */
  private GetOrCreateDMUseCase getOrCreateDMUseCase() {
    return UseCaseModule_ProvideGetOrCreateDMUseCaseFactory.provideGetOrCreateDMUseCase(useCaseModule, directMessageRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetTopGamesUseCase getTopGamesUseCase() {
    return UseCaseModule_ProvideGetTopGamesUseCaseFactory.provideGetTopGamesUseCase(useCaseModule, gameRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetGamesUseCase getGamesUseCase() {
    return UseCaseModule_ProvideGetGamesUseCaseFactory.provideGetGamesUseCase(useCaseModule, gameRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetReportCategoriesRoomUseCase getReportCategoriesRoomUseCase() {
    return UseCaseModule_ProvideGetReportRoomCategoriesUseCaseFactory.provideGetReportRoomCategoriesUseCase(useCaseModule, reportRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * Platforms come from dGGameRepository(). Games, top games and regions come from
   * gameRepository(), so changing one binding leaves the other lookups unchanged.
   */
  private GetGamePlatformsUseCase getGamePlatformsUseCase() {
    return UseCaseModule_ProvideGetGamePlatformsUseCaseFactory.provideGetGamePlatformsUseCase(useCaseModule, dGGameRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRegionsUseCase getRegionsUseCase() {
    return UseCaseModule_ProvideGetRegionsUseCaseFactory.provideGetRegionsUseCase(useCaseModule, gameRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }
  /**
   * The suspended, join-request and banned participant lists, invites and blocked-participant
   * lookups all go through namedRoomParticipantRepository().
   */
  private GetRoomParticipantsSuspendedUseCase getRoomParticipantsSuspendedUseCase() {
    return UseCaseModule_ProvideGetRoomParticipantsSuspendedApiUseCaseFactory.provideGetRoomParticipantsSuspendedApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRoomParticipantsJoinRequestUseCase getRoomParticipantsJoinRequestUseCase() {
    return UseCaseModule_ProvideGetJoinRoomRequestParticipantsApiUseCaseFactory.provideGetJoinRoomRequestParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRoomParticipantsBannedUseCase getRoomParticipantsBannedUseCase() {
    return UseCaseModule_ProvideGetRoomParticipantsBannedApiUseCaseFactory.provideGetRoomParticipantsBannedApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetStatusDMNotificationUseCase getStatusDMNotificationUseCase() {
    return UseCaseModule_ProvideGetStatusDMNotificationUseCaseFactory.provideGetStatusDMNotificationUseCase(useCaseModule, directMessageRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * Each inject method sets its fields on the instance it is given and returns that same instance.
   * Nothing is set on the object until this method runs.
   */
  private UnsuspendWorker injectUnsuspendWorker(UnsuspendWorker instance) {
    // The worker receives the room participant DB persistence, not the API-backed repositories
    // used by the use cases above.
    UnsuspendWorker_MembersInjector.injectRoomParticipantDbPersistence(instance, roomParticipantDbPersistence());
    return instance;
  }

  private FirebaseUtil injectFirebaseUtil(FirebaseUtil instance) {
    FirebaseUtil_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  private MyChatRoomsActivity injectMyChatRoomsActivity(MyChatRoomsActivity instance) {
    MyChatRoomsActivity_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  /**
   * ChatCore receives the same kind of named room repository that the room use cases are built on.
   */
  private ChatCore injectChatCore(ChatCore instance) {
    ChatCore_MembersInjector.injectRoomRepository(instance, namedRoomRepository());
    return instance;
  }

  /**
   * MediaPresenter and LinkPresenter both receive a GetRoomFileList. Each gets its own instance
   * because getRoomFileList() builds a new one per call.
   */
  private MediaPresenter injectMediaPresenter(MediaPresenter instance) {
    MediaPresenter_MembersInjector.injectGetFileList(instance, getRoomFileList());
    return instance;
  }

  private LinkPresenter injectLinkPresenter(LinkPresenter instance) {
    LinkPresenter_MembersInjector.injectGetFileList(instance, getRoomFileList());
    return instance;
  }

  /**
   * Only the direct message data mapper is injected here. No DM use case is set on this presenter
   * by this method.
   */
  private PersonalChatV2Presenter injectPersonalChatV2Presenter(PersonalChatV2Presenter instance) {
    PersonalChatV2Presenter_MembersInjector.injectMapper(instance, directMessageDataMapper());
    return instance;
  }

  /**
   * Only the composite disposable field declared on the base presenter is set. No
   * JoinByLinkPresenter-specific members are injected here.
   */
  private JoinByLinkPresenter injectJoinByLinkPresenter(JoinByLinkPresenter instance) {
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, provideCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * The custom game presenter receives only its create use case.
   */
  private CreateCustomGamePresenter injectCreateCustomGamePresenter(CreateCustomGamePresenter instance) {
    CreateCustomGamePresenter_MembersInjector.injectCreateCustomGame(instance, createCustomGameUseCase());
    return instance;
  }

  /**
   * The badge sheet presenter receives only its badge list use case.
   */
  private ListBadgeSheetPresenter injectListBadgeSheetPresenter(ListBadgeSheetPresenter instance) {
    ListBadgeSheetPresenter_MembersInjector.injectGetBadges(instance, getBadgesUseCase());
    return instance;
  }
}
