/*
 * Injects user data, a Context, a CompositeDisposable and a room-participants use case into a
 * MembersPresenter that already exists. The four providers stay unresolved until injectMembers
 * runs. It calls get() on each one once and routes the value through a static setter that writes
 * the field directly.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import android.content.Context;

import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class MembersPresenter_MembersInjector implements MembersInjector<MembersPresenter> {
  private final Provider<UserData> userDataProvider;

  private final Provider<Context> contextProvider;

  /**
   * Whether presenters share one CompositeDisposable or each gets its own depends entirely on what this provider
   * returns on each get().
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider;

  public MembersPresenter_MembersInjector(
      Provider<UserData> userDataProvider,
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider) {
    this.userDataProvider = userDataProvider;
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.getRoomParticipantsProvider = getRoomParticipantsProvider;
  }

  /**
   * Order is user data, context, the CompositeDisposable, then the participants use case. A throw
   * from a later provider leaves the earlier fields already assigned.
   */
  @Override
  public void injectMembers(MembersPresenter instance) {
    injectUserData(instance, userDataProvider.get());
    injectContext(instance, contextProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectGetRoomParticipants(instance, getRoomParticipantsProvider.get());
  }

  public static MembersInjector<MembersPresenter> create(
      Provider<UserData> userDataProvider,
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider) {
    return new MembersPresenter_MembersInjector(userDataProvider, contextProvider, compositeDisposableProvider, getRoomParticipantsProvider);
  }

  /**
   * Plain assignment: it neither clears nor disposes the presenter's current compositeDisposable
   * before replacing it. Disposables added to the previous instance stay with whoever still holds
   * that instance.
   */
  public static void injectCompositeDisposable(MembersPresenter instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectContext(MembersPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * Marked APIGetRoomParticipants, so the GetRoomParticipantsUseCase expected here is the one
   * bound under that name.
   */
  @Named("APIGetRoomParticipants")
  public static void injectGetRoomParticipants(MembersPresenter instance,
      GetRoomParticipantsUseCase getRoomParticipants) {
    instance.getRoomParticipants = getRoomParticipants;
  }

  public static void injectUserData(MembersPresenter instance, UserData userData) {
    instance.userData = userData;
  }
}
