package com.peldavik.chat.app.infrastructures.di.components;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideChannelParticipantDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideRoomParticipantsDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideChannelApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideChannelDbRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideChannelParticipantApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideChannelParticipantDbRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideRoomApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideRoomDbRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideRoomParticipantApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideRoomParticipantDbRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideAddRoomParticipantApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideBannedRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideCheckBlockUserParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideCreateRoomChannelApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDeleteRoomChannelApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDeleteRoomChannelDbUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDeleteRoomChannelsDbUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetChannelParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetMyRoomsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetMyRoomsDbUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomChannelApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomChannelsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomChannelsDbUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomDbUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomParticipantApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomsInCommonApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideKickRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideMuteRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvidePinnedRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideSearchRoomMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideSuspendedRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnBannedRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnBlockUserParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnPinnedRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnSuspendedRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUpdateRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUpdateRoomChannelApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUpdateRoomDBUseCaseFactory;
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;
import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.CreateRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelsUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.UpdateRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.AddRoomParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.BannedRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.KickRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.SuspendedRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.UnBannedRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.UnSuspendedRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.room.PinnedRoomUseCase;
import com.peldavik.chat.domain.usecase.room.group.room.SearchRoomMessageUseCase;
import com.peldavik.chat.domain.usecase.room.group.room.UnPinnedRoomUseCase;
import com.peldavik.chat.usecase.BlockedParticipants;
import com.peldavik.chat.usecase.CheckBlockedParticipants;
import com.peldavik.chat.usecase.GetMyRooms;
import com.peldavik.chat.usecase.GetRoom;
import com.peldavik.chat.usecase.GetRoomsInCommon;
import com.peldavik.chat.usecase.MuteRoom;
import com.peldavik.chat.usecase.UnBlockedParticipants;
import com.peldavik.chat.usecase.UpdateRoom;

import app.factory.IoScheduler;

import app.factory.MainThreadScheduler;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Assembles use cases from the three modules: each one gets a repository built from a persistence
 * and a data mapper, plus the shared providers below. Methods ending in "2" are not consistently
 * the DB variant; check which factory each one calls before swapping one for another.
 */
public final class DaggerAppComponent implements AppComponent {
  private final RepositoryModule repositoryModule;

  private final DataMapperModule dataMapperModule;

  private final UseCaseModule useCaseModule;

  /**
   * The three Provider fields are not final and are never assigned in these methods. They must be
   * set before any builder below runs, or the first get() throws NullPointerException.
   */
  private Provider<IoScheduler> iOThreadExecutorProvider;

  private Provider<MainThreadScheduler> androidMainPostExecutorProvider;

  /**
   * Every use case built here takes one value from this provider, fetched through get() at build
   * time. Whether two use cases share the same instance depends on the provider, not on this
   * class.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Takes only the API room repository and the CompositeDisposable value, with no IoScheduler or
   * MainThreadScheduler. The same holds for the BlockedParticipants, CheckBlockedParticipants,
   * GetMyRooms, GetRoom, GetRoomsInCommon, UnBlockedParticipants and UpdateRoom builders.
   */
  private MuteRoom muteRoom() {
    return UseCaseModule_ProvideMuteRoomApiUseCaseFactory.provideMuteRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  /**
   * Argument order for the scheduler-taking factories is repository, CompositeDisposable, IO scheduler,
   * main-thread scheduler. Arguments are evaluated left to right, so the repository is built
   * before any provider's get() runs.
   */
  private AddRoomParticipantsUseCase namedAddRoomParticipantsUseCase() {
    return UseCaseModule_ProvideAddRoomParticipantApiUseCaseFactory.provideAddRoomParticipantApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private BannedRoomParticipantUseCase namedBannedRoomParticipantUseCase() {
    return UseCaseModule_ProvideBannedRoomParticipantsApiUseCaseFactory.provideBannedRoomParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private BlockedParticipants namedBlockedParticipants() {
    return UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory.provideBlockUserParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get());
  }

  /**
   * API-backed channel participant repository. The DB variant below uses the same mapper factory,
   * so a mapper change affects both sources.
   */
  private ChannelParticipantRepository namedChannelParticipantRepository() {
    return RepositoryModule_ProvideChannelParticipantApiRepositoryFactory.provideChannelParticipantApiRepository(repositoryModule, channelParticipantApiPersistence(), DataMapperModule_ProvideChannelParticipantDataMapperFactory.provideChannelParticipantDataMapper(dataMapperModule));
  }

  /**
   * DB-backed counterpart of the method above. Only the persistence differs.
   */
  private ChannelParticipantRepository namedChannelParticipantRepository2() {
    return RepositoryModule_ProvideChannelParticipantDbRepositoryFactory.provideChannelParticipantDbRepository(repositoryModule, channelParticipantDbPersistence(), DataMapperModule_ProvideChannelParticipantDataMapperFactory.provideChannelParticipantDataMapper(dataMapperModule));
  }

  /**
   * Unlike the room and participant pairs, the unsuffixed channel repository is the DB one. The
   * "2" variant is the API one.
   */
  private ChannelRepository namedChannelRepository() {
    return RepositoryModule_ProvideChannelDbRepositoryFactory.provideChannelDbRepository(repositoryModule, channelDbPersistence(), channelDataMapper());
  }

  /**
   * API-backed channel repository. It feeds the create, delete, get-one, get-list and update
   * channel use cases that call the API.
   */
  private ChannelRepository namedChannelRepository2() {
    return RepositoryModule_ProvideChannelApiRepositoryFactory.provideChannelApiRepository(repositoryModule, channelApiPersistence(), channelDataMapper());
  }

  private CheckBlockedParticipants namedCheckBlockedParticipants() {
    return UseCaseModule_ProvideCheckBlockUserParticipantsApiUseCaseFactory.provideCheckBlockUserParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get());
  }

  /**
   * Channel writes and single-channel reads go through the API repository
   * (namedChannelRepository2).
   */
  private CreateRoomChannelUseCase namedCreateRoomChannelUseCase() {
    return UseCaseModule_ProvideCreateRoomChannelApiUseCaseFactory.provideCreateRoomChannelApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * API delete. namedDeleteRoomChannelUseCase2 is the DB delete with the same signature, so the
   * two are interchangeable by type only.
   */
  private DeleteRoomChannelUseCase namedDeleteRoomChannelUseCase() {
    return UseCaseModule_ProvideDeleteRoomChannelApiUseCaseFactory.provideDeleteRoomChannelApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * DB delete, built on the unsuffixed (DB) channel repository.
   */
  private DeleteRoomChannelUseCase namedDeleteRoomChannelUseCase2() {
    return UseCaseModule_ProvideDeleteRoomChannelDbUseCaseFactory.provideDeleteRoomChannelDbUseCase(useCaseModule, namedChannelRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * Bulk delete exists only in a DB form here.
   */
  private DeleteRoomChannelsUseCase namedDeleteRoomChannelsUseCase() {
    return UseCaseModule_ProvideDeleteRoomChannelsDbUseCaseFactory.provideDeleteRoomChannelsDbUseCase(useCaseModule, namedChannelRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * Uses the API channel participant repository. The DB one (namedChannelParticipantRepository2)
   * is not used by any builder in this class.
   */
  private GetChannelParticipantsUseCase namedGetChannelParticipantsUseCase() {
    return UseCaseModule_ProvideGetChannelParticipantsApiUseCaseFactory.provideGetChannelParticipantsApiUseCase(useCaseModule, namedChannelParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * API variant. Both GetMyRooms builders also take roomV2RepositoryImpl(), so only the
   * RoomRepository argument tells them apart.
   */
  private GetMyRooms namedGetMyRooms() {
    return UseCaseModule_ProvideGetMyRoomsApiUseCaseFactory.provideGetMyRoomsApiUseCase(useCaseModule, namedRoomRepository(), roomV2RepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  /**
   * DB variant, built on namedRoomRepository2.
   */
  private GetMyRooms namedGetMyRooms2() {
    return UseCaseModule_ProvideGetMyRoomsDbUseCaseFactory.provideGetMyRoomsDbUseCase(useCaseModule, namedRoomRepository2(), roomV2RepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  /**
   * Here the unsuffixed builder is the DB one and namedGetRoom2 is the API one, the reverse of
   * GetMyRooms and UpdateRoom.
   */
  private GetRoom namedGetRoom() {
    return UseCaseModule_ProvideGetRoomDbUseCaseFactory.provideGetRoomDbUseCase(useCaseModule, namedRoomRepository2(), provideCompositeDisposableProvider.get());
  }

  /**
   * API variant of GetRoom.
   */
  private GetRoom namedGetRoom2() {
    return UseCaseModule_ProvideGetRoomApiUseCaseFactory.provideGetRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private GetRoomChannelUseCase namedGetRoomChannelUseCase() {
    return UseCaseModule_ProvideGetRoomChannelApiUseCaseFactory.provideGetRoomChannelApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * Unsuffixed GetRoomChannelsUseCase reads from the DB; the "2" variant reads from the API.
   */
  private GetRoomChannelsUseCase namedGetRoomChannelsUseCase() {
    return UseCaseModule_ProvideGetRoomChannelsDbUseCaseFactory.provideGetRoomChannelsDbUseCase(useCaseModule, namedChannelRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRoomChannelsUseCase namedGetRoomChannelsUseCase2() {
    return UseCaseModule_ProvideGetRoomChannelsApiUseCaseFactory.provideGetRoomChannelsApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * Every room participant use case here (add, ban, unban, kick, suspend, unsuspend, block,
   * unblock, check-block, list) uses the API repository. namedRoomParticipantRepository2 is not
   * used by any builder in this class.
   */
  private GetRoomParticipantsUseCase namedGetRoomParticipantsUseCase() {
    return UseCaseModule_ProvideGetRoomParticipantApiUseCaseFactory.provideGetRoomParticipantApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRoomsInCommon namedGetRoomsInCommon() {
    return UseCaseModule_ProvideGetRoomsInCommonApiUseCaseFactory.provideGetRoomsInCommonApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private KickRoomParticipantUseCase namedKickRoomParticipantUseCase() {
    return UseCaseModule_ProvideKickRoomParticipantsApiUseCaseFactory.provideKickRoomParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private PinnedRoomUseCase namedPinnedRoomUseCase() {
    return UseCaseModule_ProvidePinnedRoomApiUseCaseFactory.providePinnedRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * API-backed room participant repository. The mapper comes from the same factory as the DB
   * variant, so both share one mapping.
   */
  private RoomParticipantRepository namedRoomParticipantRepository() {
    return RepositoryModule_ProvideRoomParticipantApiRepositoryFactory.provideRoomParticipantApiRepository(repositoryModule, roomParticipantApiPersistence(), DataMapperModule_ProvideRoomParticipantsDataMapperFactory.provideRoomParticipantsDataMapper(dataMapperModule));
  }

  /**
   * DB counterpart of namedRoomParticipantRepository, differing only in persistence.
   */
  private RoomParticipantRepository namedRoomParticipantRepository2() {
    return RepositoryModule_ProvideRoomParticipantDbRepositoryFactory.provideRoomParticipantDbRepository(repositoryModule, roomParticipantDbPersistence(), DataMapperModule_ProvideRoomParticipantsDataMapperFactory.provideRoomParticipantsDataMapper(dataMapperModule));
  }

  /**
   * API-backed room repository. Each call runs the factory again with fresh calls to
   * roomApiPersistence() and roomDataMapper(); nothing here keeps the result between builders.
   */
  private RoomRepository namedRoomRepository() {
    return RepositoryModule_ProvideRoomApiRepositoryFactory.provideRoomApiRepository(repositoryModule, roomApiPersistence(), roomDataMapper());
  }

  /**
   * DB-backed room repository. It shares roomDataMapper() with the API one, so any mapping change
   * applies to both.
   */
  private RoomRepository namedRoomRepository2() {
    return RepositoryModule_ProvideRoomDbRepositoryFactory.provideRoomDbRepository(repositoryModule, roomDbPersistence(), roomDataMapper());
  }

  /**
   * Message search goes through the API room repository.
   */
  private SearchRoomMessageUseCase namedSearchRoomMessageUseCase() {
    return UseCaseModule_ProvideSearchRoomMessageUseCaseFactory.provideSearchRoomMessageUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private SuspendedRoomParticipantUseCase namedSuspendedRoomParticipantUseCase() {
    return UseCaseModule_ProvideSuspendedRoomParticipantsApiUseCaseFactory.provideSuspendedRoomParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private UnBannedRoomParticipantUseCase namedUnBannedRoomParticipantUseCase() {
    return UseCaseModule_ProvideUnBannedRoomParticipantsApiUseCaseFactory.provideUnBannedRoomParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private UnBlockedParticipants namedUnBlockedParticipants() {
    return UseCaseModule_ProvideUnBlockUserParticipantsApiUseCaseFactory.provideUnBlockUserParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get());
  }

  private UnPinnedRoomUseCase namedUnPinnedRoomUseCase() {
    return UseCaseModule_ProvideUnPinnedRoomApiUseCaseFactory.provideUnPinnedRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private UnSuspendedRoomParticipantUseCase namedUnSuspendedRoomParticipantUseCase() {
    return UseCaseModule_ProvideUnSuspendedRoomParticipantsApiUseCaseFactory.provideUnSuspendedRoomParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * API update. namedUpdateRoom2 writes through the DB repository and, like the API one, takes no
   * schedulers.
   */
  private UpdateRoom namedUpdateRoom() {
    return UseCaseModule_ProvideUpdateRoomApiUseCaseFactory.provideUpdateRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private UpdateRoom namedUpdateRoom2() {
    return UseCaseModule_ProvideUpdateRoomDBUseCaseFactory.provideUpdateRoomDBUseCase(useCaseModule, namedRoomRepository2(), provideCompositeDisposableProvider.get());
  }

  /**
   * Channel updates go only through the API repository; no DB update builder for channels exists
   * in this class.
   */
  private UpdateRoomChannelUseCase namedUpdateRoomChannelUseCase() {
    return UseCaseModule_ProvideUpdateRoomChannelApiUseCaseFactory.provideUpdateRoomChannelApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }
}
