/*
 * Fills eight dependency fields of an existing ListChannelsPresenter from Dagger providers. The
 * constructor or create stores the providers, and injectMembers calls get() on each once and hands
 * the value to a static inject method that writes the presenter's field. Two fields,
 * getChannelsAPI and getChannelsDB, share the type GetRoomChannelsUseCase, so only their position
 * in the argument list and the @Named qualifiers on their inject methods tell them apart. A
 * failure in any get() leaves the fields before it set and the rest untouched.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.mappers.MeetDataMapper;
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetOnlineParticipantsCallUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelsUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class ListChannelsPresenter_MembersInjector implements MembersInjector<ListChannelsPresenter> {
  /**
   * getChannelsAPIProvider and getChannelsDBProvider have identical types, so the compiler does
   * not check that each one holds the provider meant for it.
   */
  private final Provider<GetRoomChannelsUseCase> getChannelsAPIProvider;

  private final Provider<GetRoomChannelsUseCase> getChannelsDBProvider;

  private final Provider<GetOnlineParticipantsCallUseCase> getOnlineParticipantsProvider;

  private final Provider<DeleteRoomChannelsUseCase> deleteChannelsDBByRoomProvider;

  private final Provider<ChannelDbPersistence> channelDbPersistenceProvider;

  private final Provider<MeetDataMapper> meetDataMapperProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<UserData> userDataProvider;

  /**
   * The first two parameters are both Provider<GetRoomChannelsUseCase>, so a caller that passes
   * them reversed still compiles. With (dbProvider, apiProvider, ...) the presenter's
   * getChannelsAPI would receive the value meant for getChannelsDB, and the reverse. Any
   * reordering of these two parameters must be mirrored in every caller and in create.
   */
  public ListChannelsPresenter_MembersInjector(
      Provider<GetRoomChannelsUseCase> getChannelsAPIProvider,
      Provider<GetRoomChannelsUseCase> getChannelsDBProvider,
      Provider<GetOnlineParticipantsCallUseCase> getOnlineParticipantsProvider,
      Provider<DeleteRoomChannelsUseCase> deleteChannelsDBByRoomProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<MeetDataMapper> meetDataMapperProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<UserData> userDataProvider) {
    this.getChannelsAPIProvider = getChannelsAPIProvider;
    this.getChannelsDBProvider = getChannelsDBProvider;
    this.getOnlineParticipantsProvider = getOnlineParticipantsProvider;
    this.deleteChannelsDBByRoomProvider = deleteChannelsDBByRoomProvider;
    this.channelDbPersistenceProvider = channelDbPersistenceProvider;
    this.meetDataMapperProvider = meetDataMapperProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public void injectMembers(ListChannelsPresenter instance) {
    // Each get() is called exactly once per injectMembers call, in this fixed order, so any side
    // effects of the providers happen in this sequence.
    injectGetChannelsAPI(instance, getChannelsAPIProvider.get());
    injectGetChannelsDB(instance, getChannelsDBProvider.get());
    injectGetOnlineParticipants(instance, getOnlineParticipantsProvider.get());
    injectDeleteChannelsDBByRoom(instance, deleteChannelsDBByRoomProvider.get());
    injectChannelDbPersistence(instance, channelDbPersistenceProvider.get());
    injectMeetDataMapper(instance, meetDataMapperProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  public static MembersInjector<ListChannelsPresenter> create(
      Provider<GetRoomChannelsUseCase> getChannelsAPIProvider,
      Provider<GetRoomChannelsUseCase> getChannelsDBProvider,
      Provider<GetOnlineParticipantsCallUseCase> getOnlineParticipantsProvider,
      Provider<DeleteRoomChannelsUseCase> deleteChannelsDBByRoomProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<MeetDataMapper> meetDataMapperProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<UserData> userDataProvider) {
    // Passes the arguments straight through in the same order, so create carries the same swap
    // risk for the two GetRoomChannelsUseCase providers as the constructor does.
    return new ListChannelsPresenter_MembersInjector(getChannelsAPIProvider, getChannelsDBProvider, getOnlineParticipantsProvider, deleteChannelsDBByRoomProvider, channelDbPersistenceProvider, meetDataMapperProvider, roomDbPersistenceProvider, userDataProvider);
  }

  public static void injectChannelDbPersistence(ListChannelsPresenter instance,
      ChannelDbPersistence channelDbPersistence) {
    instance.channelDbPersistence = channelDbPersistence;
  }

  /**
   * The qualifier names which DeleteRoomChannelsUseCase binding belongs in this field. At run time
   * it does not change the assignment, which stores whatever value the caller passes.
   */
  @Named("DBDeleteChannels")
  public static void injectDeleteChannelsDBByRoom(ListChannelsPresenter instance,
      DeleteRoomChannelsUseCase deleteChannelsDBByRoom) {
    instance.deleteChannelsDBByRoom = deleteChannelsDBByRoom;
  }

  /**
   * "APIGetChannels" here and "DBGetChannels" below are the only marks that separate the two
   * GetRoomChannelsUseCase setters. Each must match the qualifier on the binding that supplies its
   * value.
   */
  @Named("APIGetChannels")
  public static void injectGetChannelsAPI(ListChannelsPresenter instance,
      GetRoomChannelsUseCase getChannelsAPI) {
    instance.getChannelsAPI = getChannelsAPI;
  }

  @Named("DBGetChannels")
  public static void injectGetChannelsDB(ListChannelsPresenter instance,
      GetRoomChannelsUseCase getChannelsDB) {
    instance.getChannelsDB = getChannelsDB;
  }

  public static void injectGetOnlineParticipants(ListChannelsPresenter instance,
      GetOnlineParticipantsCallUseCase getOnlineParticipants) {
    instance.getOnlineParticipants = getOnlineParticipants;
  }

  public static void injectMeetDataMapper(ListChannelsPresenter instance,
      MeetDataMapper meetDataMapper) {
    instance.meetDataMapper = meetDataMapper;
  }

  public static void injectRoomDbPersistence(ListChannelsPresenter instance,
      RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  public static void injectUserData(ListChannelsPresenter instance, UserData userData) {
    // A null instance throws NullPointerException here; a null userData is stored unchanged.
    instance.userData = userData;
  }
}
