/*
 * Fills six fields of a RoutingPresenter under Dagger's MembersInjector contract. Providers are
 * stored at construction, and injectMembers asks each one once, in declaration order, with a
 * static setter writing the result. Two setters carry qualifiers. The room lookup takes the
 * "APIGetRoom" binding, the same qualifier used by the RoomChatDetailPresenter and
 * TeaserJoinPresenter setters, and the channel lookup takes "APIGetChannel".
 */
package com.peldavik.chat.app.ui.v2.presenters;

import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper;
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase;
import com.peldavik.chat.usecase.GetRoom;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class RoutingPresenter_MembersInjector implements MembersInjector<RoutingPresenter> {
  private final Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider;

  private final Provider<GetGamesUseCase> getGamesProvider;

  private final Provider<DirectMessageDataMapper> directMapperProvider;

  private final Provider<GetRoom> getApiRoomProvider;

  private final Provider<GetRoomChannelUseCase> getChannelProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Stores the providers unchecked; a null one surfaces as a NullPointerException on its get() in
   * injectMembers, after the earlier fields are already set.
   */
  public RoutingPresenter_MembersInjector(
      Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider,
      Provider<GetGamesUseCase> getGamesProvider,
      Provider<DirectMessageDataMapper> directMapperProvider,
      Provider<GetRoom> getApiRoomProvider,
      Provider<GetRoomChannelUseCase> getChannelProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.authChatRoomUseCaseProvider = authChatRoomUseCaseProvider;
    this.getGamesProvider = getGamesProvider;
    this.directMapperProvider = directMapperProvider;
    this.getApiRoomProvider = getApiRoomProvider;
    this.getChannelProvider = getChannelProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public void injectMembers(RoutingPresenter instance) {
    injectAuthChatRoomUseCase(instance, authChatRoomUseCaseProvider.get());
    injectGetGames(instance, getGamesProvider.get());
    injectDirectMapper(instance, directMapperProvider.get());
    injectGetApiRoom(instance, getApiRoomProvider.get());
    injectGetChannel(instance, getChannelProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * The argument order must match the constructor's, but all six providers have different types,
   * so a swap here fails to compile.
   */
  public static MembersInjector<RoutingPresenter> create(
      Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider,
      Provider<GetGamesUseCase> getGamesProvider,
      Provider<DirectMessageDataMapper> directMapperProvider,
      Provider<GetRoom> getApiRoomProvider, Provider<GetRoomChannelUseCase> getChannelProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RoutingPresenter_MembersInjector(authChatRoomUseCaseProvider, getGamesProvider, directMapperProvider, getApiRoomProvider, getChannelProvider, compositeDisposableProvider);
  }

  public static void injectAuthChatRoomUseCase(RoutingPresenter instance,
      AuthChatRoomUseCase authChatRoomUseCase) {
    instance.authChatRoomUseCase = authChatRoomUseCase;
  }

  public static void injectGetGames(RoutingPresenter instance, GetGamesUseCase getGames) {
    instance.getGames = getGames;
  }

  public static void injectDirectMapper(RoutingPresenter instance,
      DirectMessageDataMapper directMapper) {
    instance.directMapper = directMapper;
  }

  /**
   * The qualifier records which GetRoom binding this field expects; the setter itself accepts any
   * GetRoom.
   */
  @Named("APIGetRoom")
  public static void injectGetApiRoom(RoutingPresenter instance, GetRoom getApiRoom) {
    instance.getApiRoom = getApiRoom;
  }

  @Named("APIGetChannel")
  public static void injectGetChannel(RoutingPresenter instance, GetRoomChannelUseCase getChannel) {
    instance.getChannel = getChannel;
  }

  public static void injectCompositeDisposable(RoutingPresenter instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
