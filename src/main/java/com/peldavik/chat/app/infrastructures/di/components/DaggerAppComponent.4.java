package com.peldavik.chat.app.infrastructures.di.components;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideContextFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideGsonFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvidePeldavikDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ManagerModule;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule;
import com.peldavik.chat.app.infrastructures.mqtt.DGMqttClient;
import com.peldavik.chat.app.infrastructures.notifications.firebase.FirebaseUtil;
import com.peldavik.chat.app.infrastructures.notifications.firebase.PushNotificationUtil;
import com.peldavik.chat.app.infrastructures.services.UnsuspendWorker;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.activities.MyChatRoomsActivity;
import com.peldavik.chat.app.ui.presenters.BlockedUsersPresenter;
import com.peldavik.chat.app.ui.presenters.ChatOnBoardingPresenter;
import com.peldavik.chat.app.ui.presenters.ChatRoomPresenter;
import com.peldavik.chat.app.ui.presenters.ChatRoomsPresenter;
import com.peldavik.chat.app.ui.presenters.CreateChannelPresenter;
import com.peldavik.chat.app.ui.presenters.CreateCustomGamePresenter;
import com.peldavik.chat.app.ui.presenters.CreateRoomPresenter;
import com.peldavik.chat.app.ui.presenters.DirectMessageListPresenter;
import com.peldavik.chat.app.ui.presenters.InviteFriendsPresenter;
import com.peldavik.chat.app.ui.presenters.JoinChatRoomPresenter;
import com.peldavik.chat.app.ui.presenters.ListBadgeSheetPresenter;
import com.peldavik.chat.app.ui.presenters.ListChannelsPresenter;
import com.peldavik.chat.app.ui.presenters.MainPresenter;
import com.peldavik.chat.app.ui.presenters.MainServicePresenter;
import com.peldavik.chat.app.ui.presenters.ParticipantPresenter;
import com.peldavik.chat.app.ui.presenters.ReportRoomPresenter;
import com.peldavik.chat.app.ui.presenters.ReportUserSheetPresenter;
import com.peldavik.chat.app.ui.presenters.RoomChannelSettingPresenter;
import com.peldavik.chat.app.ui.presenters.RoomDetailPresenter;
import com.peldavik.chat.app.ui.presenters.RoomInfoSettingPresenter;
import com.peldavik.chat.app.ui.presenters.RoomMemberSettingPresenter;
import com.peldavik.chat.app.ui.presenters.SearchPresenter;
import com.peldavik.chat.app.ui.presenters.SearchPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.StatusJoinedPresenter;
import com.peldavik.chat.app.ui.presenters.StatusJoinedPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.TopGameRoomsPresenter;
import com.peldavik.chat.app.ui.presenters.TopGameRoomsPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.UserDetailPresenter;
import com.peldavik.chat.app.ui.presenters.UserDetailPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.UserListBlockedPresenter;
import com.peldavik.chat.app.ui.presenters.UserListBlockedPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.UserProfileBadgeSheetPresenter;
import com.peldavik.chat.app.ui.presenters.UserProfileBadgeSheetPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.UserProfileSheetPresenter;
import com.peldavik.chat.app.ui.presenters.UserProfileSheetPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomPresenter;
import com.peldavik.chat.app.ui.v2.presenters.AboutPresenter;
import com.peldavik.chat.app.ui.v2.presenters.ChatRoomsV2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.FindRoomsv2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.JoinByLinkPresenter;
import com.peldavik.chat.app.ui.v2.presenters.LandingChatRoomV2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.LinkPresenter;
import com.peldavik.chat.app.ui.v2.presenters.MediaPresenter;
import com.peldavik.chat.app.ui.v2.presenters.MembersPresenter;
import com.peldavik.chat.app.ui.v2.presenters.PersonalChatV2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.RoomChatDetailPresenter;
import com.peldavik.chat.app.ui.v2.presenters.RoomDiscoveryPresenter;
import com.peldavik.chat.app.ui.v2.presenters.RoutingPresenter;
import com.peldavik.chat.app.ui.v2.presenters.TeaserJoinPresenter;
import com.peldavik.chat.app.ui.v2.presenters.TeaserJoinPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.UserDetailV2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.UserDetailV2Presenter_MembersInjector;
import com.peldavik.chat.usecase.BaseUseCase;

import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;

import app.network.NetworkModule;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Default Dagger component of application
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not final because they are assigned in initialize rather than in the constructor. Each inject
   * method calls get() on them and therefore depends on initialize having run.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;
  private Provider<UserData> provideUserDataProvider;
  private final UseCaseModule useCaseModule;
  private final RepositoryModule repositoryModule;
  private final PersistenceModule persistenceModule;
  private final DataMapperModule dataMapperModule;
  private final AndroidModule androidModule;
  private final AppModule appModule;
  private final ManagerModule managerModule;

  /**
   * Private, so instances come only from inside this class. Seven modules are kept as fields for
   * the inject methods. The network and API modules are only handed to initialize.
   */
  private DaggerAppComponent(
      AndroidModule androidModuleParam,
      AppModule appModuleParam,
      NetworkModule retrofitModuleParam,
      ApiModule apiModuleParam,
      DataMapperModule dataMapperModuleParam,
      PersistenceModule persistenceModuleParam,
      RepositoryModule repositoryModuleParam,
      UseCaseModule useCaseModuleParam,
      ManagerModule managerModuleParam) {
    this.useCaseModule = useCaseModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.persistenceModule = persistenceModuleParam;
    this.dataMapperModule = dataMapperModuleParam;
    this.androidModule = androidModuleParam;
    this.appModule = appModuleParam;
    this.managerModule = managerModuleParam;
    // Runs after every final module field is assigned, so the modules are already in place when
    // initialize executes. It must stay the constructor's last step: the provider fields are null
    // until it returns.
    this.initialize(
        androidModuleParam,
        appModuleParam,
        retrofitModuleParam,
        apiModuleParam,
        dataMapperModuleParam,
        persistenceModuleParam,
        repositoryModuleParam,
        useCaseModuleParam,
        managerModuleParam);
  }

  /**
   * Fills an already constructed presenter in place and returns that same object. Context and the
   * Peldavik data mapper are fetched from their modules on every call instead of through a stored
   * provider. Each use case comes from its own factory method here, once per injection.
   */
  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    SearchPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    SearchPresenter_MembersInjector.injectUserData(instance, this.provideUserDataProvider.get());
    SearchPresenter_MembersInjector.injectQDataMapper(
        instance,
        DataMapperModule_ProvidePeldavikDataMapperFactory.providePeldavikDataMapper(
            this.dataMapperModule));
    SearchPresenter_MembersInjector.injectGetGames(instance, this.getGamesUseCase());
    SearchPresenter_MembersInjector.injectGetGamePlatforms(instance, this.getGamePlatformsUseCase());
    SearchPresenter_MembersInjector.injectGetRegions(instance, this.getRegionsUseCase());
    SearchPresenter_MembersInjector.injectGetRooms(instance, this.getRooms());
    SearchPresenter_MembersInjector.injectJoinRoom(instance, this.joinRoom());
    SearchPresenter_MembersInjector.injectGetUsers(instance, this.getUsersUseCase());
    return instance;
  }

  /**
   * The composite disposable declared on the base presenter is injected first through the base
   * injector, then the subclass members. Room lookup and room status are each injected twice, once
   * by unique id and once by id, so the presenter has both.
   */
  private StatusJoinedPresenter injectStatusJoinedPresenter(StatusJoinedPresenter instance) {
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, this.provideCompositeDisposableProvider.get());
    StatusJoinedPresenter_MembersInjector.injectAuthChatRoomUseCase(
        instance, this.authChatRoomUseCase());
    StatusJoinedPresenter_MembersInjector.injectGetStatusJoinedRoomUseCase(
        instance, this.checkRoomJoinStatus());
    StatusJoinedPresenter_MembersInjector.injectJoinRoomUseCase(instance, this.joinRoom());
    StatusJoinedPresenter_MembersInjector.injectGetRoomByUniqueIdUseCase(
        instance, this.getRoomByUniqueId());
    // namedGetRoom2 is the same getter that TeaserJoinPresenter receives for its get-by-id use
    // case.
    StatusJoinedPresenter_MembersInjector.injectGetRoomByIdUseCase(instance, this.namedGetRoom2());
    StatusJoinedPresenter_MembersInjector.injectGetStatusRoomByIdUseCase(
        instance, this.statusJoinedRoomById());
    StatusJoinedPresenter_MembersInjector.injectGetStatusRoomByUniqueIdUseCase(
        instance, this.statusJoinedRoomByUniqueId());
    StatusJoinedPresenter_MembersInjector.injectUpdateRoomUseCase(
        instance, this.namedUpdateRoom2());
    return instance;
  }

  /**
   * Uses a subset of StatusJoinedPresenter's wiring: the same disposable, room lookups,
   * join-status check and join use case, but no auth, per-id status or update use cases.
   */
  private TeaserJoinPresenter injectTeaserJoinPresenter(TeaserJoinPresenter instance) {
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, this.provideCompositeDisposableProvider.get());
    TeaserJoinPresenter_MembersInjector.injectGetRoomByUniqueIdUseCase(
        instance, this.getRoomByUniqueId());
    TeaserJoinPresenter_MembersInjector.injectGetRoomByIdUseCase(instance, this.namedGetRoom2());
    TeaserJoinPresenter_MembersInjector.injectGetStatusJoinedRoomUseCase(
        instance, this.checkRoomJoinStatus());
    TeaserJoinPresenter_MembersInjector.injectJoinRoomUseCase(instance, this.joinRoom());
    return instance;
  }

  /**
   * No composite disposable or Context is injected here, unlike most presenters in this component.
   * Only its own injector is used.
   */
  private TopGameRoomsPresenter injectTopGameRoomsPresenter(TopGameRoomsPresenter instance) {
    TopGameRoomsPresenter_MembersInjector.injectGetRooms(instance, this.getRooms());
    TopGameRoomsPresenter_MembersInjector.injectJoinRoom(instance, this.joinRoom());
    TopGameRoomsPresenter_MembersInjector.injectUserData(
        instance, this.provideUserDataProvider.get());
    TopGameRoomsPresenter_MembersInjector.injectRoomDbPersistence(
        instance, this.roomDbPersistence());
    TopGameRoomsPresenter_MembersInjector.injectGetGames(instance, this.getGamesUseCase());
    return instance;
  }

  /**
   * Muting and unmuting direct messages are separate use cases, each injected through its own
   * setter.
   */
  private UserDetailPresenter injectUserDetailPresenter(UserDetailPresenter instance) {
    UserDetailPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    UserDetailPresenter_MembersInjector.injectGetRoomsInCommon(
        instance, this.namedGetRoomsInCommon());
    UserDetailPresenter_MembersInjector.injectMuteDirectMessage(
        instance, this.muteDMNotificationUseCase());
    UserDetailPresenter_MembersInjector.injectUnmuteDirectMessage(
        instance, this.unMuteDMNotificationUseCase());
    UserDetailPresenter_MembersInjector.injectProfileDbPersistence(
        instance, this.profileDbPersistence());
    UserDetailPresenter_MembersInjector.injectGetUsersBadge(instance, this.getUsersBadgeUseCase());
    UserDetailPresenter_MembersInjector.injectStatusRoomJoinedById(
        instance, this.statusJoinedRoomById());
    UserDetailPresenter_MembersInjector.injectUserData(instance, this.provideUserDataProvider.get());
    return instance;
  }

  /**
   * The composite disposable is set through this presenter's own injector and comes last, not
   * through the base injector as in StatusJoinedPresenter and TeaserJoinPresenter. The block and
   * unblock participant use cases are both supplied, together with the DM notification status
   * getter.
   */
  private UserDetailV2Presenter injectUserDetailV2Presenter(UserDetailV2Presenter instance) {
    UserDetailV2Presenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    UserDetailV2Presenter_MembersInjector.injectMuteDirectMessage(
        instance, this.muteDMNotificationUseCase());
    UserDetailV2Presenter_MembersInjector.injectUnMuteDirectMessage(
        instance, this.unMuteDMNotificationUseCase());
    UserDetailV2Presenter_MembersInjector.injectProfileDbPersistence(
        instance, this.profileDbPersistence());
    UserDetailV2Presenter_MembersInjector.injectGetUsersBadge(
        instance, this.getUsersBadgeUseCase());
    UserDetailV2Presenter_MembersInjector.injectBlockedParticipants(
        instance, this.namedBlockedParticipants());
    UserDetailV2Presenter_MembersInjector.injectGetStatusNotification(
        instance, this.getStatusDMNotificationUseCase());
    UserDetailV2Presenter_MembersInjector.injectUnBlockedParticipants(
        instance, this.namedUnBlockedParticipants());
    UserDetailV2Presenter_MembersInjector.injectUserData(
        instance, this.provideUserDataProvider.get());
    UserDetailV2Presenter_MembersInjector.injectCompositeDisposable(
        instance, this.provideCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * getParticipantsBlocked provides the blocked-user list, and namedUnBlockedParticipants performs
   * the unblock. UserProfileSheetPresenter is wired with the same pair.
   */
  private UserListBlockedPresenter injectUserListBlockedPresenter(
      UserListBlockedPresenter instance) {
    UserListBlockedPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    UserListBlockedPresenter_MembersInjector.injectUnBlockedParticipants(
        instance, this.namedUnBlockedParticipants());
    UserListBlockedPresenter_MembersInjector.injectUsersBlocked(
        instance, this.getParticipantsBlocked());
    UserListBlockedPresenter_MembersInjector.injectUserData(
        instance, this.provideUserDataProvider.get());
    return instance;
  }

  /**
   * The only presenter shown here that is given a Gson instance, taken straight from the app
   * module on each injection.
   */
  private UserProfileBadgeSheetPresenter injectUserProfileBadgeSheetPresenter(
      UserProfileBadgeSheetPresenter instance) {
    UserProfileBadgeSheetPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    UserProfileBadgeSheetPresenter_MembersInjector.injectGetUsersBadge(
        instance, this.getUsersBadgeUseCase());
    UserProfileBadgeSheetPresenter_MembersInjector.injectProfileDbPersistence(
        instance, this.profileDbPersistence());
    UserProfileBadgeSheetPresenter_MembersInjector.injectGson(
        instance, AppModule_ProvideGsonFactory.provideGson(this.appModule));
    return instance;
  }

  /**
   * Receives every blocking-related use case: check, block, unblock and the blocked list. It also
   * gets the get-or-create-DM use case, so a direct message can be opened from the sheet.
   */
  private UserProfileSheetPresenter injectUserProfileSheetPresenter(
      UserProfileSheetPresenter instance) {
    UserProfileSheetPresenter_MembersInjector.injectCheckBlockedParticipants(
        instance, this.namedCheckBlockedParticipants());
    UserProfileSheetPresenter_MembersInjector.injectBlockedParticipants(
        instance, this.namedBlockedParticipants());
    UserProfileSheetPresenter_MembersInjector.injectUnBlockedParticipants(
        instance, this.namedUnBlockedParticipants());
    UserProfileSheetPresenter_MembersInjector.injectUsersBlocked(
        instance, this.getParticipantsBlocked());
    UserProfileSheetPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    UserProfileSheetPresenter_MembersInjector.injectGetUsersBadge(
        instance, this.getUsersBadgeUseCase());
    UserProfileSheetPresenter_MembersInjector.injectProfileDbPersistence(
        instance, this.profileDbPersistence());
    UserProfileSheetPresenter_MembersInjector.injectUserData(
        instance, this.provideUserDataProvider.get());
    UserProfileSheetPresenter_MembersInjector.injectGetOrCreateDM(
        instance, this.getOrCreateDMUseCase());
    return instance;
  }

  /**
   * Each inject override passes the argument to its matching inject method and discards the
   * returned reference. The caller's object is the one that gets filled.
   */
  @Override
  public void inject(ChatRoomsPresenter presenter) {
    injectChatRoomsPresenter(presenter);
  }

  @Override
  public void inject(DirectMessageListPresenter presenter) {
    injectDirectMessageListPresenter(presenter);
  }

  @Override
  public void inject(ChatRoomPresenter presenter) {
    injectChatRoomPresenter(presenter);
  }

  @Override
  public void inject(MainPresenter presenter) {
    injectMainPresenter(presenter);
  }

  @Override
  public void inject(CreateRoomPresenter presenter) {
    injectCreateRoomPresenter(presenter);
  }

  @Override
  public void inject(SearchPresenter presenter) {
    injectSearchPresenter(presenter);
  }

  @Override
  public void inject(InviteFriendsPresenter presenter) {
    injectInviteFriendsPresenter(presenter);
  }

  @Override
  public void inject(JoinChatRoomPresenter presenter) {
    injectJoinChatRoomPresenter(presenter);
  }

  @Override
  public void inject(RoomDetailPresenter presenter) {
    injectRoomDetailPresenter(presenter);
  }

  @Override
  public void inject(CreateChannelPresenter presenter) {
    injectCreateChannelPresenter(presenter);
  }

  @Override
  public void inject(RoomMemberSettingPresenter presenter) {
    injectRoomMemberSettingPresenter(presenter);
  }

  @Override
  public void inject(RoomInfoSettingPresenter presenter) {
    injectRoomInfoSettingPresenter(presenter);
  }

  @Override
  public void inject(RoomChannelSettingPresenter presenter) {
    injectRoomChannelSettingPresenter(presenter);
  }

  @Override
  public void inject(MainServicePresenter presenter) {
    injectMainServicePresenter(presenter);
  }

  @Override
  public void inject(ChatOnBoardingPresenter presenter) {
    injectChatOnBoardingPresenter(presenter);
  }

  @Override
  public void inject(TopGameRoomsPresenter presenter) {
    injectTopGameRoomsPresenter(presenter);
  }

  @Override
  public void inject(UserDetailPresenter presenter) {
    injectUserDetailPresenter(presenter);
  }

  @Override
  public void inject(CreateCustomGamePresenter presenter) {
    injectCreateCustomGamePresenter(presenter);
  }

  @Override
  public void inject(UserProfileSheetPresenter presenter) {
    injectUserProfileSheetPresenter(presenter);
  }

  @Override
  public void inject(ReportRoomPresenter presenter) {
    injectReportRoomPresenter(presenter);
  }

  @Override
  public void inject(UserListBlockedPresenter presenter) {
    injectUserListBlockedPresenter(presenter);
  }

  @Override
  public void inject(StatusJoinedPresenter presenter) {
    injectStatusJoinedPresenter(presenter);
  }

  /**
   * Use cases take part in member injection too, not only presenters.
   */
  @Override
  public void inject(BaseUseCase useCase) {
    injectBaseUseCase(useCase);
  }

  /**
   * Non-UI classes (Firebase and push-notification helpers, a worker, an activity and the MQTT
   * client) are injected through the same component as the presenters.
   */
  @Override
  public void inject(FirebaseUtil util) {
    injectFirebaseUtil(util);
  }

  @Override
  public void inject(UnsuspendWorker worker) {
    injectUnsuspendWorker(worker);
  }

  @Override
  public void inject(PushNotificationUtil util) {
    injectPushNotificationUtil(util);
  }

  @Override
  public void inject(MyChatRoomsActivity activity) {
    injectMyChatRoomsActivity(activity);
  }

  @Override
  public void inject(ReportUserSheetPresenter presenter) {
    injectReportUserSheetPresenter(presenter);
  }

  @Override
  public void inject(ListBadgeSheetPresenter presenter) {
    injectListBadgeSheetPresenter(presenter);
  }

  @Override
  public void inject(ListChannelsPresenter presenter) {
    injectListChannelsPresenter(presenter);
  }

  @Override
  public void inject(UserProfileBadgeSheetPresenter presenter) {
    injectUserProfileBadgeSheetPresenter(presenter);
  }

  @Override
  public void inject(BlockedUsersPresenter presenter) {
    injectBlockedUsersPresenter(presenter);
  }

  /**
   * The parameter name is kept as written. Only the type decides which overload is picked.
   */
  @Override
  public void inject(DGMqttClient mqqt) {
    injectDGMqttClient(mqqt);
  }

  @Override
  public void inject(TeaserJoinPresenter presenter) {
    injectTeaserJoinPresenter(presenter);
  }

  /**
   * The v2 presenters below follow the same in-place pattern. The argument's static type chooses
   * the overload, so a subclass reference picks the most specific inject method that exists.
   */
  @Override
  public void inject(RoutingPresenter presenter) {
    injectRoutingPresenter(presenter);
  }

  @Override
  public void inject(ParticipantPresenter presenter) {
    injectParticipantPresenter(presenter);
  }

  @Override
  public void inject(LandingChatRoomV2Presenter presenter) {
    injectLandingChatRoomV2Presenter(presenter);
  }

  @Override
  public void inject(PersonalChatV2Presenter presenter) {
    injectPersonalChatV2Presenter(presenter);
  }

  @Override
  public void inject(ChatRoomsV2Presenter presenter) {
    injectChatRoomsV2Presenter(presenter);
  }

  @Override
  public void inject(FindRoomsv2Presenter presenter) {
    injectFindRoomsv2Presenter(presenter);
  }

  @Override
  public void inject(RoomDiscoveryPresenter presenter) {
    injectRoomDiscoveryPresenter(presenter);
  }

  @Override
  public void inject(RoomChatDetailPresenter presenter) {
    injectRoomChatDetailPresenter(presenter);
  }

  @Override
  public void inject(MembersPresenter presenter) {
    injectMembersPresenter(presenter);
  }

  @Override
  public void inject(UserDetailV2Presenter presenter) {
    injectUserDetailV2Presenter(presenter);
  }

  @Override
  public void inject(AboutPresenter presenter) {
    injectAboutPresenter(presenter);
  }

  @Override
  public void inject(JoinByLinkPresenter presenter) {
    injectJoinByLinkPresenter(presenter);
  }

  @Override
  public void inject(LinkPresenter presenter) {
    injectLinkPresenter(presenter);
  }

  @Override
  public void inject(MediaPresenter presenter) {
    injectMediaPresenter(presenter);
  }

  /**
   * GateEnterRoomPresenter comes from the gate_room fragments package, not the presenters
   * packages, but it is injected the same way.
   */
  @Override
  public void inject(GateEnterRoomPresenter presenter) {
    injectGateEnterRoomPresenter(presenter);
  }
}
