/*
 * Fills fourteen dependency fields of an existing RoomDetailPresenter. These cover room lookup and
 * membership actions, participant loading, local room persistence, user data, an Android Context
 * and a CompositeDisposable. The injector keeps one javax.inject Provider per field. injectMembers
 * takes one value from each provider in turn and hands it to a public static setter that assigns
 * the presenter field directly. Because the setters are public and static, a single field can be
 * set without touching the rest. Constructing the injector builds nothing; providers are consulted
 * only when injectMembers runs.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.report.room.ReportRoomUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase;
import com.peldavik.chat.usecase.CheckRoomJoinStatus;
import com.peldavik.chat.usecase.GetRoom;
import com.peldavik.chat.usecase.GetRoomByUniqueId;
import com.peldavik.chat.usecase.JoinRoom;
import com.peldavik.chat.usecase.LeaveRoom;
import com.peldavik.chat.usecase.MuteRoom;
import com.peldavik.chat.usecase.UnmuteRoom;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class RoomDetailPresenter_MembersInjector implements MembersInjector<RoomDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider;

  private final Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider;

  /**
   * GetRoom and GetRoomByUniqueId are separate types with separate providers. GetRoom is the one
   * whose setter carries the APIGetRoom qualifier.
   */
  private final Provider<GetRoom> getRoomProvider;

  private final Provider<ReportRoomUseCase> reportRoomProvider;

  private final Provider<JoinRoom> joinRoomProvider;

  private final Provider<CheckRoomJoinStatus> checkRoomJoinStatusProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider;

  private final Provider<LeaveRoom> leaveRoomProvider;

  private final Provider<MuteRoom> muteRoomProvider;

  private final Provider<UnmuteRoom> unmuteRoomProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The providers are stored in the order of the parameter list, and create forwards its arguments
   * in that same order. When a field is added or removed, both signatures and the forwarding call
   * must change together.
   */
  public RoomDetailPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider,
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider,
      Provider<GetRoom> getRoomProvider,
      Provider<ReportRoomUseCase> reportRoomProvider,
      Provider<JoinRoom> joinRoomProvider,
      Provider<CheckRoomJoinStatus> checkRoomJoinStatusProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider,
      Provider<LeaveRoom> leaveRoomProvider,
      Provider<MuteRoom> muteRoomProvider,
      Provider<UnmuteRoom> unmuteRoomProvider,
      Provider<UserData> userDataProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contextProvider = contextProvider;
    this.getRoomByUniqueIdProvider = getRoomByUniqueIdProvider;
    this.getRoomParticipantsProvider = getRoomParticipantsProvider;
    this.getRoomProvider = getRoomProvider;
    this.reportRoomProvider = reportRoomProvider;
    this.joinRoomProvider = joinRoomProvider;
    this.checkRoomJoinStatusProvider = checkRoomJoinStatusProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.roomParticipantDbPersistenceProvider = roomParticipantDbPersistenceProvider;
    this.leaveRoomProvider = leaveRoomProvider;
    this.muteRoomProvider = muteRoomProvider;
    this.unmuteRoomProvider = unmuteRoomProvider;
    this.userDataProvider = userDataProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public void injectMembers(RoomDetailPresenter instance) {
    // The calls run top to bottom with one get() per provider. A provider that throws stops the
    // sequence: the fields before it are already set and those after it are left as they were.
    // Calling injectMembers a second time asks all fourteen providers again and overwrites every
    // field.
    injectContext(instance, contextProvider.get());
    injectGetRoomByUniqueId(instance, getRoomByUniqueIdProvider.get());
    injectGetRoomParticipants(instance, getRoomParticipantsProvider.get());
    injectGetRoom(instance, getRoomProvider.get());
    injectReportRoom(instance, reportRoomProvider.get());
    injectJoinRoom(instance, joinRoomProvider.get());
    injectCheckRoomJoinStatus(instance, checkRoomJoinStatusProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
    injectRoomParticipantDbPersistence(instance, roomParticipantDbPersistenceProvider.get());
    injectLeaveRoom(instance, leaveRoomProvider.get());
    injectMuteRoom(instance, muteRoomProvider.get());
    injectUnmuteRoom(instance, unmuteRoomProvider.get());
    injectUserData(instance, userDataProvider.get());
    // The CompositeDisposable comes from its provider like any other dependency. Whether two
    // presenters receive the same instance is decided by that provider, not by this class.
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * This is a static factory with the same parameters as the constructor. It returns a new
   * injector each time and performs no checks of its own.
   */
  public static MembersInjector<RoomDetailPresenter> create(
      Provider<Context> contextProvider,
      Provider<GetRoomByUniqueId> getRoomByUniqueIdProvider,
      Provider<GetRoomParticipantsUseCase> getRoomParticipantsProvider,
      Provider<GetRoom> getRoomProvider,
      Provider<ReportRoomUseCase> reportRoomProvider,
      Provider<JoinRoom> joinRoomProvider,
      Provider<CheckRoomJoinStatus> checkRoomJoinStatusProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<RoomParticipantDbPersistence> roomParticipantDbPersistenceProvider,
      Provider<LeaveRoom> leaveRoomProvider,
      Provider<MuteRoom> muteRoomProvider,
      Provider<UnmuteRoom> unmuteRoomProvider,
      Provider<UserData> userDataProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RoomDetailPresenter_MembersInjector(contextProvider, getRoomByUniqueIdProvider, getRoomParticipantsProvider, getRoomProvider, reportRoomProvider, joinRoomProvider, checkRoomJoinStatusProvider, roomDbPersistenceProvider, roomParticipantDbPersistenceProvider, leaveRoomProvider, muteRoomProvider, unmuteRoomProvider, userDataProvider, compositeDisposableProvider);
  }

  /**
   * The setter writes the presenter field from outside its class, so that field must not be
   * private. No null check is made.
   */
  public static void injectCheckRoomJoinStatus(RoomDetailPresenter instance,
      CheckRoomJoinStatus checkRoomJoinStatus) {
    instance.checkRoomJoinStatus = checkRoomJoinStatus;
  }

  public static void injectCompositeDisposable(RoomDetailPresenter instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  /**
   * The Context is stored exactly as the provider supplied it, and a null value is assigned
   * without complaint.
   */
  public static void injectContext(RoomDetailPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * The qualifier matches the one on the presenter's field and marks which GetRoom binding is
   * used. The setter itself never reads it.
   */
  @Named("APIGetRoom")
  public static void injectGetRoom(RoomDetailPresenter instance, GetRoom getRoom) {
    instance.getRoom = getRoom;
  }

  public static void injectGetRoomByUniqueId(RoomDetailPresenter instance,
      GetRoomByUniqueId getRoomByUniqueId) {
    instance.getRoomByUniqueId = getRoomByUniqueId;
  }

  /**
   * Like APIGetRoom, this qualifier only labels the binding. The assignment is the same as for
   * unqualified fields.
   */
  @Named("APIGetRoomParticipants")
  public static void injectGetRoomParticipants(RoomDetailPresenter instance,
      GetRoomParticipantsUseCase getRoomParticipants) {
    instance.getRoomParticipants = getRoomParticipants;
  }

  public static void injectJoinRoom(RoomDetailPresenter instance, JoinRoom joinRoom) {
    instance.joinRoom = joinRoom;
  }

  public static void injectLeaveRoom(RoomDetailPresenter instance, LeaveRoom leaveRoom) {
    instance.leaveRoom = leaveRoom;
  }

  public static void injectMuteRoom(RoomDetailPresenter instance, MuteRoom muteRoom) {
    instance.muteRoom = muteRoom;
  }

  public static void injectReportRoom(RoomDetailPresenter instance, ReportRoomUseCase reportRoom) {
    instance.reportRoom = reportRoom;
  }

  /**
   * The room and room-participant persistence objects come from separate providers into separate
   * fields, so setting one leaves the other unchanged.
   */
  public static void injectRoomDbPersistence(RoomDetailPresenter instance,
      RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  public static void injectRoomParticipantDbPersistence(RoomDetailPresenter instance,
      RoomParticipantDbPersistence roomParticipantDbPersistence) {
    instance.roomParticipantDbPersistence = roomParticipantDbPersistence;
  }

  public static void injectUnmuteRoom(RoomDetailPresenter instance, UnmuteRoom unmuteRoom) {
    instance.unmuteRoom = unmuteRoom;
  }

  /**
   * The UserData instance is taken from its provider as given. Whether it is shared with other
   * presenters is decided by that provider.
   */
  public static void injectUserData(RoomDetailPresenter instance, UserData userData) {
    instance.userData = userData;
  }
}
