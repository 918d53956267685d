/*
 * Fills six dependency fields of a RoomChannelSettingPresenter that already exists, rather than
 * passing them through a constructor. The injector holds one javax.inject Provider per field.
 * injectMembers asks each provider for a value in a fixed order and passes it to a matching public
 * static setter, which writes the presenter field directly. Each setter can also be called on its
 * own to set a single field. Two of the providers have the same type, GetRoomChannelsUseCase, and
 * are told apart only by the API and DB qualifiers on their setters.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence;
import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class RoomChannelSettingPresenter_MembersInjector implements MembersInjector<RoomChannelSettingPresenter> {
  private final Provider<ChannelRepository> channelDbRepositoryProvider;

  private final Provider<DeleteRoomChannelUseCase> deleteChannelProvider;

  private final Provider<ChannelDbPersistence> channelDbPersistenceProvider;

  /**
   * This has the same type as getChannelsDBProvider, so only the argument position in the
   * constructor and in create tells the two apart. If they are swapped, the code still compiles,
   * but the presenter's API field receives the DB-qualified use case.
   */
  private final Provider<GetRoomChannelsUseCase> getChannelsAPIProvider;

  private final Provider<GetRoomChannelsUseCase> getChannelsDBProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The providers are only stored here and are not called, so no dependency is built until
   * injectMembers runs.
   */
  public RoomChannelSettingPresenter_MembersInjector(
      Provider<ChannelRepository> channelDbRepositoryProvider,
      Provider<DeleteRoomChannelUseCase> deleteChannelProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<GetRoomChannelsUseCase> getChannelsAPIProvider,
      Provider<GetRoomChannelsUseCase> getChannelsDBProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.channelDbRepositoryProvider = channelDbRepositoryProvider;
    this.deleteChannelProvider = deleteChannelProvider;
    this.channelDbPersistenceProvider = channelDbPersistenceProvider;
    this.getChannelsAPIProvider = getChannelsAPIProvider;
    this.getChannelsDBProvider = getChannelsDBProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public void injectMembers(RoomChannelSettingPresenter instance) {
    // Each get() runs at injection time, one per line. If one throws, the fields set by the
    // earlier lines stay assigned and the later fields keep their previous values. Calling
    // injectMembers again asks every provider anew and overwrites all six fields.
    injectChannelDbRepository(instance, channelDbRepositoryProvider.get());
    injectDeleteChannel(instance, deleteChannelProvider.get());
    injectChannelDbPersistence(instance, channelDbPersistenceProvider.get());
    injectGetChannelsAPI(instance, getChannelsAPIProvider.get());
    injectGetChannelsDB(instance, getChannelsDBProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  public static MembersInjector<RoomChannelSettingPresenter> create(
      Provider<ChannelRepository> channelDbRepositoryProvider,
      Provider<DeleteRoomChannelUseCase> deleteChannelProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<GetRoomChannelsUseCase> getChannelsAPIProvider,
      Provider<GetRoomChannelsUseCase> getChannelsDBProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // This returns a new injector on every call and adds no checks beyond those of the
    // constructor.
    return new RoomChannelSettingPresenter_MembersInjector(channelDbRepositoryProvider, deleteChannelProvider, channelDbPersistenceProvider, getChannelsAPIProvider, getChannelsDBProvider, compositeDisposableProvider);
  }

  /**
   * The setter assigns the field from another class, so the presenter field must not be private.
   * There is no null check, so a null value is stored as given.
   */
  public static void injectChannelDbPersistence(RoomChannelSettingPresenter instance,
      ChannelDbPersistence channelDbPersistence) {
    instance.channelDbPersistence = channelDbPersistence;
  }

  /**
   * The qualifier mirrors the field's and marks which ChannelRepository binding feeds it. Nothing
   * in this class reads it at run time.
   */
  @Named("DBChannelRepository")
  public static void injectChannelDbRepository(RoomChannelSettingPresenter instance,
      ChannelRepository channelDbRepository) {
    instance.channelDbRepository = channelDbRepository;
  }

  public static void injectCompositeDisposable(RoomChannelSettingPresenter instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  @Named("APIDeleteChannel")
  public static void injectDeleteChannel(RoomChannelSettingPresenter instance,
      DeleteRoomChannelUseCase deleteChannel) {
    instance.deleteChannel = deleteChannel;
  }

  @Named("APIGetChannels")
  public static void injectGetChannelsAPI(RoomChannelSettingPresenter instance,
      GetRoomChannelsUseCase getChannelsAPI) {
    instance.getChannelsAPI = getChannelsAPI;
  }

  @Named("DBGetChannels")
  public static void injectGetChannelsDB(RoomChannelSettingPresenter instance,
      GetRoomChannelsUseCase getChannelsDB) {
    instance.getChannelsDB = getChannelsDB;
  }
}
