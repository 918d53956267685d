package com.peldavik.chat.app.infrastructures.di.components;
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.db.sdk.SDKDbDao;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideContextFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideFirebaseUtilFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideGsonFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideMeetDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvidePeldavikDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ManagerModule;
import com.peldavik.chat.app.infrastructures.di.modules.ManagerModule_ProvideRoomAccessManagerFactory;
import com.peldavik.chat.app.infrastructures.hasher.Sha1Hasher;
import com.peldavik.chat.app.infrastructures.notifications.firebase.PushNotificationUtil;
import com.peldavik.chat.app.infrastructures.notifications.firebase.PushNotificationUtil_MembersInjector;
import com.peldavik.chat.app.misc.SettingData;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.presenters.ListChannelsPresenter;
import com.peldavik.chat.app.ui.presenters.ListChannelsPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.MainPresenter;
import com.peldavik.chat.app.ui.presenters.MainPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.MainServicePresenter;
import com.peldavik.chat.app.ui.presenters.MainServicePresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ParticipantPresenter;
import com.peldavik.chat.app.ui.presenters.ParticipantPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ReportRoomPresenter;
import com.peldavik.chat.app.ui.presenters.ReportRoomPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ReportUserSheetPresenter;
import com.peldavik.chat.app.ui.presenters.ReportUserSheetPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.RoomChannelSettingPresenter;
import com.peldavik.chat.app.ui.presenters.RoomChannelSettingPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.RoomDetailPresenter;
import com.peldavik.chat.app.ui.presenters.RoomDetailPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.RoomInfoSettingPresenter;
import com.peldavik.chat.app.ui.presenters.RoomInfoSettingPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.RoomMemberSettingPresenter;
import com.peldavik.chat.app.ui.presenters.RoomMemberSettingPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.MembersPresenter;
import com.peldavik.chat.app.ui.v2.presenters.MembersPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.RoomChatDetailPresenter;
import com.peldavik.chat.app.ui.v2.presenters.RoomChatDetailPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.RoomDiscoveryPresenter;
import com.peldavik.chat.app.ui.v2.presenters.RoomDiscoveryPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.RoutingPresenter;
import com.peldavik.chat.app.ui.v2.presenters.RoutingPresenter_MembersInjector;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The module instances are final and shared by every inject method. Values taken straight from a
   * module factory, such as context, mappers, Gson and the room access manager, therefore all come
   * from these same four objects.
   */
  private final ManagerModule managerModule;

  private final AppModule appModule;

  private final AndroidModule androidModule;

  private final DataMapperModule dataMapperModule;

  /**
   * These providers are not final and are read with get() inside the inject methods. Each must be
   * assigned before the first inject call, or get() throws NullPointerException.
   */
  private Provider<SettingData> provideSettingDataProvider;

  private Provider<UserData> provideUserDataProvider;

  private Provider<AppDatabase> provideDbProvider;

  private Provider<SDKDbDao> provideSDKDaoProvider;

  private Provider<Sha1Hasher> provideSHA1HasherProvider;

  /**
   * Supplies the CompositeDisposable value handed to several presenters through injectCompositeDisposable. Each
   * presenter gets the result of its own get() call; whether that is one shared object depends on
   * how this provider was bound.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * None of the arguments below read from the instance. The calls are independent of each other
   * and could run in any order.
   */
  private ListChannelsPresenter injectListChannelsPresenter(ListChannelsPresenter instance) {
    // The "2" variant goes to the API slot and the unsuffixed variant to the DB slot. Swapping
    // them would make the presenter read channels from the wrong source with no type error, since
    // both calls have the same shape.
    ListChannelsPresenter_MembersInjector.injectGetChannelsAPI(
        instance, namedGetRoomChannelsUseCase2());
    ListChannelsPresenter_MembersInjector.injectGetChannelsDB(instance, namedGetRoomChannelsUseCase());
    ListChannelsPresenter_MembersInjector.injectGetOnlineParticipants(
        instance, getOnlineParticipantsCallUseCase());
    ListChannelsPresenter_MembersInjector.injectDeleteChannelsDBByRoom(
        instance, namedDeleteRoomChannelsUseCase());
    ListChannelsPresenter_MembersInjector.injectChannelDbPersistence(
        instance, channelDbPersistence());
    ListChannelsPresenter_MembersInjector.injectMeetDataMapper(
        instance, DataMapperModule_ProvideMeetDataMapperFactory.provideMeetDataMapper(dataMapperModule));
    // The same roomDbPersistence() factory method feeds ListChannels, MainService,
    // PushNotificationUtil, RoomChatDetail and RoomDetail. Changing it changes the persistence
    // every one of them writes through.
    ListChannelsPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    ListChannelsPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  /**
   * MainPresenter and RoutingPresenter both receive authChatRoomUseCase() from the same factory
   * method, as MainServicePresenter also does.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectAuthUseCase(instance, authChatRoomUseCase());
    // The module method is called again on every injection. The component keeps no copy of the
    // context, so what each presenter gets is whatever the module returns at that moment.
    MainPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    MainPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    MainPresenter_MembersInjector.injectMapper(
        instance, DataMapperModule_ProvidePeldavikDataMapperFactory.providePeldavikDataMapper(dataMapperModule));
    MainPresenter_MembersInjector.injectFirebaseUtil(
        instance, AppModule_ProvideFirebaseUtilFactory.provideFirebaseUtil(appModule));
    MainPresenter_MembersInjector.injectSettingData(instance, provideSettingDataProvider.get());
    MainPresenter_MembersInjector.injectGetReportCategories(
        instance, getReportCategoriesRoomUseCase());
    MainPresenter_MembersInjector.injectGetBadges(instance, getBadgesUseCase());
    return instance;
  }

  /**
   * This is the widest injector. MainServicePresenter receives both DB and API views of rooms and
   * channels, plus the raw SDKDbDao and AppDatabase.
   */
  private MainServicePresenter injectMainServicePresenter(MainServicePresenter instance) {
    MainServicePresenter_MembersInjector.injectUpdateUserData(instance, updateUserDataAuthUseCase());
    MainServicePresenter_MembersInjector.injectStartVoiceCall(instance, startSingleCallUseCase());
    MainServicePresenter_MembersInjector.injectEndVoiceCall(instance, endSingleCallUseCase());
    MainServicePresenter_MembersInjector.injectStartConferenceCall(
        instance, startConferenceCallUseCase());
    // The DAO and the database come from separate providers. This method does not tie the DAO to
    // the injected database.
    MainServicePresenter_MembersInjector.injectSdkDbDao(instance, provideSDKDaoProvider.get());
    MainServicePresenter_MembersInjector.injectAppDatabase(instance, provideDbProvider.get());
    MainServicePresenter_MembersInjector.injectChannelDbPersistence(
        instance, channelDbPersistence());
    MainServicePresenter_MembersInjector.injectChannelApiPersistence(
        instance, channelApiPersistence());
    MainServicePresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    MainServicePresenter_MembersInjector.injectChannelMapper(instance, channelDataMapper());
    MainServicePresenter_MembersInjector.injectMeetDataMapper(
        instance, DataMapperModule_ProvideMeetDataMapperFactory.provideMeetDataMapper(dataMapperModule));
    MainServicePresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    MainServicePresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    MainServicePresenter_MembersInjector.injectSettingData(instance, provideSettingDataProvider.get());
    MainServicePresenter_MembersInjector.injectChannelParticipantDbPersistence(
        instance, channelParticipantDbPersistence());
    MainServicePresenter_MembersInjector.injectChannelParticipantRepository(
        instance, namedChannelParticipantRepository());
    // namedGetRoom2() fills the plain getRoom slot, so here "getRoom" is the API variant. The DB
    // variant goes to injectGetDBRoom below.
    MainServicePresenter_MembersInjector.injectGetRoom(instance, namedGetRoom2());
    MainServicePresenter_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.provideGson(appModule));
    MainServicePresenter_MembersInjector.injectGetChannel(instance, namedGetRoomChannelUseCase());
    MainServicePresenter_MembersInjector.injectGetDBRoom(instance, namedGetRoom());
    MainServicePresenter_MembersInjector.injectGetMyRoomsAPI(instance, namedGetMyRooms());
    MainServicePresenter_MembersInjector.injectAuthChatRoomUsCase(instance, authChatRoomUseCase());
    return instance;
  }

  /**
   * This injector only sets user data, context, CompositeDisposable and the room participants use case.
   */
  private MembersPresenter injectMembersPresenter(MembersPresenter instance) {
    MembersPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    MembersPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    MembersPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    MembersPresenter_MembersInjector.injectGetRoomParticipants(
        instance, namedGetRoomParticipantsUseCase());
    return instance;
  }

  /**
   * Only the two participant use cases are set here. No user data, context or CompositeDisposable reaches this
   * presenter from this method.
   */
  private ParticipantPresenter injectParticipantPresenter(ParticipantPresenter instance) {
    ParticipantPresenter_MembersInjector.injectGetRoomParticipants(
        instance, namedGetRoomParticipantsUseCase());
    ParticipantPresenter_MembersInjector.injectGetChannelParticipants(
        instance, namedGetChannelParticipantsUseCase());
    return instance;
  }

  /**
   * PushNotificationUtil is not a presenter, but it is filled the same way. It takes the same user
   * data provider and roomDbPersistence() as the presenters.
   */
  private PushNotificationUtil injectPushNotificationUtil(PushNotificationUtil instance) {
    PushNotificationUtil_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    PushNotificationUtil_MembersInjector.injectDmMapper(instance, directMessageDataMapper());
    PushNotificationUtil_MembersInjector.injectNotificationDataMapper(
        instance, notificationDataMapper());
    PushNotificationUtil_MembersInjector.injectAppDatabase(instance, provideDbProvider.get());
    PushNotificationUtil_MembersInjector.injectRoomDbPersistence(
        instance, roomDbPersistence());
    PushNotificationUtil_MembersInjector.injectChannelParticipantDbPersistence(
        instance, channelParticipantDbPersistence());
    PushNotificationUtil_MembersInjector.injectRoomMapper(instance, roomDataMapper());
    // The hasher comes from its own provider. It is the only place in this component that uses
    // provideSHA1HasherProvider.
    PushNotificationUtil_MembersInjector.injectHasher(
        instance, provideSHA1HasherProvider.get());
    return instance;
  }

  /**
   * getReportCategoriesRoomUseCase() serves both room reports and user reports, as the
   * ReportUserSheet injector below shows.
   */
  private ReportRoomPresenter injectReportRoomPresenter(ReportRoomPresenter instance) {
    ReportRoomPresenter_MembersInjector.injectReportRoom(instance, reportRoomUseCase());
    ReportRoomPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    ReportRoomPresenter_MembersInjector.injectGetReportCategories(
        instance, getReportCategoriesRoomUseCase());
    ReportRoomPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  private ReportUserSheetPresenter injectReportUserSheetPresenter(
      ReportUserSheetPresenter instance) {
    ReportUserSheetPresenter_MembersInjector.injectReportUser(instance, reportUserUseCase());
    ReportUserSheetPresenter_MembersInjector.injectGetReportCategories(
        instance, getReportCategoriesRoomUseCase());
    ReportUserSheetPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    ReportUserSheetPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  /**
   * The channel lists use the same API/DB pairing as ListChannelsPresenter. The "2" variant fills
   * getChannelsAPI and the unsuffixed one fills getChannelsDB.
   */
  private RoomChannelSettingPresenter injectRoomChannelSettingPresenter(
      RoomChannelSettingPresenter instance) {
    RoomChannelSettingPresenter_MembersInjector.injectChannelDbRepository(
        instance, namedChannelRepository());
    RoomChannelSettingPresenter_MembersInjector.injectDeleteChannel(
        instance, namedDeleteRoomChannelUseCase());
    RoomChannelSettingPresenter_MembersInjector.injectChannelDbPersistence(
        instance, channelDbPersistence());
    RoomChannelSettingPresenter_MembersInjector.injectGetChannelsAPI(
        instance, namedGetRoomChannelsUseCase2());
    RoomChannelSettingPresenter_MembersInjector.injectGetChannelsDB(
        instance, namedGetRoomChannelsUseCase());
    RoomChannelSettingPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * getRoomApi takes namedGetRoom2() and getRoomDb takes namedGetRoom(). This pairing holds in
   * every injector that names the source.
   */
  private RoomChatDetailPresenter injectRoomChatDetailPresenter(RoomChatDetailPresenter instance) {
    RoomChatDetailPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    RoomChatDetailPresenter_MembersInjector.injectGetRoomApi(instance, namedGetRoom2());
    RoomChatDetailPresenter_MembersInjector.injectGetRoomDb(instance, namedGetRoom());
    RoomChatDetailPresenter_MembersInjector.injectLeaveRoom(instance, leaveRoom());
    RoomChatDetailPresenter_MembersInjector.injectStatusNotificationRoom(
        instance, statusNotificationRoom());
    RoomChatDetailPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    RoomChatDetailPresenter_MembersInjector.injectReportRoom(instance, reportRoomUseCase());
    RoomChatDetailPresenter_MembersInjector.injectRoomDb(instance, roomV2RepositoryImpl());
    RoomChatDetailPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    // RoomChatDetail and RoomMemberSetting are the only presenters that get the room access
    // manager. Both take it straight from managerModule on each injection.
    RoomChatDetailPresenter_MembersInjector.injectRoomAccessManager(
        instance, ManagerModule_ProvideRoomAccessManagerFactory.provideRoomAccessManager(managerModule));
    return instance;
  }

  /**
   * Joining, leaving, muting and the join status check are all wired here. RoomDetailPresenter's
   * plain getRoom is the API variant namedGetRoom2().
   */
  private RoomDetailPresenter injectRoomDetailPresenter(RoomDetailPresenter instance) {
    RoomDetailPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    RoomDetailPresenter_MembersInjector.injectGetRoomByUniqueId(
        instance, getRoomByUniqueId());
    RoomDetailPresenter_MembersInjector.injectGetRoomParticipants(
        instance, namedGetRoomParticipantsUseCase());
    RoomDetailPresenter_MembersInjector.injectGetRoom(instance, namedGetRoom2());
    RoomDetailPresenter_MembersInjector.injectReportRoom(instance, reportRoomUseCase());
    RoomDetailPresenter_MembersInjector.injectJoinRoom(instance, joinRoom());
    RoomDetailPresenter_MembersInjector.injectCheckRoomJoinStatus(
        instance, checkRoomJoinStatus());
    RoomDetailPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    RoomDetailPresenter_MembersInjector.injectRoomParticipantDbPersistence(
        instance, roomParticipantDbPersistence());
    RoomDetailPresenter_MembersInjector.injectLeaveRoom(instance, leaveRoom());
    RoomDetailPresenter_MembersInjector.injectMuteRoom(instance, muteRoom());
    RoomDetailPresenter_MembersInjector.injectUnmuteRoom(instance, unmuteRoom());
    RoomDetailPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    RoomDetailPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Discovery takes only list, games and joined-status use cases. It gets no user data or CompositeDisposable from
   * this method.
   */
  private RoomDiscoveryPresenter injectRoomDiscoveryPresenter(RoomDiscoveryPresenter instance) {
    RoomDiscoveryPresenter_MembersInjector.injectGetRooms(instance, getRooms());
    RoomDiscoveryPresenter_MembersInjector.injectGetGames(instance, getGamesUseCase());
    RoomDiscoveryPresenter_MembersInjector.injectStatusRoomJoinedById(
        instance, statusJoinedRoomById());
    return instance;
  }

  /**
   * namedRoomRepository2() is the room repository passed as roomDbRepository, both here and in
   * RoomMemberSettingPresenter.
   */
  private RoomInfoSettingPresenter injectRoomInfoSettingPresenter(
      RoomInfoSettingPresenter instance) {
    RoomInfoSettingPresenter_MembersInjector.injectUpdateRoom(instance, namedUpdateRoom());
    RoomInfoSettingPresenter_MembersInjector.injectDeleteRoom(instance, deleteRoom());
    RoomInfoSettingPresenter_MembersInjector.injectGetGames(instance, getGamesUseCase());
    RoomInfoSettingPresenter_MembersInjector.injectRoomDbRepository(
        instance, namedRoomRepository2());
    return instance;
  }

  private RoomMemberSettingPresenter injectRoomMemberSettingPresenter(
      RoomMemberSettingPresenter instance) {
    RoomMemberSettingPresenter_MembersInjector.injectGetRoomParticipants(
        instance, namedGetRoomParticipantsUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectSuspendedParticipant(
        instance, namedSuspendedRoomParticipantUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectUnSuspendedParticipant(
        instance, namedUnSuspendedRoomParticipantUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectKickParticipant(
        instance, namedKickRoomParticipantUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectBanParticipant(
        instance, namedBannedRoomParticipantUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectUnbanParticipant(
        instance, namedUnBannedRoomParticipantUseCase());
    // Accepting a join request is wired to namedAddRoomParticipantsUseCase(). Rejecting uses
    // rejectRoomParticipantsUseCase() further down.
    RoomMemberSettingPresenter_MembersInjector.injectAcceptParticipant(
        instance, namedAddRoomParticipantsUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectUpdateRoom(instance, namedUpdateRoom());
    RoomMemberSettingPresenter_MembersInjector.injectRoomDbRepository(
        instance, namedRoomRepository2());
    RoomMemberSettingPresenter_MembersInjector.injectGetRoom(instance, namedGetRoom2());
    RoomMemberSettingPresenter_MembersInjector.injectRejectParticipant(
        instance, rejectRoomParticipantsUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectGetParticipantsRequestJoin(
        instance, getRoomParticipantsJoinRequestUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectGetParticipantsBanned(
        instance, getRoomParticipantsBannedUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectGetParticipantsSuspended(
        instance, getRoomParticipantsSuspendedUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectRoomParticipantDbPersistence(
        instance, roomParticipantDbPersistence());
    RoomMemberSettingPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    RoomMemberSettingPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    RoomMemberSettingPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    RoomMemberSettingPresenter_MembersInjector.injectRoomAccessManager(
        instance, ManagerModule_ProvideRoomAccessManagerFactory.provideRoomAccessManager(managerModule));
    return instance;
  }

  /**
   * RoutingPresenter takes the API room lookup, namedGetRoom2(), and the same single channel use
   * case as MainServicePresenter.
   */
  private RoutingPresenter injectRoutingPresenter(RoutingPresenter instance) {
    RoutingPresenter_MembersInjector.injectAuthChatRoomUseCase(
        instance, authChatRoomUseCase());
    RoutingPresenter_MembersInjector.injectGetGames(instance, getGamesUseCase());
    RoutingPresenter_MembersInjector.injectDirectMapper(instance, directMessageDataMapper());
    RoutingPresenter_MembersInjector.injectGetApiRoom(instance, namedGetRoom2());
    RoutingPresenter_MembersInjector.injectGetChannel(instance, namedGetRoomChannelUseCase());
    RoutingPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    return instance;
  }
}
