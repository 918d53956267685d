/*
 * Fills the dependency fields of a ChatRoomPresenter after the presenter object already exists. A
 * factory method or the constructor receives one javax.inject Provider per field and keeps it.
 * Later, injectMembers pulls one value from each provider and hands it to a matching static
 * setter, which writes it straight into the presenter's field. The stored providers are the only
 * state; they are set once and never changed, so one injector can fill any number of presenters.
 * Nothing is injected until injectMembers runs, so between construction and that call the
 * presenter's fields hold their defaults.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter;
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl;
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl;
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase;
import com.peldavik.chat.domain.usecase.dg_call.StartConferenceCallUseCase;
import com.peldavik.chat.domain.usecase.dg_call.StartSingleCallUseCase;
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetConnectedParticipantsCallUseCase;
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetOnlineParticipantsCallUseCase;
import com.peldavik.chat.domain.usecase.dg_product.GetAvailableDGProductUseCase;
import com.peldavik.chat.domain.usecase.message.DeleteMessageUseCase;
import com.peldavik.chat.domain.usecase.message.GetMentionsMessageUseCase;
import com.peldavik.chat.domain.usecase.message.ReadMentionsMessageUseCase;
import com.peldavik.chat.domain.usecase.message.ReadMessageUseCase;
import com.peldavik.chat.domain.usecase.room.dm.AcceptStrangerDMUseCase;
import com.peldavik.chat.domain.usecase.room.dm.GetOrCreateDMUseCase;
import com.peldavik.chat.domain.usecase.room.dm.ReadDirectMessageUseCase;
import com.peldavik.chat.domain.usecase.room.dm.SearchDirectMessageUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelsUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.JoinRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.room.SearchRoomMessageUseCase;
import com.peldavik.chat.repository.MessageRepository;
import com.peldavik.chat.usecase.BlockedParticipants;
import com.peldavik.chat.usecase.CheckBlockedParticipants;
import com.peldavik.chat.usecase.CheckRoomJoinStatus;
import com.peldavik.chat.usecase.GetMyRooms;
import com.peldavik.chat.usecase.GetRoom;
import com.peldavik.chat.usecase.GetRoomByUniqueId;
import com.peldavik.chat.usecase.JoinRoom;
import com.peldavik.chat.usecase.StatusJoinedRoomById;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements Dagger's MembersInjector contract for ChatRoomPresenter: a caller passes an already
 * built presenter to injectMembers. ChatRoomPresenter is used without an import, so it lives in
 * this same package. Because the static setters assign its fields directly, each injected field
 * must be at least package-private. Making one of them private would break the matching setter at
 * compile time.
 */
public final class ChatRoomPresenter_MembersInjector implements MembersInjector<ChatRoomPresenter> {
  /**
   * Each provider field pairs with exactly one presenter field and one static setter of the same
   * stem, 49 in all. To add a dependency, add a field here, a constructor parameter, a create
   * parameter, a line in injectMembers and a setter, and keep them all in the same order.
   */
  private final Provider<JoinRoom> joinRoomProvider;

  private final Provider<StartConferenceCallUseCase> startConferenceCallProvider;

  private final Provider<StartSingleCallUseCase> startSingleCallProvider;

  private final Provider<GetConnectedParticipantsCallUseCase> getConnectedParticipantsProvider;

  private final Provider<GetOnlineParticipantsCallUseCase> getOnlineParticipantsProvider;

  private final Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider;

  /**
   * This GetRoom provider and the next have the same type and differ only by the APIGetRoom and
   * DBGetRoom names on their setters, so nothing in the type system stops them from being swapped.
   */
  private final Provider<GetRoom> getApiRoomProvider;

  private final Provider<GetRoom> getDBRoomProvider;

  /**
   * Shares its type with roomDBProvider. The two fill the separate presenter fields dbRoomV2 and
   * roomDB; whether both receive the same object depends on how the RoomV2RepositoryImpl binding
   * is scoped, not on this class.
   */
  private final Provider<RoomV2RepositoryImpl> dbRoomV2Provider;

  private final Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider;

  /**
   * Same type as getChannelsDBProvider. Only the APIGetChannels and DBGetChannels names on the two
   * setters tell them apart.
   */
  private final Provider<GetRoomChannelsUseCase> getChannelsAPIProvider;

  private final Provider<GetRoomChannelsUseCase> getChannelsDBProvider;

  private final Provider<DeleteRoomChannelsUseCase> deleteChannelsDBByRoomProvider;

  private final Provider<GetMyRooms> getRoomsDBProvider;

  /**
   * The four participant repository providers form two same-typed pairs, each with one API and one
   * DB member: ChannelParticipantRepository here and at the DB channel field, and
   * RoomParticipantRepository at the next field and the last of the four.
   */
  private final Provider<ChannelParticipantRepository> channelParticipantApiRepositoryProvider;

  private final Provider<RoomParticipantRepository> roomParticipantApiRepositoryProvider;

  private final Provider<ChannelParticipantRepository> channelParticipantDBRepositoryProvider;

  private final Provider<RoomParticipantRepository> roomParticipantDbRepositoryProvider;

  private final Provider<CheckBlockedParticipants> checkBlockedParticipantsProvider;

  private final Provider<BlockedParticipants> blockedParticipantsProvider;

  private final Provider<GetUsersBadgeUseCase> getUsersBadgeProvider;

  private final Provider<StatusJoinedRoomById> statusJoinedProvider;

  private final Provider<GetOrCreateDMUseCase> findOrFindOrCreateDirectMessageProvider;

  private final Provider<JoinRoomChannelUseCase> joinChannelProvider;

  private final Provider<ChannelDbPersistence> channelDbPersistenceProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<ProfileDbPersistence> profileDbPersistenceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CallEncrypter> callEncrypterProvider;

  private final Provider<GetAvailableDGProductUseCase> checkQuotaProductProvider;

  private final Provider<ReadMessageUseCase> readMessageProvider;

  private final Provider<ReadDirectMessageUseCase> readDirectMessageProvider;

  private final Provider<AcceptStrangerDMUseCase> acceptMessageRoomProvider;

  private final Provider<RoomV2RepositoryImpl> roomDBProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<DeleteMessageUseCase> deleteMessageProvider;

  private final Provider<GetMentionsMessageUseCase> getMentionsProvider;

  private final Provider<ReadMentionsMessageUseCase> readMentionProvider;

  /**
   * The value behind this provider is a mutable RxJava container of disposables rather than a
   * stateless service. Re-running injectMembers on the same presenter replaces the field, and
   * anything added to the previous container is then no longer reachable through the presenter.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<SearchRoomMessageUseCase> searchRoomMessageProvider;

  private final Provider<SearchDirectMessageUseCase> searchDirectMessageProvider;

  private final Provider<GetRoomChannelUseCase> getChannelProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<CheckRoomJoinStatus> getStatusJoinedRoomUseCaseProvider;

  /**
   * Only stores the providers and calls no get(), so building the injector creates none of the
   * dependencies. A null provider is accepted silently and fails with a NullPointerException only
   * when injectMembers calls get() on it.
   */
  public ChatRoomPresenter_MembersInjector(
      Provider<JoinRoom> joinRoomProvider,
      Provider<StartConferenceCallUseCase> startConferenceCallProvider,
      Provider<StartSingleCallUseCase> startSingleCallProvider,
      Provider<GetConnectedParticipantsCallUseCase> getConnectedParticipantsProvider,
      Provider<GetOnlineParticipantsCallUseCase> getOnlineParticipantsProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider,
      Provider<GetRoom> getApiRoomProvider,
      Provider<GetRoom> getDBRoomProvider,
      Provider<RoomV2RepositoryImpl> dbRoomV2Provider,
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider,
      Provider<GetRoomChannelsUseCase> getChannelsAPIProvider,
      Provider<GetRoomChannelsUseCase> getChannelsDBProvider,
      Provider<DeleteRoomChannelsUseCase> deleteChannelsDBByRoomProvider,
      Provider<GetMyRooms> getRoomsDBProvider,
      Provider<ChannelParticipantRepository> channelParticipantApiRepositoryProvider,
      Provider<RoomParticipantRepository> roomParticipantApiRepositoryProvider,
      Provider<ChannelParticipantRepository> channelParticipantDBRepositoryProvider,
      Provider<RoomParticipantRepository> roomParticipantDbRepositoryProvider,
      Provider<CheckBlockedParticipants> checkBlockedParticipantsProvider,
      Provider<BlockedParticipants> blockedParticipantsProvider,
      Provider<GetUsersBadgeUseCase> getUsersBadgeProvider,
      Provider<StatusJoinedRoomById> statusJoinedProvider,
      Provider<GetOrCreateDMUseCase> findOrFindOrCreateDirectMessageProvider,
      Provider<JoinRoomChannelUseCase> joinChannelProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider,
      Provider<Context> contextProvider,
      Provider<UserData> userDataProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider,
      Provider<Gson> gsonProvider,
      Provider<CallEncrypter> callEncrypterProvider,
      Provider<GetAvailableDGProductUseCase> checkQuotaProductProvider,
      Provider<ReadMessageUseCase> readMessageProvider,
      Provider<ReadDirectMessageUseCase> readDirectMessageProvider,
      Provider<AcceptStrangerDMUseCase> acceptMessageRoomProvider,
      Provider<RoomV2RepositoryImpl> roomDBProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageProvider,
      Provider<GetMentionsMessageUseCase> getMentionsProvider,
      Provider<ReadMentionsMessageUseCase> readMentionProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<SearchRoomMessageUseCase> searchRoomMessageProvider,
      Provider<SearchDirectMessageUseCase> searchDirectMessageProvider,
      Provider<GetRoomChannelUseCase> getChannelProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<CheckRoomJoinStatus> getStatusJoinedRoomUseCaseProvider) {
    this.joinRoomProvider = joinRoomProvider;
    this.startConferenceCallProvider = startConferenceCallProvider;
    this.startSingleCallProvider = startSingleCallProvider;
    this.getConnectedParticipantsProvider = getConnectedParticipantsProvider;
    this.getOnlineParticipantsProvider = getOnlineParticipantsProvider;
    this.getRoomByUniqueIdProvider = getRoomByUniqueIdProvider;
    this.getApiRoomProvider = getApiRoomProvider;
    this.getDBRoomProvider = getDBRoomProvider;
    this.dbRoomV2Provider = dbRoomV2Provider;
    this.getRoomParticipantsProvider = getRoomParticipantsProvider;
    this.getChannelsAPIProvider = getChannelsAPIProvider;
    this.getChannelsDBProvider = getChannelsDBProvider;
    this.deleteChannelsDBByRoomProvider = deleteChannelsDBByRoomProvider;
    this.getRoomsDBProvider = getRoomsDBProvider;
    this.channelParticipantApiRepositoryProvider = channelParticipantApiRepositoryProvider;
    this.roomParticipantApiRepositoryProvider = roomParticipantApiRepositoryProvider;
    this.channelParticipantDBRepositoryProvider = channelParticipantDBRepositoryProvider;
    this.roomParticipantDbRepositoryProvider = roomParticipantDbRepositoryProvider;
    this.checkBlockedParticipantsProvider = checkBlockedParticipantsProvider;
    this.blockedParticipantsProvider = blockedParticipantsProvider;
    this.getUsersBadgeProvider = getUsersBadgeProvider;
    this.statusJoinedProvider = statusJoinedProvider;
    this.findOrFindOrCreateDirectMessageProvider = findOrFindOrCreateDirectMessageProvider;
    this.joinChannelProvider = joinChannelProvider;
    this.channelDbPersistenceProvider = channelDbPersistenceProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.roomParticipantDbPersistenceProvider = roomParticipantDbPersistenceProvider;
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.profileDbPersistenceProvider = profileDbPersistenceProvider;
    this.gsonProvider = gsonProvider;
    this.callEncrypterProvider = callEncrypterProvider;
    this.checkQuotaProductProvider = checkQuotaProductProvider;
    this.readMessageProvider = readMessageProvider;
    this.readDirectMessageProvider = readDirectMessageProvider;
    this.acceptMessageRoomProvider = acceptMessageRoomProvider;
    this.roomDBProvider = roomDBProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.deleteMessageProvider = deleteMessageProvider;
    this.getMentionsProvider = getMentionsProvider;
    this.readMentionProvider = readMentionProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.roomAccessManagerProvider = roomAccessManagerProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.searchRoomMessageProvider = searchRoomMessageProvider;
    this.searchDirectMessageProvider = searchDirectMessageProvider;
    this.getChannelProvider = getChannelProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.getStatusJoinedRoomUseCaseProvider = getStatusJoinedRoomUseCaseProvider;
  }

  /**
   * Static factory that forwards its 49 arguments positionally to the constructor and returns the
   * result typed as the MembersInjector interface. Five pairs of parameters share a type: GetRoom,
   * RoomV2RepositoryImpl, GetRoomChannelsUseCase, ChannelParticipantRepository and
   * RoomParticipantRepository. A caller that swaps, say, getApiRoomProvider and getDBRoomProvider
   * still compiles, but the presenter's getApiRoom field then holds the DB-named object.
   */
  public static MembersInjector<ChatRoomPresenter> create(
      Provider<JoinRoom> joinRoomProvider,
      Provider<StartConferenceCallUseCase> startConferenceCallProvider,
      Provider<StartSingleCallUseCase> startSingleCallProvider,
      Provider<GetConnectedParticipantsCallUseCase> getConnectedParticipantsProvider,
      Provider<GetOnlineParticipantsCallUseCase> getOnlineParticipantsProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider,
      Provider<GetRoom> getApiRoomProvider,
      Provider<GetRoom> getDBRoomProvider,
      Provider<RoomV2RepositoryImpl> dbRoomV2Provider,
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider,
      Provider<GetRoomChannelsUseCase> getChannelsAPIProvider,
      Provider<GetRoomChannelsUseCase> getChannelsDBProvider,
      Provider<DeleteRoomChannelsUseCase> deleteChannelsDBByRoomProvider,
      Provider<GetMyRooms> getRoomsDBProvider,
      Provider<ChannelParticipantRepository> channelParticipantApiRepositoryProvider,
      Provider<RoomParticipantRepository> roomParticipantApiRepositoryProvider,
      Provider<ChannelParticipantRepository> channelParticipantDBRepositoryProvider,
      Provider<RoomParticipantRepository> roomParticipantDbRepositoryProvider,
      Provider<CheckBlockedParticipants> checkBlockedParticipantsProvider,
      Provider<BlockedParticipants> blockedParticipantsProvider,
      Provider<GetUsersBadgeUseCase> getUsersBadgeProvider,
      Provider<StatusJoinedRoomById> statusJoinedProvider,
      Provider<GetOrCreateDMUseCase> findOrFindOrCreateDirectMessageProvider,
      Provider<JoinRoomChannelUseCase> joinChannelProvider,
      Provider<ChannelDbPersistence> channelDbPersistenceProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider,
      Provider<Context> contextProvider,
      Provider<UserData> userDataProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider,
      Provider<Gson> gsonProvider,
      Provider<CallEncrypter> callEncrypterProvider,
      Provider<GetAvailableDGProductUseCase> checkQuotaProductProvider,
      Provider<ReadMessageUseCase> readMessageProvider,
      Provider<ReadDirectMessageUseCase> readDirectMessageProvider,
      Provider<AcceptStrangerDMUseCase> acceptMessageRoomProvider,
      Provider<RoomV2RepositoryImpl> roomDBProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageProvider,
      Provider<GetMentionsMessageUseCase> getMentionsProvider,
      Provider<ReadMentionsMessageUseCase> readMentionProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<SearchRoomMessageUseCase> searchRoomMessageProvider,
      Provider<SearchDirectMessageUseCase> searchDirectMessageProvider,
      Provider<GetRoomChannelUseCase> getChannelProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<CheckRoomJoinStatus> getStatusJoinedRoomUseCaseProvider) {
    // The argument order must match the constructor's parameter list exactly, one for one, because
    // the compiler checks only the types.
    return new ChatRoomPresenter_MembersInjector(joinRoomProvider, startConferenceCallProvider, startSingleCallProvider, getConnectedParticipantsProvider, getOnlineParticipantsProvider, getRoomByUniqueIdProvider, getApiRoomProvider, getDBRoomProvider, dbRoomV2Provider, getRoomParticipantsProvider, getChannelsAPIProvider, getChannelsDBProvider, deleteChannelsDBByRoomProvider, getRoomsDBProvider, channelParticipantApiRepositoryProvider, roomParticipantApiRepositoryProvider, channelParticipantDBRepositoryProvider, roomParticipantDbRepositoryProvider, checkBlockedParticipantsProvider, blockedParticipantsProvider, getUsersBadgeProvider, statusJoinedProvider, findOrFindOrCreateDirectMessageProvider, joinChannelProvider, channelDbPersistenceProvider, roomDbPersistenceProvider, roomParticipantDbPersistenceProvider, contextProvider, userDataProvider, profileDbPersistenceProvider, gsonProvider, callEncrypterProvider, checkQuotaProductProvider, readMessageProvider, readDirectMessageProvider, acceptMessageRoomProvider, roomDBProvider, appDatabaseProvider, deleteMessageProvider, getMentionsProvider, readMentionProvider, compositeDisposableProvider, roomAccessManagerProvider, roomRepositoryProvider, searchRoomMessageProvider, searchDirectMessageProvider, getChannelProvider, messageRepositoryProvider, getStatusJoinedRoomUseCaseProvider);
  }

  /**
   * Calls get() on each provider in field order and passes the value to the matching setter before
   * moving to the next. Each provider's get() therefore runs exactly once per injected presenter.
   * If a get() throws, fields set before it keep their new values and later ones keep what they
   * held, leaving the presenter partly filled. A null instance is not checked: the first
   * provider's get() still runs, and the NullPointerException comes from the first field write.
   * Calling this twice on one presenter overwrites every field with fresh get() results.
   */
  @Override
  public void injectMembers(ChatRoomPresenter instance) {
    injectJoinRoom(instance, joinRoomProvider.get());
    injectStartConferenceCall(instance, startConferenceCallProvider.get());
    injectStartSingleCall(instance, startSingleCallProvider.get());
    injectGetConnectedParticipants(instance, getConnectedParticipantsProvider.get());
    injectGetOnlineParticipants(instance, getOnlineParticipantsProvider.get());
    injectGetRoomByUniqueId(instance, getRoomByUniqueIdProvider.get());
    // These two writes fill the API and DB GetRoom fields from providers told apart only by name,
    // so reordering the arguments passed to create or the constructor changes which object lands
    // in each field.
    injectGetApiRoom(instance, getApiRoomProvider.get());
    injectGetDBRoom(instance, getDBRoomProvider.get());
    // dbRoomV2 is written here and roomDB further down, from a provider of the same type. The two
    // writes are independent, so changing one leaves the other untouched.
    injectDbRoomV2(instance, dbRoomV2Provider.get());
    injectGetRoomParticipants(instance, getRoomParticipantsProvider.get());
    injectGetChannelsAPI(instance, getChannelsAPIProvider.get());
    injectGetChannelsDB(instance, getChannelsDBProvider.get());
    injectDeleteChannelsDBByRoom(instance, deleteChannelsDBByRoomProvider.get());
    injectGetRoomsDB(instance, getRoomsDBProvider.get());
    injectChannelParticipantApiRepository(instance, channelParticipantApiRepositoryProvider.get());
    injectRoomParticipantApiRepository(instance, roomParticipantApiRepositoryProvider.get());
    injectChannelParticipantDBRepository(instance, channelParticipantDBRepositoryProvider.get());
    injectRoomParticipantDbRepository(instance, roomParticipantDbRepositoryProvider.get());
    injectCheckBlockedParticipants(instance, checkBlockedParticipantsProvider.get());
    injectBlockedParticipants(instance, blockedParticipantsProvider.get());
    injectGetUsersBadge(instance, getUsersBadgeProvider.get());
    injectStatusJoined(instance, statusJoinedProvider.get());
    injectFindOrFindOrCreateDirectMessage(instance, findOrFindOrCreateDirectMessageProvider.get());
    injectJoinChannel(instance, joinChannelProvider.get());
    injectChannelDbPersistence(instance, channelDbPersistenceProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
    injectRoomParticipantDbPersistence(instance, roomParticipantDbPersistenceProvider.get());
    // The Context is handed over as-is. The presenter keeps a strong reference to whatever Context
    // the binding supplies for as long as the presenter itself is reachable.
    injectContext(instance, contextProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectProfileDbPersistence(instance, profileDbPersistenceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCallEncrypter(instance, callEncrypterProvider.get());
    injectCheckQuotaProduct(instance, checkQuotaProductProvider.get());
    injectReadMessage(instance, readMessageProvider.get());
    injectReadDirectMessage(instance, readDirectMessageProvider.get());
    injectAcceptMessageRoom(instance, acceptMessageRoomProvider.get());
    injectRoomDB(instance, roomDBProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectDeleteMessage(instance, deleteMessageProvider.get());
    injectGetMentions(instance, getMentionsProvider.get());
    injectReadMention(instance, readMentionProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectRoomAccessManager(instance, roomAccessManagerProvider.get());
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectSearchRoomMessage(instance, searchRoomMessageProvider.get());
    injectSearchDirectMessage(instance, searchDirectMessageProvider.get());
    injectGetChannel(instance, getChannelProvider.get());
    injectMessageRepository(instance, messageRepositoryProvider.get());
    // Last write in the sequence. Once it returns, all 49 presenter fields have been assigned from
    // their providers.
    injectGetStatusJoinedRoomUseCase(instance, getStatusJoinedRoomUseCaseProvider.get());
  }

  /**
   * Each static setter performs a single direct field write, with no null check and no copying. It
   * can be called on its own, for example from a test, to place a chosen object into one presenter
   * field without touching the others.
   */
  public static void injectJoinRoom(ChatRoomPresenter instance, JoinRoom joinRoom) {
    instance.joinRoom = joinRoom;
  }

  public static void injectStartConferenceCall(ChatRoomPresenter instance,
      StartConferenceCallUseCase startConferenceCall) {
    instance.startConferenceCall = startConferenceCall;
  }

  public static void injectStartSingleCall(ChatRoomPresenter instance,
      StartSingleCallUseCase startSingleCall) {
    instance.startSingleCall = startSingleCall;
  }

  public static void injectGetConnectedParticipants(ChatRoomPresenter instance,
      GetConnectedParticipantsCallUseCase getConnectedParticipants) {
    instance.getConnectedParticipants = getConnectedParticipants;
  }

  public static void injectGetOnlineParticipants(ChatRoomPresenter instance,
      GetOnlineParticipantsCallUseCase getOnlineParticipants) {
    instance.getOnlineParticipants = getOnlineParticipants;
  }

  public static void injectGetRoomByUniqueId(ChatRoomPresenter instance,
      GetRoomByUniqueId getRoomByUniqueId) {
    instance.getRoomByUniqueId = getRoomByUniqueId;
  }

  /**
   * The Named qualifier on this setter records which named binding fills getApiRoom. It does not
   * change the method itself, which assigns whatever GetRoom it is given, so passing the DB-named
   * object directly would compile and run.
   */
  @Named(value = "APIGetRoom")
  public static void injectGetApiRoom(ChatRoomPresenter instance, GetRoom getApiRoom) {
    instance.getApiRoom = getApiRoom;
  }

  /**
   * Counterpart of the API setter above. The two names are the only thing separating two fields of
   * the same GetRoom type.
   */
  @Named(value = "DBGetRoom")
  public static void injectGetDBRoom(ChatRoomPresenter instance, GetRoom getDBRoom) {
    instance.getDBRoom = getDBRoom;
  }

  /**
   * Unqualified, like injectRoomDB further down, which takes the same type. Neither setter carries
   * a name, so under Dagger both fields draw on the one unqualified RoomV2RepositoryImpl binding.
   */
  public static void injectDbRoomV2(ChatRoomPresenter instance, RoomV2RepositoryImpl dbRoomV2) {
    instance.dbRoomV2 = dbRoomV2;
  }

  /**
   * Carries a name even though no other GetRoomParticipantsUseCase setter exists here. The graph
   * must therefore offer a binding under exactly this name for the presenter to be injected.
   */
  @Named(value = "APIGetRoomParticipants")
  public static void injectGetRoomParticipants(ChatRoomPresenter instance,
      GetRoomParticipantsUseCase getRoomParticipants) {
    instance.getRoomParticipants = getRoomParticipants;
  }

  /**
   * API-named channel list use case. It is paired with the DB-named setter below, and both take
   * GetRoomChannelsUseCase.
   */
  @Named(value = "APIGetChannels")
  public static void injectGetChannelsAPI(ChatRoomPresenter instance,
      GetRoomChannelsUseCase getChannelsAPI) {
    instance.getChannelsAPI = getChannelsAPI;
  }

  @Named(value = "DBGetChannels")
  public static void injectGetChannelsDB(ChatRoomPresenter instance,
      GetRoomChannelsUseCase getChannelsDB) {
    instance.getChannelsDB = getChannelsDB;
  }

  /**
   * DB-named. It is the only delete use case for channels set on the presenter by this injector.
   */
  @Named(value = "DBDeleteChannels")
  public static void injectDeleteChannelsDBByRoom(ChatRoomPresenter instance,
      DeleteRoomChannelsUseCase deleteChannelsDBByRoom) {
    instance.deleteChannelsDBByRoom = deleteChannelsDBByRoom;
  }

  /**
   * Named DBGetMyRooms, with no API-named counterpart set here.
   */
  @Named(value = "DBGetMyRooms")
  public static void injectGetRoomsDB(ChatRoomPresenter instance, GetMyRooms getRoomsDB) {
    instance.getRoomsDB = getRoomsDB;
  }

  /**
   * The four participant repository setters alternate API and DB names across two types. Passing a
   * channel repository to a room setter fails to compile, but passing an API one to the DB setter
   * of the same type does not, so matching each setter to its named provider matters.
   */
  @Named(value = "APIChannelParticipantRepository")
  public static void injectChannelParticipantApiRepository(ChatRoomPresenter instance,
      ChannelParticipantRepository channelParticipantApiRepository) {
    instance.channelParticipantApiRepository = channelParticipantApiRepository;
  }

  @Named(value = "APIRoomParticipantRepository")
  public static void injectRoomParticipantApiRepository(ChatRoomPresenter instance,
      RoomParticipantRepository roomParticipantApiRepository) {
    instance.roomParticipantApiRepository = roomParticipantApiRepository;
  }

  @Named(value = "DBChannelParticipantRepository")
  public static void injectChannelParticipantDBRepository(ChatRoomPresenter instance,
      ChannelParticipantRepository channelParticipantDBRepository) {
    instance.channelParticipantDBRepository = channelParticipantDBRepository;
  }

  @Named(value = "DBRoomParticipantRepository")
  public static void injectRoomParticipantDbRepository(ChatRoomPresenter instance,
      RoomParticipantRepository roomParticipantDbRepository) {
    instance.roomParticipantDbRepository = roomParticipantDbRepository;
  }

  /**
   * These two setters take different types under two API names. Because the types differ, swapping
   * them would not compile.
   */
  @Named(value = "APICheckBlockRoomParticipants")
  public static void injectCheckBlockedParticipants(ChatRoomPresenter instance,
      CheckBlockedParticipants checkBlockedParticipants) {
    instance.checkBlockedParticipants = checkBlockedParticipants;
  }

  @Named(value = "APIBlockRoomParticipants")
  public static void injectBlockedParticipants(ChatRoomPresenter instance,
      BlockedParticipants blockedParticipants) {
    instance.blockedParticipants = blockedParticipants;
  }

  public static void injectGetUsersBadge(ChatRoomPresenter instance,
      GetUsersBadgeUseCase getUsersBadge) {
    instance.getUsersBadge = getUsersBadge;
  }

  public static void injectStatusJoined(ChatRoomPresenter instance,
      StatusJoinedRoomById statusJoined) {
    instance.statusJoined = statusJoined;
  }

  /**
   * The setter, provider field and presenter field all share this stem, which differs from the
   * type's name. Renaming it means changing every place it appears, including the constructor and
   * create parameters.
   */
  public static void injectFindOrFindOrCreateDirectMessage(ChatRoomPresenter instance,
      GetOrCreateDMUseCase findOrFindOrCreateDirectMessage) {
    instance.findOrFindOrCreateDirectMessage = findOrFindOrCreateDirectMessage;
  }

  /**
   * Separate from injectJoinRoom at the top. Their types differ (JoinRoomChannelUseCase versus
   * JoinRoom), so the compiler prevents confusing them.
   */
  public static void injectJoinChannel(ChatRoomPresenter instance, JoinRoomChannelUseCase joinChannel) {
    instance.joinChannel = joinChannel;
  }

  public static void injectChannelDbPersistence(ChatRoomPresenter instance,
      ChannelDbPersistence channelDbPersistence) {
    instance.channelDbPersistence = channelDbPersistence;
  }

  public static void injectRoomDbPersistence(ChatRoomPresenter instance,
      RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  public static void injectRoomParticipantDbPersistence(ChatRoomPresenter instance,
      RoomParticipantDbPersistence roomParticipantDbPersistence) {
    instance.roomParticipantDbPersistence = roomParticipantDbPersistence;
  }

  public static void injectContext(ChatRoomPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectUserData(ChatRoomPresenter instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectProfileDbPersistence(ChatRoomPresenter instance,
      ProfileDbPersistence profileDbPersistence) {
    instance.profileDbPersistence = profileDbPersistence;
  }

  /**
   * SharedGson names which Gson binding the presenter receives. Any other Gson binding, unnamed or
   * differently named, is not used for this field.
   */
  @Named(value = "SharedGson")
  public static void injectGson(ChatRoomPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Unqualified, so the presenter gets whichever CallEncrypter the graph binds without a name.
   */
  public static void injectCallEncrypter(ChatRoomPresenter instance, CallEncrypter callEncrypter) {
    instance.callEncrypter = callEncrypter;
  }

  public static void injectCheckQuotaProduct(ChatRoomPresenter instance,
      GetAvailableDGProductUseCase checkQuotaProduct) {
    instance.checkQuotaProduct = checkQuotaProduct;
  }

  public static void injectReadMessage(ChatRoomPresenter instance, ReadMessageUseCase readMessage) {
    instance.readMessage = readMessage;
  }

  public static void injectReadDirectMessage(ChatRoomPresenter instance,
      ReadDirectMessageUseCase readDirectMessage) {
    instance.readDirectMessage = readDirectMessage;
  }

  public static void injectAcceptMessageRoom(ChatRoomPresenter instance,
      AcceptStrangerDMUseCase acceptMessageRoom) {
    instance.acceptMessageRoom = acceptMessageRoom;
  }

  /**
   * Same type as injectDbRoomV2 and also unqualified. It fills the separate roomDB field.
   */
  public static void injectRoomDB(ChatRoomPresenter instance, RoomV2RepositoryImpl roomDB) {
    instance.roomDB = roomDB;
  }

  public static void injectAppDatabase(ChatRoomPresenter instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectDeleteMessage(ChatRoomPresenter instance,
      DeleteMessageUseCase deleteMessage) {
    instance.deleteMessage = deleteMessage;
  }

  public static void injectGetMentions(ChatRoomPresenter instance,
      GetMentionsMessageUseCase getMentions) {
    instance.getMentions = getMentions;
  }

  public static void injectReadMention(ChatRoomPresenter instance,
      ReadMentionsMessageUseCase readMention) {
    instance.readMention = readMention;
  }

  /**
   * Writes the container straight over any previous one without disposing it. Anything still held
   * by the old container stays subscribed unless it is disposed elsewhere.
   */
  public static void injectCompositeDisposable(ChatRoomPresenter instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectRoomAccessManager(ChatRoomPresenter instance,
      RoomChatAccessManagerImpl roomAccessManager) {
    instance.roomAccessManager = roomAccessManager;
  }

  /**
   * API-named RoomRepository. It is the only RoomRepository set here, alongside the two
   * RoomV2RepositoryImpl fields that carry no name.
   */
  @Named(value = "APIRoomRepository")
  public static void injectRoomRepository(ChatRoomPresenter instance, RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  /**
   * API-named, while the direct message search setter below carries no name, so only this search
   * field depends on a named binding.
   */
  @Named(value = "APISearchRoomMessages")
  public static void injectSearchRoomMessage(ChatRoomPresenter instance,
      SearchRoomMessageUseCase searchRoomMessage) {
    instance.searchRoomMessage = searchRoomMessage;
  }

  public static void injectSearchDirectMessage(ChatRoomPresenter instance,
      SearchDirectMessageUseCase searchDirectMessage) {
    instance.searchDirectMessage = searchDirectMessage;
  }

  /**
   * API-named single channel use case. Its type differs from the channel list use cases set
   * earlier.
   */
  @Named(value = "APIGetChannel")
  public static void injectGetChannel(ChatRoomPresenter instance, GetRoomChannelUseCase getChannel) {
    instance.getChannel = getChannel;
  }

  public static void injectMessageRepository(ChatRoomPresenter instance,
      MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }

  /**
   * Last setter. It is separate from statusJoined, which has the different type
   * StatusJoinedRoomById, so the two are filled independently and one cannot replace the other.
   */
  public static void injectGetStatusJoinedRoomUseCase(ChatRoomPresenter instance,
      CheckRoomJoinStatus getStatusJoinedRoomUseCase) {
    instance.getStatusJoinedRoomUseCase = getStatusJoinedRoomUseCase;
  }
}
