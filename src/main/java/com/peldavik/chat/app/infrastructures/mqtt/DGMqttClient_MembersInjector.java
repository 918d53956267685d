/*
 * Fills seven fields of an existing DGMqttClient from providers, for an object that is constructed
 * elsewhere and then injected in place. The injector is built through create with one provider per
 * field. injectMembers resolves each provider and assigns the result through a static per-field
 * method that writes the field directly, so those fields must be visible from this package. Each
 * static inject method can also be called alone to set a single field.
 */
package com.peldavik.chat.app.infrastructures.mqtt;

import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase;
import com.peldavik.chat.usecase.GetRoom;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class DGMqttClient_MembersInjector implements MembersInjector<DGMqttClient> {
  private final Provider<UserData> userDataProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<ChannelDbPersistence> channelDbPersistenceProvider;

  private final Provider<GetRoom> getRoomProvider;

  private final Provider<GetRoomChannelUseCase> getChannelProvider;

  private final Provider<RoomV2RepositoryImpl> roomProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DGMqttClient_MembersInjector(Provider<UserData> userDataProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<GetRoom> getRoomProvider, Provider<GetRoomChannelUseCase> getChannelProvider,
      Provider<RoomV2RepositoryImpl> roomProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.userDataProvider = userDataProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.channelDbPersistenceProvider = channelDbPersistenceProvider;
    this.getRoomProvider = getRoomProvider;
    this.getChannelProvider = getChannelProvider;
    this.roomProvider = roomProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public void injectMembers(DGMqttClient instance) {
    // Fields are set one by one in a fixed order, user data first and CompositeDisposable last. If
    // a provider throws partway, the fields before it stay assigned and the rest keep their prior
    // values.
    injectUserData(instance, userDataProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
    injectChannelDbPersistence(instance, channelDbPersistenceProvider.get());
    injectGetRoom(instance, getRoomProvider.get());
    injectGetChannel(instance, getChannelProvider.get());
    injectRoom(instance, roomProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on injectMembers and not on this
   * class.
   */
  public static MembersInjector<DGMqttClient> create(Provider<UserData> userDataProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<GetRoom> getRoomProvider, Provider<GetRoomChannelUseCase> getChannelProvider,
      Provider<RoomV2RepositoryImpl> roomProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DGMqttClient_MembersInjector(userDataProvider, roomDbPersistenceProvider, channelDbPersistenceProvider, getRoomProvider, getChannelProvider, roomProvider, compositeDisposableProvider);
  }

  /**
   * Each inject method is a plain field assignment with no null check, unlike the module
   * factories, so a null from a provider is stored as it is.
   */
  public static void injectUserData(DGMqttClient instance,
      UserData userData) {
    instance.userData = userData;
  }

  public static void injectRoomDbPersistence(DGMqttClient instance,
      RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  public static void injectChannelDbPersistence(DGMqttClient instance,
      ChannelDbPersistence channelDbPersistence) {
    instance.channelDbPersistence = channelDbPersistence;
  }

  /**
   * The qualifier names which GetRoom binding feeds this field, so the provider passed in for
   * getRoom should be the one bound under that name.
   */
  @Named("APIGetRoom")
  public static void injectGetRoom(DGMqttClient instance, GetRoom getRoom) {
    instance.getRoom = getRoom;
  }

  /**
   * Same pattern for the channel lookup: the getChannel provider should be the binding qualified
   * by this name.
   */
  @Named("APIGetChannel")
  public static void injectGetChannel(DGMqttClient instance, GetRoomChannelUseCase getChannel) {
    instance.getChannel = getChannel;
  }

  public static void injectRoom(DGMqttClient instance, RoomV2RepositoryImpl room) {
    instance.room = room;
  }

  public static void injectCompositeDisposable(DGMqttClient instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
