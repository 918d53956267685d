package com.peldavik.chat.app.infrastructures.di.components;
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideContextFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideGsonFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideGsonFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ManagerModule;
import com.peldavik.chat.app.infrastructures.di.modules.ManagerModule_ProvideRoomAccessManagerFactory;
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter;
import com.peldavik.chat.app.infrastructures.mqtt.DGMqttClient;
import com.peldavik.chat.app.infrastructures.mqtt.DGMqttClient_MembersInjector;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.presenters.ChatOnBoardingPresenter;
import com.peldavik.chat.app.ui.presenters.ChatOnBoardingPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ChatRoomPresenter;
import com.peldavik.chat.app.ui.presenters.ChatRoomPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ChatRoomsPresenter;
import com.peldavik.chat.app.ui.presenters.ChatRoomsPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.CreateChannelPresenter;
import com.peldavik.chat.app.ui.presenters.CreateChannelPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.CreateRoomPresenter;
import com.peldavik.chat.app.ui.presenters.CreateRoomPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.DirectMessageListPresenter;
import com.peldavik.chat.app.ui.presenters.DirectMessageListPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.InviteFriendsPresenter;
import com.peldavik.chat.app.ui.presenters.InviteFriendsPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.JoinChatRoomPresenter;
import com.peldavik.chat.app.ui.presenters.JoinChatRoomPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomPresenter;
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.ChatRoomsV2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.ChatRoomsV2Presenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.FindRoomsv2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.FindRoomsv2Presenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.LandingChatRoomV2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.LandingChatRoomV2Presenter_MembersInjector;
import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements AppComponent by filling the fields of objects that already exist. Each inject method
 * sets one field per call on the instance it is given and returns that same instance, so callers
 * can build the object first and wire it afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  private final ManagerModule managerModule;

  private final AndroidModule androidModule;

  private final AppModule appModule;

  /**
   * The provider fields are not final, so they must be assigned before any inject method runs.
   * Each inject method reads them through get() on every call.
   */
  private Provider<UserData> provideUserDataProvider;

  private Provider<CallEncrypter> provideCallEncrypterProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<AppDatabase> provideDbProvider;

  /**
   * Wiring for channel create, update and delete. Delete is wired twice: once for the API side and
   * once for the database side.
   */
  private CreateChannelPresenter injectCreateChannelPresenter(
      CreateChannelPresenter instance) {
    CreateChannelPresenter_MembersInjector.injectCreateChannelUseCase(instance, namedCreateRoomChannelUseCase());
    CreateChannelPresenter_MembersInjector.injectUpdateChannelUseCase(instance, namedUpdateRoomChannelUseCase());
    // The two delete use cases differ only by the "2" suffix. The injector name shows which one
    // goes to the API and which to the database, so keep each pairing as it is when editing.
    CreateChannelPresenter_MembersInjector.injectDeleteApiChannel(instance, namedDeleteRoomChannelUseCase());
    CreateChannelPresenter_MembersInjector.injectDeleteDbChannel(instance, namedDeleteRoomChannelUseCase2());
    CreateChannelPresenter_MembersInjector.injectGetRoomParticipants(instance, namedGetRoomParticipantsUseCase());
    CreateChannelPresenter_MembersInjector.injectGetChannelParticipants(instance, namedGetChannelParticipantsUseCase());
    CreateChannelPresenter_MembersInjector.injectAddChatableParticipants(instance, addChatableChannelParticipantsUseCase());
    CreateChannelPresenter_MembersInjector.injectChannelDbPersistence(instance, channelDbPersistence());
    CreateChannelPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    CreateChannelPresenter_MembersInjector.injectCompositeDisposable(instance, provideCompositeDisposableProvider.get());
    // The module method is called directly on every injection rather than through a stored
    // provider. Whether presenters share one room access manager therefore depends on what
    // provideRoomAccessManager returns per call.
    CreateChannelPresenter_MembersInjector.injectRoomAccessManager(instance, ManagerModule_ProvideRoomAccessManagerFactory.provideRoomAccessManager(managerModule));
    return instance;
  }

  private CreateRoomPresenter injectCreateRoomPresenter(CreateRoomPresenter instance) {
    CreateRoomPresenter_MembersInjector.injectCreateRoomUseCase(instance, createRoom());
    CreateRoomPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    CreateRoomPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  /**
   * The MQTT client gets both room and channel persistence plus the API lookups, so it can resolve
   * incoming room and channel ids itself.
   */
  private DGMqttClient injectDGMqttClient(DGMqttClient instance) {
    DGMqttClient_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    DGMqttClient_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    DGMqttClient_MembersInjector.injectChannelDbPersistence(instance, channelDbPersistence());
    // namedGetRoom2 is the same lookup that ChatRoomPresenter receives as its API room source.
    // namedGetRoom is what it receives as its database source.
    DGMqttClient_MembersInjector.injectGetRoom(instance, namedGetRoom2());
    DGMqttClient_MembersInjector.injectGetChannel(instance, namedGetRoomChannelUseCase());
    DGMqttClient_MembersInjector.injectRoom(instance, roomV2RepositoryImpl());
    DGMqttClient_MembersInjector.injectCompositeDisposable(instance, provideCompositeDisposableProvider.get());
    return instance;
  }

  private DirectMessageListPresenter injectDirectMessageListPresenter(
      DirectMessageListPresenter instance) {
    // Gson here comes from AppModule. ChatRoomsV2Presenter takes its Gson from AndroidModule
    // instead, so a change to one module's Gson setup does not reach every presenter.
    DirectMessageListPresenter_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.provideGson(appModule));
    DirectMessageListPresenter_MembersInjector.injectMapper(instance, directMessageDataMapper());
    DirectMessageListPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    DirectMessageListPresenter_MembersInjector.injectContext(instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    return instance;
  }

  private FindRoomsv2Presenter injectFindRoomsv2Presenter(FindRoomsv2Presenter instance) {
    FindRoomsv2Presenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    FindRoomsv2Presenter_MembersInjector.injectGetTopGames(instance, getTopGamesUseCase());
    FindRoomsv2Presenter_MembersInjector.injectGetOfficialRoom(instance, getRooms());
    FindRoomsv2Presenter_MembersInjector.injectAuthChatRoomUseCase(instance, authChatRoomUseCase());
    return instance;
  }

  /**
   * The composite disposable is a member of the base presenter, so it is set through the base
   * injector. It is set first, before the presenter's own fields, following base-before-subclass
   * order.
   */
  private GateEnterRoomPresenter injectGateEnterRoomPresenter(GateEnterRoomPresenter instance) {
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, provideCompositeDisposableProvider.get());
    GateEnterRoomPresenter_MembersInjector.injectAuthChatRoomUseCase(instance, authChatRoomUseCase());
    GateEnterRoomPresenter_MembersInjector.injectGetRoomByUniqueIdUseCase(instance, getRoomByUniqueId());
    // For the gate room, the by-id room lookup is the same "2" variant used as the API room source
    // elsewhere.
    GateEnterRoomPresenter_MembersInjector.injectGetRoomByIdUseCase(instance, namedGetRoom2());
    GateEnterRoomPresenter_MembersInjector.injectGetStatusRoomByIdUseCase(instance, statusJoinedRoomById());
    GateEnterRoomPresenter_MembersInjector.injectGetStatusRoomByUniqueIdUseCase(instance, statusJoinedRoomByUniqueId());
    GateEnterRoomPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    GateEnterRoomPresenter_MembersInjector.injectGetChannel(instance, namedGetRoomChannelUseCase());
    return instance;
  }

  private InviteFriendsPresenter injectInviteFriendsPresenter(InviteFriendsPresenter instance) {
    InviteFriendsPresenter_MembersInjector.injectGetRoomInfo(instance, namedGetRoom2());
    InviteFriendsPresenter_MembersInjector.injectInviteParticipants(instance, inviteRoomParticipantUseCase());
    InviteFriendsPresenter_MembersInjector.injectGetUsers(instance, getUsersUseCase());
    return instance;
  }

  private JoinChatRoomPresenter injectJoinChatRoomPresenter(JoinChatRoomPresenter instance) {
    JoinChatRoomPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    JoinChatRoomPresenter_MembersInjector.injectGetRoomByUniqueId(instance, getRoomByUniqueId());
    JoinChatRoomPresenter_MembersInjector.injectJoinRoom(instance, joinRoom());
    JoinChatRoomPresenter_MembersInjector.injectGetTopGames(instance, getTopGamesUseCase());
    JoinChatRoomPresenter_MembersInjector.injectGetRecommendedRooms(instance, getRecommendedRooms());
    JoinChatRoomPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    JoinChatRoomPresenter_MembersInjector.injectAuthUseCase(instance, authChatRoomUseCase());
    JoinChatRoomPresenter_MembersInjector.injectAuthRepository(instance, dGAuthRepository());
    JoinChatRoomPresenter_MembersInjector.injectStatusRoomJoinedById(instance, statusJoinedRoomById());
    JoinChatRoomPresenter_MembersInjector.injectStatusRoomJoinedByUniqueId(instance, statusJoinedRoomByUniqueId());
    JoinChatRoomPresenter_MembersInjector.injectDgRefreshToken(instance, dGRefreshTokenUseCase());
    return instance;
  }

  /**
   * Needs only chat room auth and user data.
   */
  private LandingChatRoomV2Presenter injectLandingChatRoomV2Presenter(
      LandingChatRoomV2Presenter instance) {
    LandingChatRoomV2Presenter_MembersInjector.injectAuthChatRoomUseCase(instance, authChatRoomUseCase());
    LandingChatRoomV2Presenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  private ChatOnBoardingPresenter injectChatOnBoardingPresenter(
      ChatOnBoardingPresenter instance) {
    ChatOnBoardingPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    ChatOnBoardingPresenter_MembersInjector.injectGetTopGames(instance, getTopGamesUseCase());
    ChatOnBoardingPresenter_MembersInjector.injectGetRecommendedRooms(instance, getRecommendedRooms());
    return instance;
  }

  /**
   * This presenter receives both API and database variants of several lookups. Here the "2" suffix
   * does not mean the same thing in every pair: namedGetRoom2 and namedGetRoomChannelsUseCase2
   * feed the API fields, while namedChannelParticipantRepository2, namedRoomParticipantRepository2
   * and namedGetMyRooms2 feed the database fields. The injector names are the only reliable guide.
   */
  private ChatRoomPresenter injectChatRoomPresenter(ChatRoomPresenter instance) {
    ChatRoomPresenter_MembersInjector.injectJoinRoom(instance, joinRoom());
    ChatRoomPresenter_MembersInjector.injectStartConferenceCall(instance, startConferenceCallUseCase());
    ChatRoomPresenter_MembersInjector.injectStartSingleCall(instance, startSingleCallUseCase());
    ChatRoomPresenter_MembersInjector.injectGetConnectedParticipants(instance, getConnectedParticipantsCallUseCase());
    ChatRoomPresenter_MembersInjector.injectGetOnlineParticipants(instance, getOnlineParticipantsCallUseCase());
    ChatRoomPresenter_MembersInjector.injectGetRoomByUniqueId(instance, getRoomByUniqueId());
    // The API and database room lookups come from separate factory methods; swapping them would
    // silently change which source is used.
    ChatRoomPresenter_MembersInjector.injectGetApiRoom(instance, namedGetRoom2());
    ChatRoomPresenter_MembersInjector.injectGetDBRoom(instance, namedGetRoom());
    // roomV2RepositoryImpl() is also called for injectRoomDB below. Whether both fields hold the
    // same object depends on that method.
    ChatRoomPresenter_MembersInjector.injectDbRoomV2(instance, roomV2RepositoryImpl());
    ChatRoomPresenter_MembersInjector.injectGetRoomParticipants(instance, namedGetRoomParticipantsUseCase());
    ChatRoomPresenter_MembersInjector.injectGetChannelsAPI(instance, namedGetRoomChannelsUseCase2());
    ChatRoomPresenter_MembersInjector.injectGetChannelsDB(instance, namedGetRoomChannelsUseCase());
    ChatRoomPresenter_MembersInjector.injectDeleteChannelsDBByRoom(instance, namedDeleteRoomChannelsUseCase());
    // namedGetMyRooms2 is the database variant, matching injectGetMyRoomsDB in ChatRoomsPresenter.
    // namedGetMyRooms is the API variant.
    ChatRoomPresenter_MembersInjector.injectGetRoomsDB(instance, namedGetMyRooms2());
    ChatRoomPresenter_MembersInjector.injectChannelParticipantApiRepository(instance, namedChannelParticipantRepository());
    ChatRoomPresenter_MembersInjector.injectRoomParticipantApiRepository(instance, namedRoomParticipantRepository());
    ChatRoomPresenter_MembersInjector.injectChannelParticipantDBRepository(instance, namedChannelParticipantRepository2());
    ChatRoomPresenter_MembersInjector.injectRoomParticipantDbRepository(instance, namedRoomParticipantRepository2());
    ChatRoomPresenter_MembersInjector.injectCheckBlockedParticipants(instance, namedCheckBlockedParticipants());
    ChatRoomPresenter_MembersInjector.injectBlockedParticipants(instance, namedBlockedParticipants());
    ChatRoomPresenter_MembersInjector.injectGetUsersBadge(instance, getUsersBadgeUseCase());
    ChatRoomPresenter_MembersInjector.injectStatusJoined(instance, statusJoinedRoomById());
    ChatRoomPresenter_MembersInjector.injectFindOrFindOrCreateDirectMessage(instance, getOrCreateDMUseCase());
    ChatRoomPresenter_MembersInjector.injectJoinChannel(instance, joinRoomChannelUseCase());
    ChatRoomPresenter_MembersInjector.injectChannelDbPersistence(instance, channelDbPersistence());
    ChatRoomPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    ChatRoomPresenter_MembersInjector.injectRoomParticipantDbPersistence(instance, roomParticipantDbPersistence());
    ChatRoomPresenter_MembersInjector.injectContext(instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    ChatRoomPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    ChatRoomPresenter_MembersInjector.injectProfileDbPersistence(instance, profileDbPersistence());
    ChatRoomPresenter_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.provideGson(appModule));
    ChatRoomPresenter_MembersInjector.injectCallEncrypter(instance, provideCallEncrypterProvider.get());
    ChatRoomPresenter_MembersInjector.injectCheckQuotaProduct(instance, getAvailableDGProductUseCase());
    ChatRoomPresenter_MembersInjector.injectReadMessage(instance, readMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectReadDirectMessage(instance, readDirectMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectAcceptMessageRoom(instance, acceptStrangerDMUseCase());
    ChatRoomPresenter_MembersInjector.injectRoomDB(instance, roomV2RepositoryImpl());
    // The database is read through its provider at injection time, so the presenter keeps whatever
    // instance the provider returned at that moment.
    ChatRoomPresenter_MembersInjector.injectAppDatabase(instance, provideDbProvider.get());
    ChatRoomPresenter_MembersInjector.injectDeleteMessage(instance, deleteMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectGetMentions(instance, getMentionsMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectReadMention(instance, readMentionsMessageUseCase());
    // The presenter holds the disposable from the provider. Disposing it affects other holders
    // only if the provider returns a shared instance.
    ChatRoomPresenter_MembersInjector.injectCompositeDisposable(instance, provideCompositeDisposableProvider.get());
    ChatRoomPresenter_MembersInjector.injectRoomAccessManager(instance, ManagerModule_ProvideRoomAccessManagerFactory.provideRoomAccessManager(managerModule));
    ChatRoomPresenter_MembersInjector.injectRoomRepository(instance, namedRoomRepository());
    ChatRoomPresenter_MembersInjector.injectSearchRoomMessage(instance, namedSearchRoomMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectSearchDirectMessage(instance, searchDirectMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectGetChannel(instance, namedGetRoomChannelUseCase());
    ChatRoomPresenter_MembersInjector.injectMessageRepository(instance, messageRepositoryImpl());
    // Besides statusJoinedRoomById above, this is a separate join-status check. Both are injected
    // because they fill different fields.
    ChatRoomPresenter_MembersInjector.injectGetStatusJoinedRoomUseCase(instance, checkRoomJoinStatus());
    return instance;
  }

  /**
   * The older rooms list presenter gets API and database room lists side by side.
   * namedRoomRepository2 fills its database repository field.
   */
  private ChatRoomsPresenter injectChatRoomsPresenter(ChatRoomsPresenter instance) {
    ChatRoomsPresenter_MembersInjector.injectGetMyRoomsAPI(instance, namedGetMyRooms());
    ChatRoomsPresenter_MembersInjector.injectGetRoom(instance, namedGetRoom());
    ChatRoomsPresenter_MembersInjector.injectGetMyRoomsDB(instance, namedGetMyRooms2());
    ChatRoomsPresenter_MembersInjector.injectGetChannelsDB(instance, namedGetRoomChannelsUseCase());
    ChatRoomsPresenter_MembersInjector.injectStatusRoomJoinedById(instance, statusJoinedRoomById());
    ChatRoomsPresenter_MembersInjector.injectGetTopGames(instance, getTopGamesUseCase());
    ChatRoomsPresenter_MembersInjector.injectGetRecommendedRooms(instance, getRecommendedRooms());
    ChatRoomsPresenter_MembersInjector.injectJoinRoom(instance, joinRoom());
    ChatRoomsPresenter_MembersInjector.injectAuthRepository(instance, dGAuthRepository());
    ChatRoomsPresenter_MembersInjector.injectAuthUseCase(instance, authChatRoomUseCase());
    ChatRoomsPresenter_MembersInjector.injectStatusRoomJoinedByUniqueId(instance, statusJoinedRoomByUniqueId());
    ChatRoomsPresenter_MembersInjector.injectGetRoomByUniqueId(instance, getRoomByUniqueId());
    ChatRoomsPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    ChatRoomsPresenter_MembersInjector.injectChannelDbPersistence(instance, channelDbPersistence());
    ChatRoomsPresenter_MembersInjector.injectRoomDbRepository(instance, namedRoomRepository2());
    ChatRoomsPresenter_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.provideGson(appModule));
    ChatRoomsPresenter_MembersInjector.injectContext(instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    ChatRoomsPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  /**
   * The v2 rooms list reads rooms through the API use case and the find use case, and keeps pin
   * and unpin on the API side. Only roomDbPersistence touches the database.
   */
  private ChatRoomsV2Presenter injectChatRoomsV2Presenter(ChatRoomsV2Presenter instance) {
    ChatRoomsV2Presenter_MembersInjector.injectGetMyRoomsUseCase(instance, namedGetMyRooms());
    ChatRoomsV2Presenter_MembersInjector.injectFindMyRoomsUseCase(instance, findMyRooms());
    ChatRoomsV2Presenter_MembersInjector.injectContext(instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    // This Gson comes from AndroidModule, not from AppModule like the other presenters here.
    ChatRoomsV2Presenter_MembersInjector.injectGson(instance, AndroidModule_ProvideGsonFactory.provideGson(androidModule));
    ChatRoomsV2Presenter_MembersInjector.injectPinnedRoomApi(instance, namedPinnedRoomUseCase());
    ChatRoomsV2Presenter_MembersInjector.injectUnPinnedRoomApi(instance, namedUnPinnedRoomUseCase());
    ChatRoomsV2Presenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    return instance;
  }
}
