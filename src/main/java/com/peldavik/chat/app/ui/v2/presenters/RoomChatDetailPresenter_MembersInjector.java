/*
 * Fills the dependency fields of a RoomChatDetailPresenter through Dagger's MembersInjector
 * contract. The constructor or create captures ten providers. Each injectMembers call then pulls
 * one object from every provider and hands it to a static setter, which writes the matching
 * presenter field. The static setters can also be called on their own, one field at a time. The
 * presenter's fields keep their prior values until injectMembers runs, so it must run before the
 * presenter uses them.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl;
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl;
import com.peldavik.chat.domain.usecase.report.room.ReportRoomUseCase;
import com.peldavik.chat.usecase.GetRoom;
import com.peldavik.chat.usecase.LeaveRoom;
import com.peldavik.chat.usecase.StatusNotificationRoom;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class RoomChatDetailPresenter_MembersInjector implements MembersInjector<RoomChatDetailPresenter> {
  /**
   * Providers are stored, not resolved, at construction; get() waits until injectMembers, so one
   * injector can fill many presenters and each call asks every provider again.
   */
  private final Provider<UserData> userDataProvider;

  /**
   * getRoomApiProvider and getRoomDbProvider share the type Provider<GetRoom>, so only argument
   * position tells them apart. Swapping them in the constructor or create still compiles and puts
   * the DB lookup where the API one is expected.
   */
  private final Provider<GetRoom> getRoomApiProvider;

  private final Provider<GetRoom> getRoomDbProvider;

  private final Provider<LeaveRoom> leaveRoomProvider;

  private final Provider<StatusNotificationRoom> statusNotificationRoomProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<ReportRoomUseCase> reportRoomProvider;

  private final Provider<RoomV2RepositoryImpl> roomDbProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider;

  /**
   * Stores the ten providers as given, with no null checks; a null provider only fails later, with
   * a NullPointerException at its get() inside injectMembers.
   */
  public RoomChatDetailPresenter_MembersInjector(Provider<UserData> userDataProvider,
      Provider<GetRoom> getRoomApiProvider, Provider<GetRoom> getRoomDbProvider,
      Provider<LeaveRoom> leaveRoomProvider,
      Provider<StatusNotificationRoom> statusNotificationRoomProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<ReportRoomUseCase> reportRoomProvider, Provider<RoomV2RepositoryImpl> roomDbProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider) {
    this.userDataProvider = userDataProvider;
    this.getRoomApiProvider = getRoomApiProvider;
    this.getRoomDbProvider = getRoomDbProvider;
    this.leaveRoomProvider = leaveRoomProvider;
    this.statusNotificationRoomProvider = statusNotificationRoomProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.reportRoomProvider = reportRoomProvider;
    this.roomDbProvider = roomDbProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.roomAccessManagerProvider = roomAccessManagerProvider;
  }

  @Override
  public void injectMembers(RoomChatDetailPresenter instance) {
    injectUserData(instance, userDataProvider.get());
    injectGetRoomApi(instance, getRoomApiProvider.get());
    injectGetRoomDb(instance, getRoomDbProvider.get());
    injectLeaveRoom(instance, leaveRoomProvider.get());
    injectStatusNotificationRoom(instance, statusNotificationRoomProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
    injectReportRoom(instance, reportRoomProvider.get());
    injectRoomDb(instance, roomDbProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectRoomAccessManager(instance, roomAccessManagerProvider.get());
  }

  /**
   * Builds the same injector as the constructor; the argument order must match it field for field.
   */
  public static MembersInjector<RoomChatDetailPresenter> create(
      Provider<UserData> userDataProvider, Provider<GetRoom> getRoomApiProvider,
      Provider<GetRoom> getRoomDbProvider, Provider<LeaveRoom> leaveRoomProvider,
      Provider<StatusNotificationRoom> statusNotificationRoomProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<ReportRoomUseCase> reportRoomProvider, Provider<RoomV2RepositoryImpl> roomDbProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<RoomChatAccessManagerImpl> roomAccessManagerProvider) {
    return new RoomChatDetailPresenter_MembersInjector(userDataProvider, getRoomApiProvider, getRoomDbProvider, leaveRoomProvider, statusNotificationRoomProvider, roomDbPersistenceProvider, reportRoomProvider, roomDbProvider, compositeDisposableProvider, roomAccessManagerProvider);
  }

  /**
   * Each setter writes the presenter field directly, so that field must stay visible from this
   * package. No setter checks for null, so a provider that returns null leaves the field null.
   */
  public static void injectUserData(RoomChatDetailPresenter instance, UserData userData) {
    instance.userData = userData;
  }

  /**
   * The "APIGetRoom" and "DBGetRoom" qualifiers record which GetRoom binding each field takes. The
   * setters themselves accept any GetRoom, so direct callers must pass the right one.
   */
  @Named("APIGetRoom")
  public static void injectGetRoomApi(RoomChatDetailPresenter instance, GetRoom getRoomApi) {
    instance.getRoomApi = getRoomApi;
  }

  @Named("DBGetRoom")
  public static void injectGetRoomDb(RoomChatDetailPresenter instance, GetRoom getRoomDb) {
    instance.getRoomDb = getRoomDb;
  }

  public static void injectLeaveRoom(RoomChatDetailPresenter instance, LeaveRoom leaveRoom) {
    instance.leaveRoom = leaveRoom;
  }

  public static void injectStatusNotificationRoom(RoomChatDetailPresenter instance, StatusNotificationRoom statusNotificationRoom) {
    instance.statusNotificationRoom = statusNotificationRoom;
  }

  public static void injectRoomDbPersistence(RoomChatDetailPresenter instance, RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  public static void injectReportRoom(RoomChatDetailPresenter instance, ReportRoomUseCase reportRoom) {
    instance.reportRoom = reportRoom;
  }

  public static void injectRoomDb(RoomChatDetailPresenter instance, RoomV2RepositoryImpl roomDb) {
    instance.roomDb = roomDb;
  }

  public static void injectCompositeDisposable(RoomChatDetailPresenter instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectRoomAccessManager(RoomChatDetailPresenter instance, RoomChatAccessManagerImpl roomAccessManager) {
    instance.roomAccessManager = roomAccessManager;
  }
}
