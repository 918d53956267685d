/*
 * Fills the injectable fields of a MainServicePresenter after the presenter already exists, using
 * one javax.inject Provider for each of its twenty-two fields. The constructor or create captures
 * the providers once and does not call them. injectMembers then calls get() on each provider in a
 * fixed order and hands every result to a static injectX helper that performs one field
 * assignment. Those helpers can also be called on their own to set a single field without touching
 * the others. The only state is the final provider references, so one injector can fill any number
 * of presenter instances.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.db.sdk.SDKDbDao;
import com.peldavik.chat.app.infrastructures.persistences.api.ChannelApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelParticipantDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.misc.SettingData;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper;
import com.peldavik.chat.data.persistences.mappers.MeetDataMapper;
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;
import com.peldavik.chat.domain.usecase.auth.UpdateUserDataAuthUseCase;
import com.peldavik.chat.domain.usecase.dg_call.EndSingleCallUseCase;
import com.peldavik.chat.domain.usecase.dg_call.StartConferenceCallUseCase;
import com.peldavik.chat.domain.usecase.dg_call.StartSingleCallUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase;
import com.peldavik.chat.usecase.GetMyRooms;
import com.peldavik.chat.usecase.GetRoom;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds nothing besides the provider references, which are final and set once, so the injector
 * does not change after construction.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MainServicePresenter_MembersInjector implements MembersInjector<MainServicePresenter> {
  private final Provider<UpdateUserDataAuthUseCase> updateUserDataProvider;

  private final Provider<StartSingleCallUseCase> startVoiceCallProvider;

  private final Provider<EndSingleCallUseCase> endVoiceCallProvider;

  private final Provider<StartConferenceCallUseCase> startConferenceCallProvider;

  private final Provider<SDKDbDao> sdkDbDaoProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ChannelDbPersistence> channelDbPersistenceProvider;

  private final Provider<ChannelApiPersistence> channelApiPersistenceProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<ChannelDataMapper> channelMapperProvider;

  private final Provider<MeetDataMapper> meetDataMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<SettingData> settingDataProvider;

  private final Provider<ChannelParticipantDbPersistence> channelParticipantDbPersistenceProvider;

  private final Provider<ChannelParticipantRepository> channelParticipantRepositoryProvider;

  // getRoomProvider and getDBRoomProvider share the type Provider<GetRoom>, and only their
  // position keeps them apart; swapping those two arguments still compiles but puts the APIGetRoom
  // value into getDBRoom and the DBGetRoom value into getRoom.
  private final Provider<GetRoom> getRoomProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GetRoomChannelUseCase> getChannelProvider;

  private final Provider<GetRoom> getDBRoomProvider;

  private final Provider<GetMyRooms> getMyRoomsAPIProvider;

  private final Provider<AuthChatRoomUseCase> authChatRoomUsCaseProvider;

  // Only stores the providers, so no dependency is built until injectMembers runs; parameter order
  // must match create, because the two GetRoom providers differ by position alone.
  public MainServicePresenter_MembersInjector(
      Provider<UpdateUserDataAuthUseCase> updateUserDataProvider,
      Provider<StartSingleCallUseCase> startVoiceCallProvider,
      Provider<EndSingleCallUseCase> endVoiceCallProvider,
      Provider<StartConferenceCallUseCase> startConferenceCallProvider,
      Provider<SDKDbDao> sdkDbDaoProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<ChannelApiPersistence> channelApiPersistenceProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<ChannelDataMapper> channelMapperProvider,
      Provider<MeetDataMapper> meetDataMapperProvider,
      Provider<Context> contextProvider,
      Provider<UserData> userDataProvider,
      Provider<SettingData> settingDataProvider,
      Provider<ChannelParticipantDbPersistence> channelParticipantDbPersistenceProvider,
      Provider<ChannelParticipantRepository> channelParticipantRepositoryProvider,
      Provider<GetRoom> getRoomProvider,
      Provider<Gson> gsonProvider,
      Provider<GetRoomChannelUseCase> getChannelProvider,
      Provider<GetRoom> getDBRoomProvider,
      Provider<GetMyRooms> getMyRoomsAPIProvider,
      Provider<AuthChatRoomUseCase> authChatRoomUsCaseProvider) {
    this.updateUserDataProvider = updateUserDataProvider;
    this.startVoiceCallProvider = startVoiceCallProvider;
    this.endVoiceCallProvider = endVoiceCallProvider;
    this.startConferenceCallProvider = startConferenceCallProvider;
    this.sdkDbDaoProvider = sdkDbDaoProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.channelDbPersistenceProvider = channelDbPersistenceProvider;
    this.channelApiPersistenceProvider = channelApiPersistenceProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.channelMapperProvider = channelMapperProvider;
    this.meetDataMapperProvider = meetDataMapperProvider;
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.settingDataProvider = settingDataProvider;
    this.channelParticipantDbPersistenceProvider = channelParticipantDbPersistenceProvider;
    this.channelParticipantRepositoryProvider = channelParticipantRepositoryProvider;
    this.getRoomProvider = getRoomProvider;
    this.gsonProvider = gsonProvider;
    this.getChannelProvider = getChannelProvider;
    this.getDBRoomProvider = getDBRoomProvider;
    this.getMyRoomsAPIProvider = getMyRoomsAPIProvider;
    this.authChatRoomUsCaseProvider = authChatRoomUsCaseProvider;
  }

  // Forwards all twenty-two providers in the same order to the constructor and adds no checks, so
  // a null provider is only noticed when injectMembers calls get() on it and throws
  // NullPointerException.
  public static MembersInjector<MainServicePresenter> create(
      Provider<UpdateUserDataAuthUseCase> updateUserDataProvider,
      Provider<StartSingleCallUseCase> startVoiceCallProvider,
      Provider<EndSingleCallUseCase> endVoiceCallProvider,
      Provider<StartConferenceCallUseCase> startConferenceCallProvider,
      Provider<SDKDbDao> sdkDbDaoProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<ChannelApiPersistence> channelApiPersistenceProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<ChannelDataMapper> channelMapperProvider,
      Provider<MeetDataMapper> meetDataMapperProvider,
      Provider<Context> contextProvider,
      Provider<UserData> userDataProvider,
      Provider<SettingData> settingDataProvider,
      Provider<ChannelParticipantDbPersistence> channelParticipantDbPersistenceProvider,
      Provider<ChannelParticipantRepository> channelParticipantRepositoryProvider,
      Provider<GetRoom> getRoomProvider,
      Provider<Gson> gsonProvider,
      Provider<GetRoomChannelUseCase> getChannelProvider,
      Provider<GetRoom> getDBRoomProvider,
      Provider<GetMyRooms> getMyRoomsAPIProvider,
      Provider<AuthChatRoomUseCase> authChatRoomUsCaseProvider) {
    return new MainServicePresenter_MembersInjector(updateUserDataProvider, startVoiceCallProvider, endVoiceCallProvider, startConferenceCallProvider, sdkDbDaoProvider, appDatabaseProvider, channelDbPersistenceProvider, channelApiPersistenceProvider, roomDbPersistenceProvider, channelMapperProvider, meetDataMapperProvider, contextProvider, userDataProvider, settingDataProvider, channelParticipantDbPersistenceProvider, channelParticipantRepositoryProvider, getRoomProvider, gsonProvider, getChannelProvider, getDBRoomProvider, getMyRoomsAPIProvider, authChatRoomUsCaseProvider);
  }

  // Resolves each provider once per call and assigns in field-declaration order; calling it again
  // on the same presenter overwrites every field with new get() results, which may be fresh or
  // shared objects depending on how each binding is scoped. If a get() throws, the fields before
  // it are already set and the later ones keep their old values.
  @Override
  public void injectMembers(MainServicePresenter instance) {
    injectUpdateUserData(instance, updateUserDataProvider.get());
    injectStartVoiceCall(instance, startVoiceCallProvider.get());
    injectEndVoiceCall(instance, endVoiceCallProvider.get());
    injectStartConferenceCall(instance, startConferenceCallProvider.get());
    injectSdkDbDao(instance, sdkDbDaoProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectChannelDbPersistence(instance, channelDbPersistenceProvider.get());
    injectChannelApiPersistence(instance, channelApiPersistenceProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
    injectChannelMapper(instance, channelMapperProvider.get());
    injectMeetDataMapper(instance, meetDataMapperProvider.get());
    injectContext(instance, contextProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectSettingData(instance, settingDataProvider.get());
    injectChannelParticipantDbPersistence(instance, channelParticipantDbPersistenceProvider.get());
    injectChannelParticipantRepository(instance, channelParticipantRepositoryProvider.get());
    injectGetRoom(instance, getRoomProvider.get());
    injectGson(instance, gsonProvider.get());
    injectGetChannel(instance, getChannelProvider.get());
    injectGetDBRoom(instance, getDBRoomProvider.get());
    injectGetMyRoomsAPI(instance, getMyRoomsAPIProvider.get());
    injectAuthChatRoomUsCase(instance, authChatRoomUsCaseProvider.get());
  }

  // Each static helper below writes one presenter field directly, so those fields have to stay
  // visible to this package for the assignment to compile; none checks its argument, so a null is
  // stored as given.
  public static void injectUpdateUserData(MainServicePresenter instance,
      UpdateUserDataAuthUseCase updateUserData) {
    instance.updateUserData = updateUserData;
  }

  public static void injectStartVoiceCall(MainServicePresenter instance,
      StartSingleCallUseCase startVoiceCall) {
    instance.startVoiceCall = startVoiceCall;
  }

  public static void injectEndVoiceCall(MainServicePresenter instance,
      EndSingleCallUseCase endVoiceCall) {
    instance.endVoiceCall = endVoiceCall;
  }

  public static void injectStartConferenceCall(MainServicePresenter instance,
      StartConferenceCallUseCase startConferenceCall) {
    instance.startConferenceCall = startConferenceCall;
  }

  public static void injectSdkDbDao(MainServicePresenter instance, SDKDbDao sdkDbDao) {
    instance.sdkDbDao = sdkDbDao;
  }

  public static void injectAppDatabase(MainServicePresenter instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectChannelDbPersistence(MainServicePresenter instance,
      ChannelDbPersistence channelDbPersistence) {
    instance.channelDbPersistence = channelDbPersistence;
  }

  public static void injectChannelApiPersistence(MainServicePresenter instance,
      ChannelApiPersistence channelApiPersistence) {
    instance.channelApiPersistence = channelApiPersistence;
  }

  public static void injectRoomDbPersistence(MainServicePresenter instance,
      RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  public static void injectChannelMapper(MainServicePresenter instance,
      ChannelDataMapper channelMapper) {
    instance.channelMapper = channelMapper;
  }

  public static void injectMeetDataMapper(MainServicePresenter instance,
      MeetDataMapper meetDataMapper) {
    instance.meetDataMapper = meetDataMapper;
  }

  public static void injectContext(MainServicePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectUserData(MainServicePresenter instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectSettingData(MainServicePresenter instance, SettingData settingData) {
    instance.settingData = settingData;
  }

  public static void injectChannelParticipantDbPersistence(MainServicePresenter instance,
      ChannelParticipantDbPersistence channelParticipantDbPersistence) {
    instance.channelParticipantDbPersistence = channelParticipantDbPersistence;
  }

  // @Named mirrors the qualifier on the presenter field and says which binding the value must come
  // from; the provider passed for this slot has to be the one bound as
  // APIChannelParticipantRepository.
  @Named("APIChannelParticipantRepository")
  public static void injectChannelParticipantRepository(MainServicePresenter instance,
      ChannelParticipantRepository channelParticipantRepository) {
    instance.channelParticipantRepository = channelParticipantRepository;
  }

  // The APIGetRoom name is what separates this field from getDBRoom, which takes the same GetRoom
  // type.
  @Named("APIGetRoom")
  public static void injectGetRoom(MainServicePresenter instance, GetRoom getRoom) {
    instance.getRoom = getRoom;
  }

  @Named("SharedGson")
  public static void injectGson(MainServicePresenter instance, Gson gson) {
    instance.gson = gson;
  }

  @Named("APIGetChannel")
  public static void injectGetChannel(MainServicePresenter instance,
      GetRoomChannelUseCase getChannel) {
    instance.getChannel = getChannel;
  }

  // Same parameter type as injectGetRoom; only the DBGetRoom name selects the other binding, so
  // passing the API instance here would not be caught at compile time.
  @Named("DBGetRoom")
  public static void injectGetDBRoom(MainServicePresenter instance, GetRoom getDBRoom) {
    instance.getDBRoom = getDBRoom;
  }

  @Named("APIGetMyRooms")
  public static void injectGetMyRoomsAPI(MainServicePresenter instance, GetMyRooms getMyRoomsAPI) {
    instance.getMyRoomsAPI = getMyRoomsAPI;
  }

  // Written last by injectMembers, so an exception from any earlier get() leaves this field
  // untouched.
  public static void injectAuthChatRoomUsCase(MainServicePresenter instance,
      AuthChatRoomUseCase authChatRoomUsCase) {
    instance.authChatRoomUsCase = authChatRoomUsCase;
  }
}
