/*
 * Fills eight fields of a PushNotificationUtil from eight providers. The constructor or create
 * stores the providers, and each injectMembers call asks every provider for one value and hands it
 * to the matching static inject method, which assigns the field directly. The static methods can
 * also be called alone to set a single field. Nothing here checks for null, so a null provider
 * fails only when injectMembers runs, not when the injector is built.
 */
package com.peldavik.chat.app.infrastructures.notifications.firebase;

import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.hasher.Sha1Hasher;
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelParticipantDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper;
import com.peldavik.chat.data.persistences.mappers.NotificationDataMapper;
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PushNotificationUtil_MembersInjector implements MembersInjector<PushNotificationUtil> {
  /**
   * Provider fields are final and set once in the constructor, so one injector can fill any number
   * of instances.
   */
  private final Provider<UserData> userDataProvider;

  private final Provider<DirectMessageDataMapper> dmMapperProvider;

  private final Provider<NotificationDataMapper> notificationDataMapperProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<ChannelParticipantDbPersistence> channelParticipantDbPersistenceProvider;

  private final Provider<RoomDataMapper> roomMapperProvider;

  private final Provider<Sha1Hasher> hasherProvider;

  /**
   * Each parameter is a Provider of a different type, so arguments passed in the wrong order are
   * type errors rather than silent swaps; the providers are kept as given and not called here.
   */
  public PushNotificationUtil_MembersInjector(Provider<UserData> userDataProvider,
      Provider<DirectMessageDataMapper> dmMapperProvider,
      Provider<NotificationDataMapper> notificationDataMapperProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<ChannelParticipantDbPersistence> channelParticipantDbPersistenceProvider,
      Provider<RoomDataMapper> roomMapperProvider, Provider<Sha1Hasher> hasherProvider) {
    this.userDataProvider = userDataProvider;
    this.dmMapperProvider = dmMapperProvider;
    this.notificationDataMapperProvider = notificationDataMapperProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.channelParticipantDbPersistenceProvider = channelParticipantDbPersistenceProvider;
    this.roomMapperProvider = roomMapperProvider;
    this.hasherProvider = hasherProvider;
  }

  public static MembersInjector<PushNotificationUtil> create(Provider<UserData> userDataProvider,
      Provider<DirectMessageDataMapper> dmMapperProvider,
      Provider<NotificationDataMapper> notificationDataMapperProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<RoomDbPersistence> roomDbPersistenceProvider,
      Provider<ChannelParticipantDbPersistence> channelParticipantDbPersistenceProvider,
      Provider<RoomDataMapper> roomMapperProvider, Provider<Sha1Hasher> hasherProvider) {
    return new PushNotificationUtil_MembersInjector(userDataProvider, dmMapperProvider, notificationDataMapperProvider, appDatabaseProvider, roomDbPersistenceProvider, channelParticipantDbPersistenceProvider, roomMapperProvider, hasherProvider);
  }

  @Override
  public void injectMembers(PushNotificationUtil instance) {
    // Providers are called in field order, one at a time; if one throws, the fields set before it
    // stay set and the rest keep their previous values, leaving a partly injected instance.
    injectUserData(instance, userDataProvider.get());
    injectDmMapper(instance, dmMapperProvider.get());
    injectNotificationDataMapper(instance, notificationDataMapperProvider.get());
    // A fresh get() on every call means that whether two instances share one AppDatabase depends
    // on how the provider is bound, not on this class.
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectRoomDbPersistence(instance, roomDbPersistenceProvider.get());
    injectChannelParticipantDbPersistence(instance, channelParticipantDbPersistenceProvider.get());
    injectRoomMapper(instance, roomMapperProvider.get());
    injectHasher(instance, hasherProvider.get());
  }

  /**
   * Each static inject method is a plain assignment with no null check; calling it again
   * overwrites the field, and the field must be visible from this package because it is written
   * directly.
   */
  public static void injectUserData(PushNotificationUtil instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectDmMapper(PushNotificationUtil instance,
      DirectMessageDataMapper dmMapper) {
    instance.dmMapper = dmMapper;
  }

  public static void injectNotificationDataMapper(PushNotificationUtil instance,
      NotificationDataMapper notificationDataMapper) {
    instance.notificationDataMapper = notificationDataMapper;
  }

  public static void injectAppDatabase(PushNotificationUtil instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectRoomDbPersistence(PushNotificationUtil instance,
      RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  public static void injectChannelParticipantDbPersistence(PushNotificationUtil instance,
      ChannelParticipantDbPersistence channelParticipantDbPersistence) {
    instance.channelParticipantDbPersistence = channelParticipantDbPersistence;
  }

  public static void injectRoomMapper(PushNotificationUtil instance, RoomDataMapper roomMapper) {
    instance.roomMapper = roomMapper;
  }

  public static void injectHasher(PushNotificationUtil instance, Sha1Hasher hasher) {
    instance.hasher = hasher;
  }
}
