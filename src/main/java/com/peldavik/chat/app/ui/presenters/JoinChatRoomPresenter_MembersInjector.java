/*
 * Fills the dependency fields of an already constructed JoinChatRoomPresenter from eleven Dagger
 * providers. The constructor, or the create factory that wraps it, stores one provider per field.
 * injectMembers then calls get() on each provider once and passes the result to the matching
 * static inject method, which assigns it straight to the presenter's field. The presenter must
 * exist before injectMembers runs, so none of these fields are set while the presenter's own
 * constructor executes. The static inject methods can also be called alone to set a single field
 * without building an injector.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.repositories.DGAuthRepository;
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;
import com.peldavik.chat.domain.usecase.auth.DGRefreshTokenUseCase;
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase;
import com.peldavik.chat.usecase.GetRecommendedRooms;
import com.peldavik.chat.usecase.GetRoomByUniqueId;
import com.peldavik.chat.usecase.JoinRoom;
import com.peldavik.chat.usecase.StatusJoinedRoomById;
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class JoinChatRoomPresenter_MembersInjector implements MembersInjector<JoinChatRoomPresenter> {
  /**
   * The fields hold providers rather than values, so every injectMembers call asks each provider
   * again. Whether that yields a new object or a shared one depends on the binding that supplied
   * the provider.
   */
  private final Provider<UserData> userDataProvider;

  private final Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider;

  private final Provider<JoinRoom> joinRoomProvider;

  private final Provider<GetTopGamesUseCase> getTopGamesProvider;

  private final Provider<GetRecommendedRooms> getRecommendedRoomsProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<AuthChatRoomUseCase> authUseCaseProvider;

  private final Provider<DGAuthRepository> authRepositoryProvider;

  private final Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider;

  private final Provider<StatusJoinedRoomByUniqueId> statusRoomJoinedByUniqueIdProvider;

  private final Provider<DGRefreshTokenUseCase> dgRefreshTokenProvider;

  /**
   * Each parameter has a different type, so passing providers in the wrong order fails to compile
   * instead of crossing fields. There is no null check: a null provider is stored here and only
   * fails, with a NullPointerException, when injectMembers calls get() on it.
   */
  public JoinChatRoomPresenter_MembersInjector(Provider<UserData> userDataProvider,
                                               Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider,
                                               Provider<JoinRoom> joinRoomProvider,
                                               Provider<GetTopGamesUseCase> getTopGamesProvider,
                                               Provider<GetRecommendedRooms> getRecommendedRoomsProvider,
                                               Provider<RoomDbPersistence> roomDbPersistenceProvider,
                                               Provider<AuthChatRoomUseCase> authUseCaseProvider,
                                               Provider<DGAuthRepository> authRepositoryProvider,
                                               Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider,
                                               Provider<StatusJoinedRoomByUniqueId> statusRoomJoinedByUniqueIdProvider,
                                               Provider<DGRefreshTokenUseCase> dgRefreshTokenProvider) {
    this.userDataProvider = userDataProvider;
    this.getRoomByUniqueIdProvider = getRoomByUniqueIdProvider;
    this.joinRoomProvider = joinRoomProvider;
    this.getTopGamesProvider = getTopGamesProvider;
    this.getRecommendedRoomsProvider = getRecommendedRoomsProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.statusRoomJoinedByIdProvider = statusRoomJoinedByIdProvider;
    this.statusRoomJoinedByUniqueIdProvider = statusRoomJoinedByUniqueIdProvider;
    this.dgRefreshTokenProvider = dgRefreshTokenProvider;
  }

  @Override
  public void injectMembers(JoinChatRoomPresenter instance) {
    // Values are fetched and assigned one by one in this order. If any get() throws, the fields
    // assigned above keep their new values and those below keep whatever they held, leaving the
    // presenter only partly filled. Calling injectMembers twice on one instance replaces every
    // field with freshly requested values.
    injectUserData(instance, userDataProvider.get());
    injectGetRoomByUniqueId(instance, getRoomByUniqueIdProvider.get());
    injectJoinRoom(instance, joinRoomProvider.get());
    injectGetTopGames(instance, getTopGamesProvider.get());
    injectGetRecommendedRooms(instance, getRecommendedRoomsProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
    injectAuthUseCase(instance, authUseCaseProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectStatusRoomJoinedById(instance, statusRoomJoinedByIdProvider.get());
    injectStatusRoomJoinedByUniqueId(instance, statusRoomJoinedByUniqueIdProvider.get());
    injectDgRefreshToken(instance, dgRefreshTokenProvider.get());
  }

  /**
   * Returns the same object the constructor would build, typed as MembersInjector so callers
   * depend only on injectMembers. The argument order follows the constructor exactly.
   */
  public static MembersInjector<JoinChatRoomPresenter> create(
      Provider<UserData> userDataProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider,
      Provider<JoinRoom> joinRoomProvider,
      Provider<GetTopGamesUseCase> getTopGamesProvider,
      Provider<GetRecommendedRooms> getRecommendedRoomsProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<AuthChatRoomUseCase> authUseCaseProvider,
      Provider<DGAuthRepository> authRepositoryProvider,
      Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider,
      Provider<StatusJoinedRoomByUniqueId> statusRoomJoinedByUniqueIdProvider,
      Provider<DGRefreshTokenUseCase> dgRefreshTokenProvider) {
    return new JoinChatRoomPresenter_MembersInjector(userDataProvider, getRoomByUniqueIdProvider, joinRoomProvider, getTopGamesProvider, getRecommendedRoomsProvider, roomDbPersistenceProvider, authUseCaseProvider, authRepositoryProvider, statusRoomJoinedByIdProvider, statusRoomJoinedByUniqueIdProvider, dgRefreshTokenProvider);
  }

  /**
   * Assigns the presenter's field directly, so that field must be reachable from this package and
   * must not be final. Making it private or final in the presenter stops this line from compiling,
   * and the same holds for every static inject method below.
   */
  public static void injectAuthRepository(JoinChatRoomPresenter instance,
      DGAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectAuthUseCase(JoinChatRoomPresenter instance,
      AuthChatRoomUseCase authUseCase) {
    instance.authUseCase = authUseCase;
  }

  public static void injectDgRefreshToken(JoinChatRoomPresenter instance,
      DGRefreshTokenUseCase dgRefreshToken) {
    instance.dgRefreshToken = dgRefreshToken;
  }

  public static void injectGetRecommendedRooms(JoinChatRoomPresenter instance,
      GetRecommendedRooms getRecommendedRooms) {
    instance.getRecommendedRooms = getRecommendedRooms;
  }

  public static void injectGetRoomByUniqueId(JoinChatRoomPresenter instance,
      GetRoomByUniqueId getRoomByUniqueId) {
    instance.getRoomByUniqueId = getRoomByUniqueId;
  }

  public static void injectGetTopGames(JoinChatRoomPresenter instance,
      GetTopGamesUseCase getTopGames) {
    instance.getTopGames = getTopGames;
  }

  public static void injectJoinRoom(JoinChatRoomPresenter instance, JoinRoom joinRoom) {
    instance.joinRoom = joinRoom;
  }

  public static void injectRoomDbPersistence(JoinChatRoomPresenter instance,
      RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  public static void injectStatusRoomJoinedById(JoinChatRoomPresenter instance,
      StatusJoinedRoomById statusRoomJoinedById) {
    instance.statusRoomJoinedById = statusRoomJoinedById;
  }

  public static void injectStatusRoomJoinedByUniqueId(JoinChatRoomPresenter instance,
      StatusJoinedRoomByUniqueId statusRoomJoinedByUniqueId) {
    instance.statusRoomJoinedByUniqueId = statusRoomJoinedByUniqueId;
  }

  /**
   * A null instance makes this assignment throw NullPointerException. A null userData is stored
   * unchanged, since no argument is checked.
   */
  public static void injectUserData(JoinChatRoomPresenter instance, UserData userData) {
    instance.userData = userData;
  }
}
