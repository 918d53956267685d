/*
 * Fills the eleven dependency fields of an existing CreateChannelPresenter from Dagger providers.
 * The constructor or the static create factory stores one Provider per field. injectMembers then
 * calls each provider's get() and hands the result to the matching static inject method, which
 * writes straight into the presenter's field. The static methods can also be called on their own
 * to set a single field, for example in a test. Fields are assigned in declaration order, so a
 * provider that throws leaves the earlier fields set and the later ones untouched.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl;
import com.peldavik.chat.domain.usecase.room.group.channel.CreateRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.UpdateRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.AddChatableChannelParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class CreateChannelPresenter_MembersInjector implements MembersInjector<CreateChannelPresenter> {
  private final Provider<CreateRoomChannelUseCase> createChannelUseCaseProvider;

  private final Provider<UpdateRoomChannelUseCase> updateChannelUseCaseProvider;

  private final Provider<DeleteRoomChannelUseCase> deleteApiChannelProvider;

  private final Provider<DeleteRoomChannelUseCase> deleteDbChannelProvider;

  private final Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider;

  private final Provider<GetChannelParticipantsUseCase>
      getChannelParticipantsProvider;

  private final Provider<AddChatableChannelParticipantsUseCase>
      addChatableParticipantsProvider;

  private final Provider<ChannelDbPersistence> channelDbPersistenceProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider;

  /**
   * Parameter order must match the field order exactly. The two DeleteRoomChannelUseCase providers
   * share a type, so swapping them still compiles but puts the DBDeleteChannel binding into
   * deleteApiChannel.
   */
  public CreateChannelPresenter_MembersInjector(
      Provider<CreateRoomChannelUseCase> createChannelUseCaseProvider,
      Provider<UpdateRoomChannelUseCase> updateChannelUseCaseProvider,
      Provider<DeleteRoomChannelUseCase> deleteApiChannelProvider,
      Provider<DeleteRoomChannelUseCase> deleteDbChannelProvider,
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider,
      Provider<GetChannelParticipantsUseCase> getChannelParticipantsProvider,
      Provider<AddChatableChannelParticipantsUseCase> addChatableParticipantsProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<UserData> userDataProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider) {
    this.createChannelUseCaseProvider = createChannelUseCaseProvider;
    this.updateChannelUseCaseProvider = updateChannelUseCaseProvider;
    this.deleteApiChannelProvider = deleteApiChannelProvider;
    this.deleteDbChannelProvider = deleteDbChannelProvider;
    this.getRoomParticipantsProvider = getRoomParticipantsProvider;
    this.getChannelParticipantsProvider = getChannelParticipantsProvider;
    this.addChatableParticipantsProvider = addChatableParticipantsProvider;
    this.channelDbPersistenceProvider = channelDbPersistenceProvider;
    this.userDataProvider = userDataProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.roomAccessManagerProvider = roomAccessManagerProvider;
  }

  @Override
  public void injectMembers(CreateChannelPresenter instance) {
    // Each get() is evaluated before its inject method runs. A null instance therefore still
    // triggers one provider call before the NullPointerException from the field write.
    injectCreateChannelUseCase(instance, createChannelUseCaseProvider.get());
    injectUpdateChannelUseCase(instance, updateChannelUseCaseProvider.get());
    // The two delete fields draw from separate providers. Whether they receive distinct objects
    // depends on the bindings behind those providers, not on this class.
    injectDeleteApiChannel(instance, deleteApiChannelProvider.get());
    injectDeleteDbChannel(instance, deleteDbChannelProvider.get());
    injectGetRoomParticipants(instance, getRoomParticipantsProvider.get());
    injectGetChannelParticipants(instance, getChannelParticipantsProvider.get());
    injectAddChatableParticipants(instance, addChatableParticipantsProvider.get());
    injectChannelDbPersistence(instance, channelDbPersistenceProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectRoomAccessManager(instance, roomAccessManagerProvider.get());
  }

  /**
   * This is equivalent to calling the constructor, but it returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CreateChannelPresenter> create(
      Provider<CreateRoomChannelUseCase> createChannelUseCaseProvider,
      Provider<UpdateRoomChannelUseCase> updateChannelUseCaseProvider,
      Provider<DeleteRoomChannelUseCase> deleteApiChannelProvider,
      Provider<DeleteRoomChannelUseCase> deleteDbChannelProvider,
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider,
      Provider<GetChannelParticipantsUseCase> getChannelParticipantsProvider,
      Provider<AddChatableChannelParticipantsUseCase> addChatableParticipantsProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<UserData> userDataProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider) {
    return new CreateChannelPresenter_MembersInjector(createChannelUseCaseProvider, updateChannelUseCaseProvider, deleteApiChannelProvider, deleteDbChannelProvider, getRoomParticipantsProvider, getChannelParticipantsProvider, addChatableParticipantsProvider, channelDbPersistenceProvider, userDataProvider, compositeDisposableProvider, roomAccessManagerProvider);
  }

  @Named("APICreateChannel")
  public static void injectCreateChannelUseCase(CreateChannelPresenter instance,
      CreateRoomChannelUseCase createChannelUseCase) {
    // This writes the field directly, which requires createChannelUseCase to be non-private while
    // both classes share this package.
    instance.createChannelUseCase = createChannelUseCase;
  }

  @Named("APIUpdateChannel")
  public static void injectUpdateChannelUseCase(CreateChannelPresenter instance,
      UpdateRoomChannelUseCase updateChannelUseCase) {
    instance.updateChannelUseCase = updateChannelUseCase;
  }

  /**
   * APIDeleteChannel here and DBDeleteChannel below are the only things separating the two
   * DeleteRoomChannelUseCase fields, so renaming one without its binding breaks the wiring.
   */
  @Named("APIDeleteChannel")
  public static void injectDeleteApiChannel(CreateChannelPresenter instance,
      DeleteRoomChannelUseCase deleteApiChannel) {
    instance.deleteApiChannel = deleteApiChannel;
  }

  @Named("DBDeleteChannel")
  public static void injectDeleteDbChannel(CreateChannelPresenter instance,
      DeleteRoomChannelUseCase deleteDbChannel) {
    instance.deleteDbChannel = deleteDbChannel;
  }

  @Named("APIGetRoomParticipants")
  public static void injectGetRoomParticipants(CreateChannelPresenter instance,
      GetRoomParticipantsUseCase getRoomParticipants) {
    instance.getRoomParticipants = getRoomParticipants;
  }

  @Named("APIGetChannelParticipants")
  public static void injectGetChannelParticipants(CreateChannelPresenter instance,
      GetChannelParticipantsUseCase getChannelParticipants) {
    instance.getChannelParticipants = getChannelParticipants;
  }

  /**
   * Unlike the six inject methods above, this one and those below carry no qualifier, so each
   * takes the unqualified binding of its type.
   */
  public static void injectAddChatableParticipants(CreateChannelPresenter instance,
      AddChatableChannelParticipantsUseCase addChatableParticipants) {
    instance.addChatableParticipants = addChatableParticipants;
  }

  public static void injectChannelDbPersistence(CreateChannelPresenter instance,
      ChannelDbPersistence channelDbPersistence) {
    instance.channelDbPersistence = channelDbPersistence;
  }

  public static void injectUserData(CreateChannelPresenter instance, UserData userData) {
    // No value is checked for null; whatever the provider returns, including null, becomes the
    // field value.
    instance.userData = userData;
  }

  public static void injectCompositeDisposable(CreateChannelPresenter instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectRoomAccessManager(CreateChannelPresenter instance,
      RoomChatAccessManagerImpl roomAccessManager) {
    // This is the last field set, so once it returns every field listed in injectMembers has been
    // assigned.
    instance.roomAccessManager = roomAccessManager;
  }
}
