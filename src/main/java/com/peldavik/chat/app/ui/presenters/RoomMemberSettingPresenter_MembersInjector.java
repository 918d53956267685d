/*
 * Fills the dependency fields of an already-constructed RoomMemberSettingPresenter under Dagger's
 * MembersInjector contract. The constructor, or the create factory that only forwards to it,
 * stores nineteen javax.inject Providers. Each injectMembers call takes one value from every
 * provider and passes it to a matching public static injectX method, which writes it straight into
 * a presenter field. The static methods can also be called on their own to set a single field.
 * Nothing here calls back into the presenter, so its fields are complete only after injectMembers
 * returns.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl;
import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.AddRoomParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.BannedRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsBannedUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsJoinRequestUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsSuspendedUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.KickRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.RejectRoomParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.SuspendedRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.UnBannedRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.UnSuspendedRoomParticipantUseCase;
import com.peldavik.chat.usecase.GetRoom;
import com.peldavik.chat.usecase.UpdateRoom;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds providers rather than values, so every injectMembers call asks them again. Whether a call
 * returns a new object or a shared one depends on how each binding is scoped, not on this class.
 */
public final class RoomMemberSettingPresenter_MembersInjector implements MembersInjector<RoomMemberSettingPresenter> {
  /**
   * Fields, constructor parameters, create parameters, assignments, injectMembers calls and
   * injectX methods follow one order. A new dependency needs an entry in all six places, or
   * create's positional forwarding and the injection list fall out of step.
   */
  private final Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider;

  private final Provider<SuspendedRoomParticipantUseCase> suspendedParticipantProvider;

  private final Provider<UnSuspendedRoomParticipantUseCase> unSuspendedParticipantProvider;

  private final Provider<KickRoomParticipantUseCase> kickParticipantProvider;

  private final Provider<BannedRoomParticipantUseCase> banParticipantProvider;

  private final Provider<UnBannedRoomParticipantUseCase> unbanParticipantProvider;

  private final Provider<AddRoomParticipantsUseCase> acceptParticipantProvider;

  private final Provider<UpdateRoom> updateRoomProvider;

  /**
   * This is the only provider whose binding is named with a DB prefix rather than an API prefix;
   * see injectRoomDbRepository.
   */
  private final Provider<RoomRepository> roomDbRepositoryProvider;

  private final Provider<GetRoom> getRoomProvider;

  private final Provider<RejectRoomParticipantsUseCase> rejectParticipantProvider;

  private final Provider<GetRoomParticipantsJoinRequestUseCase> getParticipantsRequestJoinProvider;

  private final Provider<GetRoomParticipantsBannedUseCase> getParticipantsBannedProvider;

  private final Provider<GetRoomParticipantsSuspendedUseCase> getParticipantsSuspendedProvider;

  /**
   * Besides use cases, the presenter also gets direct database access through
   * RoomParticipantDbPersistence and, below, RoomRepository.
   */
  private final Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<Context> contextProvider;

  /**
   * The presenter receives whatever CompositeDisposable this provider returns. Whether that
   * container is shared with other objects depends on the binding's scope.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider;

  public RoomMemberSettingPresenter_MembersInjector(
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider,
      Provider<SuspendedRoomParticipantUseCase> suspendedParticipantProvider,
      Provider<UnSuspendedRoomParticipantUseCase> unSuspendedParticipantProvider,
      Provider<KickRoomParticipantUseCase> kickParticipantProvider,
      Provider<BannedRoomParticipantUseCase> banParticipantProvider,
      Provider<UnBannedRoomParticipantUseCase> unbanParticipantProvider,
      Provider<AddRoomParticipantsUseCase> acceptParticipantProvider,
      Provider<UpdateRoom> updateRoomProvider, Provider<RoomRepository> roomDbRepositoryProvider,
      Provider<GetRoom> getRoomProvider,
      Provider<RejectRoomParticipantsUseCase> rejectParticipantProvider,
      Provider<GetRoomParticipantsJoinRequestUseCase> getParticipantsRequestJoinProvider,
      Provider<GetRoomParticipantsBannedUseCase> getParticipantsBannedProvider,
      Provider<GetRoomParticipantsSuspendedUseCase> getParticipantsSuspendedProvider,
      Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider,
      Provider<UserData> userDataProvider, Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider) {
    // Providers are stored without null checks. A null provider fails only later, with a
    // NullPointerException when injectMembers calls get on it.
    this.getRoomParticipantsProvider = getRoomParticipantsProvider;
    this.suspendedParticipantProvider = suspendedParticipantProvider;
    this.unSuspendedParticipantProvider = unSuspendedParticipantProvider;
    this.kickParticipantProvider = kickParticipantProvider;
    this.banParticipantProvider = banParticipantProvider;
    this.unbanParticipantProvider = unbanParticipantProvider;
    this.acceptParticipantProvider = acceptParticipantProvider;
    this.updateRoomProvider = updateRoomProvider;
    this.roomDbRepositoryProvider = roomDbRepositoryProvider;
    this.getRoomProvider = getRoomProvider;
    this.rejectParticipantProvider = rejectParticipantProvider;
    this.getParticipantsRequestJoinProvider = getParticipantsRequestJoinProvider;
    this.getParticipantsBannedProvider = getParticipantsBannedProvider;
    this.getParticipantsSuspendedProvider = getParticipantsSuspendedProvider;
    this.roomParticipantDbPersistenceProvider = roomParticipantDbPersistenceProvider;
    this.userDataProvider = userDataProvider;
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.roomAccessManagerProvider = roomAccessManagerProvider;
  }

  @Override
  public void injectMembers(RoomMemberSettingPresenter instance) {
    // Every provider's get is called once per injectMembers call, in this fixed order. If one
    // throws, the fields before it in the list stay set and the ones after it stay untouched,
    // leaving the presenter partly injected.
    injectGetRoomParticipants(instance, getRoomParticipantsProvider.get());
    injectSuspendedParticipant(instance, suspendedParticipantProvider.get());
    injectUnSuspendedParticipant(instance, unSuspendedParticipantProvider.get());
    injectKickParticipant(instance, kickParticipantProvider.get());
    injectBanParticipant(instance, banParticipantProvider.get());
    injectUnbanParticipant(instance, unbanParticipantProvider.get());
    injectAcceptParticipant(instance, acceptParticipantProvider.get());
    injectUpdateRoom(instance, updateRoomProvider.get());
    injectRoomDbRepository(instance, roomDbRepositoryProvider.get());
    injectGetRoom(instance, getRoomProvider.get());
    injectRejectParticipant(instance, rejectParticipantProvider.get());
    injectGetParticipantsRequestJoin(instance, getParticipantsRequestJoinProvider.get());
    injectGetParticipantsBanned(instance, getParticipantsBannedProvider.get());
    injectGetParticipantsSuspended(instance, getParticipantsSuspendedProvider.get());
    // From here on the values are app-wide helpers (persistence, user data, context, disposables,
    // access manager) rather than room actions.
    injectRoomParticipantDbPersistence(instance, roomParticipantDbPersistenceProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectContext(instance, contextProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectRoomAccessManager(instance, roomAccessManagerProvider.get());
  }

  public static MembersInjector<RoomMemberSettingPresenter> create(
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider,
      Provider<SuspendedRoomParticipantUseCase> suspendedParticipantProvider,
      Provider<UnSuspendedRoomParticipantUseCase> unSuspendedParticipantProvider,
      Provider<KickRoomParticipantUseCase> kickParticipantProvider,
      Provider<BannedRoomParticipantUseCase> banParticipantProvider,
      Provider<UnBannedRoomParticipantUseCase> unbanParticipantProvider,
      Provider<AddRoomParticipantsUseCase> acceptParticipantProvider,
      Provider<UpdateRoom> updateRoomProvider, Provider<RoomRepository> roomDbRepositoryProvider,
      Provider<GetRoom> getRoomProvider,
      Provider<RejectRoomParticipantsUseCase> rejectParticipantProvider,
      Provider<GetRoomParticipantsJoinRequestUseCase> getParticipantsRequestJoinProvider,
      Provider<GetRoomParticipantsBannedUseCase> getParticipantsBannedProvider,
      Provider<GetRoomParticipantsSuspendedUseCase> getParticipantsSuspendedProvider,
      Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider,
      Provider<UserData> userDataProvider, Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider) {
    // Only forwards its arguments in the same positional order as the constructor. It adds no
    // caching, so each call builds a separate injector over the same providers.
    return new RoomMemberSettingPresenter_MembersInjector(getRoomParticipantsProvider, suspendedParticipantProvider, unSuspendedParticipantProvider, kickParticipantProvider, banParticipantProvider, unbanParticipantProvider, acceptParticipantProvider, updateRoomProvider, roomDbRepositoryProvider, getRoomProvider, rejectParticipantProvider, getParticipantsRequestJoinProvider, getParticipantsBannedProvider, getParticipantsSuspendedProvider, roomParticipantDbPersistenceProvider, userDataProvider, contextProvider, compositeDisposableProvider, roomAccessManagerProvider);
  }

  @Named("APIGetRoomParticipants")
  public static void injectGetRoomParticipants(RoomMemberSettingPresenter instance,
      GetRoomParticipantsUseCase getRoomParticipants) {
    // Assigning the field directly requires it to be visible within this package. Making it
    // private would stop this line compiling.
    instance.getRoomParticipants = getRoomParticipants;
  }

  @Named("APISuspendRoomParticipants")
  public static void injectSuspendedParticipant(RoomMemberSettingPresenter instance,
      SuspendedRoomParticipantUseCase suspendedParticipant) {
    instance.suspendedParticipant = suspendedParticipant;
  }

  @Named("APIUnSuspendRoomParticipants")
  public static void injectUnSuspendedParticipant(RoomMemberSettingPresenter instance,
      UnSuspendedRoomParticipantUseCase unSuspendedParticipant) {
    instance.unSuspendedParticipant = unSuspendedParticipant;
  }

  /**
   * Kick, ban and unban below follow the same pattern: one use case per action, each with its own
   * API-prefixed qualifier.
   */
  @Named("APIKickRoomParticipants")
  public static void injectKickParticipant(RoomMemberSettingPresenter instance,
      KickRoomParticipantUseCase kickParticipant) {
    instance.kickParticipant = kickParticipant;
  }

  @Named("APIBanRoomParticipants")
  public static void injectBanParticipant(RoomMemberSettingPresenter instance,
      BannedRoomParticipantUseCase banParticipant) {
    instance.banParticipant = banParticipant;
  }

  @Named("APIUnbanRoomParticipants")
  public static void injectUnbanParticipant(RoomMemberSettingPresenter instance,
      UnBannedRoomParticipantUseCase unbanParticipant) {
    instance.unbanParticipant = unbanParticipant;
  }

  /**
   * The presenter field acceptParticipant receives an AddRoomParticipantsUseCase qualified
   * APIAddRoomParticipants.
   */
  @Named("APIAddRoomParticipants")
  public static void injectAcceptParticipant(RoomMemberSettingPresenter instance,
      AddRoomParticipantsUseCase acceptParticipant) {
    instance.acceptParticipant = acceptParticipant;
  }

  @Named("APIUpdateRoom")
  public static void injectUpdateRoom(RoomMemberSettingPresenter instance, UpdateRoom updateRoom) {
    instance.updateRoom = updateRoom;
  }

  /**
   * Unlike the API-prefixed qualifiers around it, this slot takes the RoomRepository bound under
   * DBRoomRepository.
   */
  @Named("DBRoomRepository")
  public static void injectRoomDbRepository(RoomMemberSettingPresenter instance,
      RoomRepository roomDbRepository) {
    instance.roomDbRepository = roomDbRepository;
  }

  @Named("APIGetRoom")
  public static void injectGetRoom(RoomMemberSettingPresenter instance, GetRoom getRoom) {
    instance.getRoom = getRoom;
  }

  /**
   * No method from here to the end carries a qualifier, so each of these nine fields takes the
   * unqualified binding of its type.
   */
  public static void injectRejectParticipant(RoomMemberSettingPresenter instance,
      RejectRoomParticipantsUseCase rejectParticipant) {
    instance.rejectParticipant = rejectParticipant;
  }

  public static void injectGetParticipantsRequestJoin(RoomMemberSettingPresenter instance,
      GetRoomParticipantsJoinRequestUseCase getParticipantsRequestJoin) {
    instance.getParticipantsRequestJoin = getParticipantsRequestJoin;
  }

  public static void injectGetParticipantsBanned(RoomMemberSettingPresenter instance,
      GetRoomParticipantsBannedUseCase getParticipantsBanned) {
    instance.getParticipantsBanned = getParticipantsBanned;
  }

  public static void injectGetParticipantsSuspended(RoomMemberSettingPresenter instance,
      GetRoomParticipantsSuspendedUseCase getParticipantsSuspended) {
    instance.getParticipantsSuspended = getParticipantsSuspended;
  }

  public static void injectRoomParticipantDbPersistence(RoomMemberSettingPresenter instance,
      RoomParticipantDbPersistence roomParticipantDbPersistence) {
    // Stored alongside roomDbRepository, so the presenter holds two separate persistence objects,
    // one for participants and one for rooms.
    instance.roomParticipantDbPersistence = roomParticipantDbPersistence;
  }

  public static void injectUserData(RoomMemberSettingPresenter instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectContext(RoomMemberSettingPresenter instance, Context context) {
    // Any Context binding is accepted. Nothing here checks whether it is an application or an
    // activity context.
    instance.context = context;
  }

  public static void injectCompositeDisposable(RoomMemberSettingPresenter instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectRoomAccessManager(RoomMemberSettingPresenter instance,
      RoomChatAccessManagerImpl roomAccessManager) {
    // This is the last assignment in injectMembers. Once it returns, all nineteen presenter fields
    // hold provider results, which may be null because nothing here checks them.
    instance.roomAccessManager = roomAccessManager;
  }
}
