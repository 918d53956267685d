/*
 * Fills the dependency fields of an already constructed StatusJoinedPresenter through Dagger's
 * MembersInjector contract. The constructor, usually reached through create, stores nine Providers
 * and does not resolve any of them. Each injectMembers call then pulls one object from every
 * provider and writes it into the presenter. The CompositeDisposable is written first, through the
 * base presenter's injector, and the eight use cases follow. The static inject methods set one
 * field each from an object the caller already holds, and they skip the providers entirely.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;
import com.peldavik.chat.usecase.CheckRoomJoinStatus;
import com.peldavik.chat.usecase.GetRoom;
import com.peldavik.chat.usecase.GetRoomByUniqueId;
import com.peldavik.chat.usecase.JoinRoom;
import com.peldavik.chat.usecase.StatusJoinedRoomById;
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId;
import com.peldavik.chat.usecase.UpdateRoom;
import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class StatusJoinedPresenter_MembersInjector implements MembersInjector<StatusJoinedPresenter> {
  /**
   * Each field keeps a Provider rather than a resolved object, so get() runs again on every
   * injectMembers call. Whether that call yields a new instance or a shared one is decided by the
   * binding behind the provider, not here.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider;

  private final Provider<CheckRoomJoinStatus> getStatusJoinedRoomUseCaseProvider;

  private final Provider<JoinRoom> joinRoomUseCaseProvider;

  private final Provider<GetRoomByUniqueId> getRoomByUniqueIdUseCaseProvider;

  private final Provider<GetRoom> getRoomByIdUseCaseProvider;

  private final Provider<StatusJoinedRoomById> getStatusRoomByIdUseCaseProvider;

  private final Provider<StatusJoinedRoomByUniqueId> getStatusRoomByUniqueIdUseCaseProvider;

  private final Provider<UpdateRoom> updateRoomUseCaseProvider;

  /**
   * Only stores the nine providers, so building the injector builds no use case. A provider that
   * cannot supply its object only fails later, when injectMembers calls it.
   */
  public StatusJoinedPresenter_MembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider,
      Provider<CheckRoomJoinStatus> getStatusJoinedRoomUseCaseProvider,
      Provider<JoinRoom> joinRoomUseCaseProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdUseCaseProvider,
      Provider<GetRoom> getRoomByIdUseCaseProvider,
      Provider<StatusJoinedRoomById> getStatusRoomByIdUseCaseProvider,
      Provider<StatusJoinedRoomByUniqueId> getStatusRoomByUniqueIdUseCaseProvider,
      Provider<UpdateRoom> updateRoomUseCaseProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.authChatRoomUseCaseProvider = authChatRoomUseCaseProvider;
    this.getStatusJoinedRoomUseCaseProvider = getStatusJoinedRoomUseCaseProvider;
    this.joinRoomUseCaseProvider = joinRoomUseCaseProvider;
    this.getRoomByUniqueIdUseCaseProvider = getRoomByUniqueIdUseCaseProvider;
    this.getRoomByIdUseCaseProvider = getRoomByIdUseCaseProvider;
    this.getStatusRoomByIdUseCaseProvider = getStatusRoomByIdUseCaseProvider;
    this.getStatusRoomByUniqueIdUseCaseProvider = getStatusRoomByUniqueIdUseCaseProvider;
    this.updateRoomUseCaseProvider = updateRoomUseCaseProvider;
  }

  /**
   * Factory that takes the same nine providers in the same order as the constructor and wraps them
   * in a new injector.
   */
  public static MembersInjector<StatusJoinedPresenter> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider,
      Provider<CheckRoomJoinStatus> getStatusJoinedRoomUseCaseProvider,
      Provider<JoinRoom> joinRoomUseCaseProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdUseCaseProvider,
      Provider<GetRoom> getRoomByIdUseCaseProvider,
      Provider<StatusJoinedRoomById> getStatusRoomByIdUseCaseProvider,
      Provider<StatusJoinedRoomByUniqueId> getStatusRoomByUniqueIdUseCaseProvider,
      Provider<UpdateRoom> updateRoomUseCaseProvider) {
    return new StatusJoinedPresenter_MembersInjector(
        compositeDisposableProvider,
        authChatRoomUseCaseProvider,
        getStatusJoinedRoomUseCaseProvider,
        joinRoomUseCaseProvider,
        getRoomByUniqueIdUseCaseProvider,
        getRoomByIdUseCaseProvider,
        getStatusRoomByIdUseCaseProvider,
        getStatusRoomByUniqueIdUseCaseProvider,
        updateRoomUseCaseProvider);
  }

  @Override
  public void injectMembers(StatusJoinedPresenter instance) {
    // Hands the base presenter's disposable to that class's injector before any subclass field is
    // set, so base-class members are in place before this class's own fields are filled.
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    // These are plain field writes from the same package, so each target field on
    // StatusJoinedPresenter must stay non-private. Making one private would stop this line from
    // compiling.
    instance.authChatRoomUseCase = authChatRoomUseCaseProvider.get();
    instance.getStatusJoinedRoomUseCase = getStatusJoinedRoomUseCaseProvider.get();
    instance.joinRoomUseCase = joinRoomUseCaseProvider.get();
    instance.getRoomByUniqueIdUseCase = getRoomByUniqueIdUseCaseProvider.get();
    instance.getRoomByIdUseCase = getRoomByIdUseCaseProvider.get();
    instance.getStatusRoomByIdUseCase = getStatusRoomByIdUseCaseProvider.get();
    instance.getStatusRoomByUniqueIdUseCase = getStatusRoomByUniqueIdUseCaseProvider.get();
    instance.updateRoomUseCase = updateRoomUseCaseProvider.get();
  }

  /**
   * Sets only this one field. Unlike injectMembers, it leaves the other use cases and the base
   * presenter's disposable untouched, so callers wiring a presenter by hand must call each setter
   * they need.
   */
  public static void injectAuthChatRoomUseCase(
      StatusJoinedPresenter instance, AuthChatRoomUseCase authChatRoomUseCase) {
    instance.authChatRoomUseCase = authChatRoomUseCase;
  }

  public static void injectGetStatusJoinedRoomUseCase(
      StatusJoinedPresenter instance, CheckRoomJoinStatus getStatusJoinedRoomUseCase) {
    instance.getStatusJoinedRoomUseCase = getStatusJoinedRoomUseCase;
  }

  public static void injectJoinRoomUseCase(
      StatusJoinedPresenter instance, JoinRoom joinRoomUseCase) {
    instance.joinRoomUseCase = joinRoomUseCase;
  }

  public static void injectGetRoomByUniqueIdUseCase(
      StatusJoinedPresenter instance, GetRoomByUniqueId getRoomByUniqueIdUseCase) {
    instance.getRoomByUniqueIdUseCase = getRoomByUniqueIdUseCase;
  }

  @Named("APIGetRoom")
  public static void injectGetRoomByIdUseCase(
      StatusJoinedPresenter instance, GetRoom getRoomByIdUseCase) {
    instance.getRoomByIdUseCase = getRoomByIdUseCase;
  }

  public static void injectGetStatusRoomByIdUseCase(
      StatusJoinedPresenter instance, StatusJoinedRoomById getStatusRoomByIdUseCase) {
    instance.getStatusRoomByIdUseCase = getStatusRoomByIdUseCase;
  }

  public static void injectGetStatusRoomByUniqueIdUseCase(
      StatusJoinedPresenter instance, StatusJoinedRoomByUniqueId getStatusRoomByUniqueIdUseCase) {
    instance.getStatusRoomByUniqueIdUseCase = getStatusRoomByUniqueIdUseCase;
  }

  /**
   * As with the GetRoom setter, the qualifier leaves the assignment unchanged, and any UpdateRoom
   * that is passed in is stored as is.
   */
  @Named("DBUpdateRoom")
  public static void injectUpdateRoomUseCase(
      StatusJoinedPresenter instance, UpdateRoom updateRoomUseCase) {
    instance.updateRoomUseCase = updateRoomUseCase;
  }
}
