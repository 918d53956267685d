/*
 * Injects the eighteen dependencies of a ChatRoomsPresenter into its fields once the presenter
 * exists: room and channel lookups, join and joined-status use cases, the auth repository and use
 * case, database persistences, a room repository, Gson, an Android Context and user data.
 * Construction only stores one Provider per field. injectMembers later calls each get in a fixed
 * order and passes the result to a static per-field setter that writes the presenter field
 * directly. Several setters carry a @Named qualifier that separates bindings of the same type,
 * notably the API and database GetMyRooms sources.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.repositories.DGAuthRepository;
import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase;
import com.peldavik.chat.usecase.GetMyRooms;
import com.peldavik.chat.usecase.GetRecommendedRooms;
import com.peldavik.chat.usecase.GetRoom;
import com.peldavik.chat.usecase.GetRoomByUniqueId;
import com.peldavik.chat.usecase.JoinRoom;
import com.peldavik.chat.usecase.StatusJoinedRoomById;
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds one final Provider per presenter field, set once at construction, so one injector can fill
 * many presenters.
 */
public final class ChatRoomsPresenter_MembersInjector implements MembersInjector<ChatRoomsPresenter> {
  /**
   * Provider for the APIGetMyRooms field; it shares its type with getMyRoomsDBProvider, so only
   * parameter position keeps the two apart.
   */
  private final Provider<GetMyRooms> getMyRoomsAPIProvider;

  private final Provider<GetRoom> getRoomProvider;

  /**
   * Same type as getMyRoomsAPIProvider, but it feeds the DBGetMyRooms field.
   */
  private final Provider<GetMyRooms> getMyRoomsDBProvider;

  private final Provider<GetRoomChannelsUseCase> getChannelsDBProvider;

  private final Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider;

  private final Provider<GetTopGamesUseCase> getTopGamesProvider;

  private final Provider<GetRecommendedRooms> getRecommendedRoomsProvider;

  private final Provider<JoinRoom> joinRoomProvider;

  private final Provider<DGAuthRepository> authRepositoryProvider;

  private final Provider<AuthChatRoomUseCase> authUseCaseProvider;

  private final Provider<StatusJoinedRoomByUniqueId> statusRoomJoinedByUniqueIdProvider;

  private final Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<ChannelDbPersistence> channelDbPersistenceProvider;

  private final Provider<RoomRepository> roomDbRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  /**
   * Parameters are stored in the order given. The compiler cannot catch a swap of
   * getMyRoomsAPIProvider and getMyRoomsDBProvider, since both are Provider of GetMyRooms, and
   * swapping them would put each GetMyRooms value into the other's field without any error.
   */
  public ChatRoomsPresenter_MembersInjector(Provider<GetMyRooms> getMyRoomsAPIProvider,
      Provider<GetRoom> getRoomProvider, Provider<GetMyRooms> getMyRoomsDBProvider,
      Provider<GetRoomChannelsUseCase> getChannelsDBProvider,
      Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider,
      Provider<GetTopGamesUseCase> getTopGamesProvider,
      Provider<GetRecommendedRooms> getRecommendedRoomsProvider,
      Provider<JoinRoom> joinRoomProvider,
      Provider<DGAuthRepository> authRepositoryProvider,
      Provider<AuthChatRoomUseCase> authUseCaseProvider,
      Provider<StatusJoinedRoomByUniqueId> statusRoomJoinedByUniqueIdProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<RoomRepository> roomDbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<UserData> userDataProvider) {
    this.getMyRoomsAPIProvider = getMyRoomsAPIProvider;
    this.getRoomProvider = getRoomProvider;
    this.getMyRoomsDBProvider = getMyRoomsDBProvider;
    this.getChannelsDBProvider = getChannelsDBProvider;
    this.statusRoomJoinedByIdProvider = statusRoomJoinedByIdProvider;
    this.getTopGamesProvider = getTopGamesProvider;
    this.getRecommendedRoomsProvider = getRecommendedRoomsProvider;
    this.joinRoomProvider = joinRoomProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.statusRoomJoinedByUniqueIdProvider = statusRoomJoinedByUniqueIdProvider;
    this.getRoomByUniqueIdProvider = getRoomByUniqueIdProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.channelDbPersistenceProvider = channelDbPersistenceProvider;
    this.roomDbRepositoryProvider = roomDbRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
  }

  /**
   * The presenter is passed in already constructed, so its constructor cannot see any of these
   * values. Each call requests a value from all eighteen providers and overwrites every field, and
   * a null from any provider is assigned unchecked.
   */
  @Override
  public void injectMembers(ChatRoomsPresenter instance) {
    // Fields are filled in the same order as the constructor parameters. A provider that throws
    // stops injection partway, so the fields after it are not assigned by this call.
    injectGetMyRoomsAPI(instance, getMyRoomsAPIProvider.get());
    injectGetRoom(instance, getRoomProvider.get());
    injectGetMyRoomsDB(instance, getMyRoomsDBProvider.get());
    injectGetChannelsDB(instance, getChannelsDBProvider.get());
    injectStatusRoomJoinedById(instance, statusRoomJoinedByIdProvider.get());
    injectGetTopGames(instance, getTopGamesProvider.get());
    injectGetRecommendedRooms(instance, getRecommendedRoomsProvider.get());
    injectJoinRoom(instance, joinRoomProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectAuthUseCase(instance, authUseCaseProvider.get());
    injectStatusRoomJoinedByUniqueId(instance, statusRoomJoinedByUniqueIdProvider.get());
    injectGetRoomByUniqueId(instance, getRoomByUniqueIdProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
    injectChannelDbPersistence(instance, channelDbPersistenceProvider.get());
    injectRoomDbRepository(instance, roomDbRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectContext(instance, contextProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order and with the
   * same GetMyRooms ordering hazard.
   */
  public static MembersInjector<ChatRoomsPresenter> create(
      Provider<GetMyRooms> getMyRoomsAPIProvider, Provider<GetRoom> getRoomProvider,
      Provider<GetMyRooms> getMyRoomsDBProvider,
      Provider<GetRoomChannelsUseCase> getChannelsDBProvider,
      Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider,
      Provider<GetTopGamesUseCase> getTopGamesProvider,
      Provider<GetRecommendedRooms> getRecommendedRoomsProvider,
      Provider<JoinRoom> joinRoomProvider,
      Provider<DGAuthRepository> authRepositoryProvider,
      Provider<AuthChatRoomUseCase> authUseCaseProvider,
      Provider<StatusJoinedRoomByUniqueId> statusRoomJoinedByUniqueIdProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<RoomRepository> roomDbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<UserData> userDataProvider) {
    return new ChatRoomsPresenter_MembersInjector(
        getMyRoomsAPIProvider,
        getRoomProvider,
        getMyRoomsDBProvider,
        getChannelsDBProvider,
        statusRoomJoinedByIdProvider,
        getTopGamesProvider,
        getRecommendedRoomsProvider,
        joinRoomProvider,
        authRepositoryProvider,
        authUseCaseProvider,
        statusRoomJoinedByUniqueIdProvider,
        getRoomByUniqueIdProvider,
        roomDbPersistenceProvider,
        channelDbPersistenceProvider,
        roomDbRepositoryProvider,
        gsonProvider,
        contextProvider,
        userDataProvider);
  }

  public static void injectAuthRepository(
      ChatRoomsPresenter instance, DGAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectAuthUseCase(
      ChatRoomsPresenter instance, AuthChatRoomUseCase authUseCase) {
    instance.authUseCase = authUseCase;
  }

  public static void injectChannelDbPersistence(
      ChatRoomsPresenter instance, ChannelDbPersistence channelDbPersistence) {
    instance.channelDbPersistence = channelDbPersistence;
  }

  /**
   * Stores the Context reference as given, so the presenter holds onto it for as long as the
   * presenter itself is reachable.
   */
  public static void injectContext(ChatRoomsPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * The DBGetChannels qualifier selects the named GetRoomChannelsUseCase binding for this field
   * instead of an unqualified one.
   */
  @Named("DBGetChannels")
  public static void injectGetChannelsDB(
      ChatRoomsPresenter instance, GetRoomChannelsUseCase getChannelsDB) {
    instance.getChannelsDB = getChannelsDB;
  }

  /**
   * The APIGetMyRooms and DBGetMyRooms names on this setter and the next are what let two
   * GetMyRooms bindings coexist. Each setter accepts whatever value it is given, so a direct
   * caller must pass the matching one.
   */
  @Named("APIGetMyRooms")
  public static void injectGetMyRoomsAPI(ChatRoomsPresenter instance, GetMyRooms getMyRoomsAPI) {
    instance.getMyRoomsAPI = getMyRoomsAPI;
  }

  @Named("DBGetMyRooms")
  public static void injectGetMyRoomsDB(ChatRoomsPresenter instance, GetMyRooms getMyRoomsDB) {
    instance.getMyRoomsDB = getMyRoomsDB;
  }

  public static void injectGetRecommendedRooms(
      ChatRoomsPresenter instance, GetRecommendedRooms getRecommendedRooms) {
    instance.getRecommendedRooms = getRecommendedRooms;
  }

  /**
   * GetRoom is taken under the DBGetRoom name, unlike GetRoomByUniqueId, which carries no
   * qualifier here.
   */
  @Named("DBGetRoom")
  public static void injectGetRoom(ChatRoomsPresenter instance, GetRoom getRoom) {
    instance.getRoom = getRoom;
  }

  public static void injectGetRoomByUniqueId(
      ChatRoomsPresenter instance, GetRoomByUniqueId getRoomByUniqueId) {
    instance.getRoomByUniqueId = getRoomByUniqueId;
  }

  public static void injectGetTopGames(
      ChatRoomsPresenter instance, GetTopGamesUseCase getTopGames) {
    instance.getTopGames = getTopGames;
  }

  /**
   * Gson is taken under the SharedGson name. Whether the presenter shares one instance with other
   * users of that name depends on how that binding is scoped.
   */
  @Named("SharedGson")
  public static void injectGson(ChatRoomsPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Like every setter here, this is static, so a caller can set this single field directly with a
   * prebuilt value without going through any provider.
   */
  public static void injectJoinRoom(ChatRoomsPresenter instance, JoinRoom joinRoom) {
    instance.joinRoom = joinRoom;
  }

  public static void injectRoomDbPersistence(
      ChatRoomsPresenter instance, RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  /**
   * Among the repositories and persistences only the room repository carries a qualifier,
   * DBRoomRepository. The two persistence classes and the auth repository are injected by type
   * alone.
   */
  @Named("DBRoomRepository")
  public static void injectRoomDbRepository(
      ChatRoomsPresenter instance, RoomRepository roomDbRepository) {
    instance.roomDbRepository = roomDbRepository;
  }

  public static void injectStatusRoomJoinedById(
      ChatRoomsPresenter instance, StatusJoinedRoomById statusRoomJoinedById) {
    instance.statusRoomJoinedById = statusRoomJoinedById;
  }

  public static void injectStatusRoomJoinedByUniqueId(
      ChatRoomsPresenter instance, StatusJoinedRoomByUniqueId statusRoomJoinedByUniqueId) {
    instance.statusRoomJoinedByUniqueId = statusRoomJoinedByUniqueId;
  }

  public static void injectUserData(ChatRoomsPresenter instance, UserData userData) {
    instance.userData = userData;
  }
}
