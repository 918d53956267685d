/*
 * Supplies SearchPresenter's nine dependency fields under Dagger's MembersInjector contract. The
 * constructor, or the create factory that forwards to it, stores one Provider per field.
 * injectMembers calls each provider's get once, in a fixed order, and passes the result to a
 * public static injectX method that assigns the presenter field directly. None of these methods
 * carries a qualifier, so each slot takes the unqualified binding of its type.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.mappers.PeldavikAccountDataMapper;
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase;
import com.peldavik.chat.domain.usecase.game.platform.GetGamePlatformsUseCase;
import com.peldavik.chat.domain.usecase.game.region.GetRegionsUseCase;
import com.peldavik.chat.domain.usecase.user.GetUsersUseCase;
import com.peldavik.chat.usecase.GetRooms;
import com.peldavik.chat.usecase.JoinRoom;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  /**
   * Unlike the use-case providers around it, this one supplies a data mapper,
   * PeldavikAccountDataMapper, stored under the name qDataMapper.
   */
  private final Provider<PeldavikAccountDataMapper> qDataMapperProvider;

  private final Provider<GetGamesUseCase> getGamesProvider;

  private final Provider<GetGamePlatformsUseCase> getGamePlatformsProvider;

  private final Provider<GetRegionsUseCase> getRegionsProvider;

  private final Provider<GetRooms> getRoomsProvider;

  private final Provider<JoinRoom> joinRoomProvider;

  private final Provider<GetUsersUseCase> getUsersProvider;

  public SearchPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider, Provider<PeldavikAccountDataMapper> qDataMapperProvider,
      Provider<GetGamesUseCase> getGamesProvider,
      Provider<GetGamePlatformsUseCase> getGamePlatformsProvider,
      Provider<GetRegionsUseCase> getRegionsProvider, Provider<GetRooms> getRoomsProvider,
      Provider<JoinRoom> joinRoomProvider, Provider<GetUsersUseCase> getUsersProvider) {
    // No provider is checked for null here. A null one surfaces as a NullPointerException only
    // when injectMembers calls get on it.
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.qDataMapperProvider = qDataMapperProvider;
    this.getGamesProvider = getGamesProvider;
    this.getGamePlatformsProvider = getGamePlatformsProvider;
    this.getRegionsProvider = getRegionsProvider;
    this.getRoomsProvider = getRoomsProvider;
    this.joinRoomProvider = joinRoomProvider;
    this.getUsersProvider = getUsersProvider;
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // Order is fixed, and each get runs once per call. A provider that throws leaves the earlier
    // fields set and the later ones untouched.
    injectContext(instance, contextProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectQDataMapper(instance, qDataMapperProvider.get());
    injectGetGames(instance, getGamesProvider.get());
    injectGetGamePlatforms(instance, getGamePlatformsProvider.get());
    injectGetRegions(instance, getRegionsProvider.get());
    injectGetRooms(instance, getRoomsProvider.get());
    injectJoinRoom(instance, joinRoomProvider.get());
    injectGetUsers(instance, getUsersProvider.get());
  }

  public static MembersInjector<SearchPresenter> create(Provider<Context> contextProvider,
      Provider<UserData> userDataProvider, Provider<PeldavikAccountDataMapper> qDataMapperProvider,
      Provider<GetGamesUseCase> getGamesProvider,
      Provider<GetGamePlatformsUseCase> getGamePlatformsProvider,
      Provider<GetRegionsUseCase> getRegionsProvider, Provider<GetRooms> getRoomsProvider,
      Provider<JoinRoom> joinRoomProvider, Provider<GetUsersUseCase> getUsersProvider) {
    // Forwards the nine providers positionally, so its parameter order must match the
    // constructor's. Each call returns a new injector.
    return new SearchPresenter_MembersInjector(contextProvider, userDataProvider, qDataMapperProvider, getGamesProvider, getGamePlatformsProvider, getRegionsProvider, getRoomsProvider, joinRoomProvider, getUsersProvider);
  }

  public static void injectContext(SearchPresenter instance, Context context) {
    // Direct assignment requires SearchPresenter's fields to be visible within this package. A
    // private field would break compilation here.
    instance.context = context;
  }

  public static void injectUserData(SearchPresenter instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectQDataMapper(SearchPresenter instance, PeldavikAccountDataMapper qDataMapper) {
    instance.qDataMapper = qDataMapper;
  }

  public static void injectGetGames(SearchPresenter instance, GetGamesUseCase getGames) {
    instance.getGames = getGames;
  }

  public static void injectGetGamePlatforms(SearchPresenter instance,
      GetGamePlatformsUseCase getGamePlatforms) {
    instance.getGamePlatforms = getGamePlatforms;
  }

  public static void injectGetRegions(SearchPresenter instance, GetRegionsUseCase getRegions) {
    instance.getRegions = getRegions;
  }

  /**
   * getRooms and joinRoom sit beside the game, platform, region and user lookups, so one presenter
   * holds both room-search and room-join use cases.
   */
  public static void injectGetRooms(SearchPresenter instance, GetRooms getRooms) {
    instance.getRooms = getRooms;
  }

  public static void injectJoinRoom(SearchPresenter instance, JoinRoom joinRoom) {
    instance.joinRoom = joinRoom;
  }

  public static void injectGetUsers(SearchPresenter instance, GetUsersUseCase getUsers) {
    // This is the final step of injectMembers. After it, all nine fields hold whatever the
    // providers returned, with no null checks.
    instance.getUsers = getUsers;
  }
}
