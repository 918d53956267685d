/*
 * Wires three dependencies into an existing CreateRoomPresenter: the CreateRoom use case,
 * RoomDbPersistence and UserData. injectMembers pulls one value from each stored provider in that
 * order and passes it to the matching static method, which assigns the presenter field directly.
 * None of the three methods carries a @Named qualifier, so each takes the unqualified binding of
 * its type.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.usecase.CreateRoom;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateRoomPresenter_MembersInjector implements MembersInjector<CreateRoomPresenter> {
  private final Provider<CreateRoom> createRoomUseCaseProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<UserData> userDataProvider;

  public CreateRoomPresenter_MembersInjector(Provider<CreateRoom> createRoomUseCaseProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<UserData> userDataProvider) {
    this.createRoomUseCaseProvider = createRoomUseCaseProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public void injectMembers(CreateRoomPresenter instance) {
    // If any get() throws, fields assigned before it keep their new values and the later ones stay
    // as they were.
    injectCreateRoomUseCase(instance, createRoomUseCaseProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  public static MembersInjector<CreateRoomPresenter> create(
      Provider<CreateRoom> createRoomUseCaseProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<UserData> userDataProvider) {
    return new CreateRoomPresenter_MembersInjector(createRoomUseCaseProvider, roomDbPersistenceProvider, userDataProvider);
  }

  public static void injectCreateRoomUseCase(CreateRoomPresenter instance,
      CreateRoom createRoomUseCase) {
    instance.createRoomUseCase = createRoomUseCase;
  }

  public static void injectRoomDbPersistence(CreateRoomPresenter instance,
      RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  public static void injectUserData(CreateRoomPresenter instance, UserData userData) {
    // The value is stored as given; a null UserData from the provider is not rejected here.
    instance.userData = userData;
  }
}
