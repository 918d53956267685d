/*
 * Fills the room-lookup, join-status and join fields of a TeaserJoinPresenter, plus its
 * compositeDisposable, under Dagger's MembersInjector contract. Providers are captured at
 * construction, and injectMembers asks each one once and writes the result. Unlike the other
 * fields, compositeDisposable is set through BasePresenter_MembersInjector's static setter rather
 * than one declared here, so this class holds that provider but has no setter for it.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import com.peldavik.chat.usecase.CheckRoomJoinStatus;
import com.peldavik.chat.usecase.GetRoom;
import com.peldavik.chat.usecase.GetRoomByUniqueId;
import com.peldavik.chat.usecase.JoinRoom;
import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class TeaserJoinPresenter_MembersInjector implements MembersInjector<TeaserJoinPresenter> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * getRoomByUniqueIdUseCaseProvider and getRoomByIdUseCaseProvider have different types, so
   * mixing up their constructor arguments fails to compile.
   */
  private final Provider<GetRoomByUniqueId> getRoomByUniqueIdUseCaseProvider;

  private final Provider<GetRoom> getRoomByIdUseCaseProvider;

  private final Provider<CheckRoomJoinStatus> getStatusJoinedRoomUseCaseProvider;

  private final Provider<JoinRoom> joinRoomUseCaseProvider;

  public TeaserJoinPresenter_MembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdUseCaseProvider,
      Provider<GetRoom> getRoomByIdUseCaseProvider,
      Provider<CheckRoomJoinStatus> getStatusJoinedRoomUseCaseProvider,
      Provider<JoinRoom> joinRoomUseCaseProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.getRoomByUniqueIdUseCaseProvider = getRoomByUniqueIdUseCaseProvider;
    this.getRoomByIdUseCaseProvider = getRoomByIdUseCaseProvider;
    this.getStatusJoinedRoomUseCaseProvider = getStatusJoinedRoomUseCaseProvider;
    this.joinRoomUseCaseProvider = joinRoomUseCaseProvider;
  }

  @Override
  public void injectMembers(TeaserJoinPresenter instance) {
    // The base setter runs first, so the disposable container is assigned before the use-case
    // fields; a failure in any later get() still leaves it set.
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectGetRoomByUniqueIdUseCase(instance, getRoomByUniqueIdUseCaseProvider.get());
    injectGetRoomByIdUseCase(instance, getRoomByIdUseCaseProvider.get());
    injectGetStatusJoinedRoomUseCase(instance, getStatusJoinedRoomUseCaseProvider.get());
    injectJoinRoomUseCase(instance, joinRoomUseCaseProvider.get());
  }

  /**
   * Builds the same injector as the constructor, with the same argument order.
   */
  public static MembersInjector<TeaserJoinPresenter> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdUseCaseProvider,
      Provider<GetRoom> getRoomByIdUseCaseProvider,
      Provider<CheckRoomJoinStatus> getStatusJoinedRoomUseCaseProvider,
      Provider<JoinRoom> joinRoomUseCaseProvider) {
    return new TeaserJoinPresenter_MembersInjector(compositeDisposableProvider, getRoomByUniqueIdUseCaseProvider, getRoomByIdUseCaseProvider, getStatusJoinedRoomUseCaseProvider, joinRoomUseCaseProvider);
  }

  public static void injectGetRoomByUniqueIdUseCase(TeaserJoinPresenter instance,
      GetRoomByUniqueId getRoomByUniqueIdUseCase) {
    instance.getRoomByUniqueIdUseCase = getRoomByUniqueIdUseCase;
  }

  /**
   * Only this setter carries a qualifier; "APIGetRoom" is the same one RoomChatDetailPresenter and
   * RoutingPresenter use for their API GetRoom fields.
   */
  @Named("APIGetRoom")
  public static void injectGetRoomByIdUseCase(TeaserJoinPresenter instance,
      GetRoom getRoomByIdUseCase) {
    instance.getRoomByIdUseCase = getRoomByIdUseCase;
  }

  public static void injectGetStatusJoinedRoomUseCase(TeaserJoinPresenter instance,
      CheckRoomJoinStatus getStatusJoinedRoomUseCase) {
    instance.getStatusJoinedRoomUseCase = getStatusJoinedRoomUseCase;
  }

  public static void injectJoinRoomUseCase(TeaserJoinPresenter instance,
      JoinRoom joinRoomUseCase) {
    instance.joinRoomUseCase = joinRoomUseCase;
  }
}
