package com.peldavik.chat.app.infrastructures.di.components;
import com.peldavik.chat.ChatCore;
import com.peldavik.chat.app.infrastructures.api.AuthApi;
import com.peldavik.chat.app.infrastructures.api.BadgeApi;
import com.peldavik.chat.app.infrastructures.api.CallApi;
import com.peldavik.chat.app.infrastructures.api.CallApiV2;
import com.peldavik.chat.app.infrastructures.api.ChannelApi;
import com.peldavik.chat.app.infrastructures.api.ChannelApiV2;
import com.peldavik.chat.app.infrastructures.api.ChannelParticipantApi;
import com.peldavik.chat.app.infrastructures.api.ChatBotApi;
import com.peldavik.chat.app.infrastructures.api.DGAuthApi;
import com.peldavik.chat.app.infrastructures.api.DGGameApi;
import com.peldavik.chat.app.infrastructures.api.DirectMessageApi;
import com.peldavik.chat.app.infrastructures.api.GameApi;
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideContextFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideGsonFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideBadgeDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideChannelDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideDirectMessageDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideGameDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvidePeldavikDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvidesChatBotMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideAuthApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideBadgeApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideCallApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideChannelApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideChannelDbPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideChannelParticipantApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideChannelParticipantDbPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideChatBotApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideDGAuthApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideDGGameApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideDirectMessageApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideGameApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideAuthApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideBadgeApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideCallApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideChatBotApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideDGAuthApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideDGGameApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideDirectMessageApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideGameApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideAcceptStrangerDMUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideAddChatableChannelParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideAuthUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideCheckRoomJoinStatusUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideCreateCustomGameUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideCreateRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDGAuthUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDeleteMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDeleteRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideEndSingleCallUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideFindMyRoomsUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetAvailableDGProductUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetBadgesUseCaseFactory;
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter;
import com.peldavik.chat.app.infrastructures.persistences.api.AuthApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.BadgeApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.CallApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.ChannelApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.ChannelParticipantApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.ChatBotApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.DGAuthApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.DGGameApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.DirectMessageApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.GameApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelParticipantDbPersistence;
import com.peldavik.chat.app.misc.SettingData;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.mappers.BadgeDataMapper;
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper;
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper;
import com.peldavik.chat.data.persistences.repositories.AuthRepositoryImpl;
import com.peldavik.chat.data.persistences.repositories.BadgeRepository;
import com.peldavik.chat.data.persistences.repositories.CallRepository;
import com.peldavik.chat.data.persistences.repositories.ChatBotRepository;
import com.peldavik.chat.data.persistences.repositories.DGAuthRepository;
import com.peldavik.chat.data.persistences.repositories.DGGameRepository;
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository;
import com.peldavik.chat.data.persistences.repositories.GameRepository;
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;
import com.peldavik.chat.domain.usecase.auth.DGRefreshTokenUseCase;
import com.peldavik.chat.domain.usecase.badge_user.GetBadgesUseCase;
import com.peldavik.chat.domain.usecase.dg_call.EndSingleCallUseCase;
import com.peldavik.chat.domain.usecase.dg_product.GetAvailableDGProductUseCase;
import com.peldavik.chat.domain.usecase.game.CreateCustomGameUseCase;
import com.peldavik.chat.domain.usecase.message.DeleteMessageUseCase;
import com.peldavik.chat.domain.usecase.room.dm.AcceptStrangerDMUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.AddChatableChannelParticipantsUseCase;
import com.peldavik.chat.usecase.CheckRoomJoinStatus;
import com.peldavik.chat.usecase.CreateRoom;
import com.peldavik.chat.usecase.DeleteRoom;
import com.peldavik.chat.usecase.FindMyRooms;

import app.factory.IoScheduler;

import app.factory.MainThreadScheduler;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dependency graph wiring for the app. Every private method below builds a new object on each call
 * and stores nothing, so two consumers of the same type get separate instances unless the
 * underlying Provider hands back a shared one.
 */
public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  private final AndroidModule androidModule;

  private final DataMapperModule dataMapperModule;

  private final PersistenceModule persistenceModule;

  private final RepositoryModule repositoryModule;

  private final UseCaseModule useCaseModule;

  /**
   * Handed to every use case below, so whether they share one container depends only on how this
   * Provider is scoped.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<IoScheduler> iOThreadExecutorProvider;

  private Provider<MainThreadScheduler> androidMainPostExecutorProvider;

  private Provider<AuthApi> provideAuthApiProvider;

  private Provider<AppDatabase> provideDbProvider;

  private Provider<BadgeApi> provideBadgeApiProvider;

  private Provider<CallApi> provideCallApiProvider;

  private Provider<CallApiV2> provideCallApiV2Provider;

  private Provider<ChannelApi> provideChannelApiProvider;

  private Provider<ChannelApiV2> provideChannelApiV2Provider;

  private Provider<ChannelParticipantApi> provideChannelParticipantApiProvider;

  private Provider<ChatBotApi> provideChatBotApiProvider;

  private Provider<DGAuthApi> provideDGAuthApiProvider;

  private Provider<DirectMessageApi> provideDirectMessageApiProvider;

  private Provider<GameApi> provideGameApiProvider;

  private Provider<DGGameApi> provideDGGameApiProvider;

  private Provider<CallEncrypter> provideCallEncrypterProvider;

  private Provider<UserData> provideUserDataProvider;

  private Provider<SettingData> provideSettingDataProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module set by the caller.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  private AuthApiPersistence authApiPersistence() {
    return PersistenceModule_ProvideAuthApiPersistenceFactory.provideAuthApiPersistence(persistenceModule, provideAuthApiProvider.get());
  }

  private DGAuthApiPersistence dGAuthApiPersistence() {
    return PersistenceModule_ProvideDGAuthApiPersistenceFactory.provideDGAuthApiPersistence(persistenceModule, provideDGAuthApiProvider.get());
  }

  /**
   * Shares provideDbProvider with channelParticipantDbPersistence, so both read the same
   * AppDatabase whenever that Provider returns one instance.
   */
  private ChannelDbPersistence channelDbPersistence() {
    return PersistenceModule_ProvideChannelDbPersistenceFactory.provideChannelDbPersistence(persistenceModule, provideDbProvider.get());
  }

  /**
   * Channel persistence is given both API versions, in the order the module method declares them.
   */
  private ChannelApiPersistence channelApiPersistence() {
    return PersistenceModule_ProvideChannelApiPersistenceFactory.provideChannelApiPersistence(persistenceModule, provideChannelApiProvider.get(), provideChannelApiV2Provider.get());
  }

  private ChannelParticipantDbPersistence channelParticipantDbPersistence() {
    return PersistenceModule_ProvideChannelParticipantDbPersistenceFactory.provideChannelParticipantDbPersistence(persistenceModule, provideDbProvider.get());
  }

  private ChannelParticipantApiPersistence channelParticipantApiPersistence() {
    return PersistenceModule_ProvideChannelParticipantApiPersistenceFactory.provideChannelParticipantApiPersistence(persistenceModule, provideChannelParticipantApiProvider.get());
  }

  /**
   * Each call builds fresh auth and DG auth persistences plus a new mapper, so the repository
   * passed to authChatRoomUseCase and the one passed to dGRefreshTokenUseCase are distinct
   * objects. Argument order must match the module method's parameters, because several share
   * interface-like roles.
   */
  private AuthRepositoryImpl authRepositoryImpl() {
    return RepositoryModule_ProvideAuthApiRepositoryFactory.provideAuthApiRepository(repositoryModule, authApiPersistence(), dGAuthApiPersistence(), provideUserDataProvider.get(), DataMapperModule_ProvidePeldavikDataMapperFactory.providePeldavikDataMapper(dataMapperModule));
  }

  /**
   * Takes only the repository and the disposable container; unlike the use cases further down, it
   * receives no IO or main-thread scheduler from here.
   */
  private AuthChatRoomUseCase authChatRoomUseCase() {
    return UseCaseModule_ProvideAuthUseCaseFactory.provideAuthUseCase(useCaseModule, authRepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  /**
   * Uses the same AuthRepositoryImpl type as authChatRoomUseCase but a separately built instance
   * of it.
   */
  private DGRefreshTokenUseCase dGRefreshTokenUseCase() {
    return UseCaseModule_ProvideDGAuthUseCaseFactory.provideDGAuthUseCase(useCaseModule, authRepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  /**
   * The channel mapper depends on CallEncrypter, so changing how the encrypter is provided also
   * changes what this mapper receives.
   */
  private ChannelDataMapper channelDataMapper() {
    return DataMapperModule_ProvideChannelDataMapperFactory.provideChannelDataMapper(dataMapperModule, provideCallEncrypterProvider.get());
  }

  /**
   * The four-argument form supplies the repository, the disposable container, the IO scheduler and
   * the main-thread scheduler, in that order. Swapping the two schedulers would still compile only
   * if their types allowed it, so keep the order matched to the module signature.
   */
  private AddChatableChannelParticipantsUseCase addChatableChannelParticipantsUseCase() {
    return UseCaseModule_ProvideAddChatableChannelParticipantsApiUseCaseFactory.provideAddChatableChannelParticipantsApiUseCase(useCaseModule, namedChannelParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private DeleteMessageUseCase deleteMessageUseCase() {
    return UseCaseModule_ProvideDeleteMessageUseCaseFactory.provideDeleteMessageUseCase(useCaseModule, messageRepositoryImpl(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * Gson and Context come straight from the module methods on every call rather than through a
   * Provider field, so any caching of them is up to AppModule and AndroidModule.
   */
  private BadgeDataMapper badgeDataMapper() {
    return DataMapperModule_ProvideBadgeDataMapperFactory.provideBadgeDataMapper(dataMapperModule, AppModule_ProvideGsonFactory.provideGson(appModule), AndroidModule_ProvideContextFactory.provideContext(androidModule));
  }

  private BadgeApiPersistence badgeApiPersistence() {
    return PersistenceModule_ProvideBadgeApiPersistenceFactory.provideBadgeApiPersistence(persistenceModule, provideBadgeApiProvider.get());
  }

  /**
   * Combines the badge API persistence with SettingData and a badge mapper built for this call
   * only.
   */
  private BadgeRepository badgeRepository() {
    return RepositoryModule_ProvideBadgeApiRepositoryFactory.provideBadgeApiRepository(repositoryModule, badgeApiPersistence(), provideSettingDataProvider.get(), badgeDataMapper());
  }

  private DirectMessageApiPersistence directMessageApiPersistence() {
    return PersistenceModule_ProvideDirectMessageApiPersistenceFactory.provideDirectMessageApiPersistence(persistenceModule, provideDirectMessageApiProvider.get());
  }

  private ChatBotApiPersistence chatBotApiPersistence() {
    return PersistenceModule_ProvideChatBotApiPersistenceFactory.provideChatBotApiPersistence(persistenceModule, provideChatBotApiProvider.get());
  }

  private ChatBotRepository chatBotRepository() {
    return RepositoryModule_ProvideChatBotApiRepositoryFactory.provideChatBotApiRepository(repositoryModule, chatBotApiPersistence(), DataMapperModule_ProvidesChatBotMapperFactory.providesChatBotMapper(dataMapperModule));
  }

  /**
   * Builds its own DGAuthApiPersistence rather than reusing the one inside authRepositoryImpl, so
   * state kept in that persistence is not shared between the two repositories.
   */
  private DGAuthRepository dGAuthRepository() {
    return RepositoryModule_ProvideDGAuthApiRepositoryFactory.provideDGAuthApiRepository(repositoryModule, dGAuthApiPersistence());
  }

  private GameApiPersistence gameApiPersistence() {
    return PersistenceModule_ProvideGameApiPersistenceFactory.provideGameApiPersistence(persistenceModule, provideGameApiProvider.get());
  }

  /**
   * gameRepository and dGGameRepository each ask the module for a game mapper separately, so they
   * do not share a mapper object unless the module returns a cached one.
   */
  private GameRepository gameRepository() {
    return RepositoryModule_ProvideGameApiRepositoryFactory.provideGameApiRepository(repositoryModule, gameApiPersistence(), DataMapperModule_ProvideGameDataMapperFactory.provideGameDataMapper(dataMapperModule));
  }

  private DGGameApiPersistence dGGameApiPersistence() {
    return PersistenceModule_ProvideDGGameApiPersistenceFactory.provideDGGameApiPersistence(persistenceModule, provideDGGameApiProvider.get());
  }

  private DGGameRepository dGGameRepository() {
    return RepositoryModule_ProvideDGGameApiRepositoryFactory.provideDGGameApiRepository(repositoryModule, dGGameApiPersistence(), DataMapperModule_ProvideGameDataMapperFactory.provideGameDataMapper(dataMapperModule));
  }

  /**
   * The DM mapper reads UserData, so the repository it feeds sees whatever user state that
   * Provider returns when the repository is built.
   */
  private DirectMessageDataMapper directMessageDataMapper() {
    return DataMapperModule_ProvideDirectMessageDataMapperFactory.provideDirectMessageDataMapper(dataMapperModule, provideUserDataProvider.get());
  }

  private DirectMessageRepository directMessageRepository() {
    return RepositoryModule_ProvideDirectMessageApiRepositoryFactory.provideDirectMessageApiRepository(repositoryModule, directMessageApiPersistence(), directMessageDataMapper());
  }

  /**
   * Accepting a stranger's DM, checking join status, and creating or deleting a room all build a
   * new room repository from namedRoomRepository() on each call; findMyRooms uses
   * roomV2RepositoryImpl() instead.
   */
  private AcceptStrangerDMUseCase acceptStrangerDMUseCase() {
    return UseCaseModule_ProvideAcceptStrangerDMUseCaseFactory.provideAcceptStrangerDMUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private CheckRoomJoinStatus checkRoomJoinStatus() {
    return UseCaseModule_ProvideCheckRoomJoinStatusUseCaseFactory.provideCheckRoomJoinStatusUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private FindMyRooms findMyRooms() {
    return UseCaseModule_ProvideFindMyRoomsUseCaseFactory.provideFindMyRoomsUseCase(useCaseModule, roomV2RepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  private DeleteRoom deleteRoom() {
    return UseCaseModule_ProvideDeleteRoomApiUseCaseFactory.provideDeleteRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private CreateRoom createRoom() {
    return UseCaseModule_ProvideCreateRoomApiUseCaseFactory.provideCreateRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  /**
   * Call persistence takes both call API versions, in the order the module declares them.
   */
  private CallApiPersistence callApiPersistence() {
    return PersistenceModule_ProvideCallApiPersistenceFactory.provideCallApiPersistence(persistenceModule, provideCallApiProvider.get(), provideCallApiV2Provider.get());
  }

  private CallRepository callRepository() {
    return RepositoryModule_ProvideCallApiRepositoryFactory.provideCallApiRepository(repositoryModule, callApiPersistence());
  }

  /**
   * Ending a call builds the whole chain (API persistence, then repository, then use case) fresh
   * on every call.
   */
  private EndSingleCallUseCase endSingleCallUseCase() {
    return UseCaseModule_ProvideEndSingleCallUseCaseFactory.provideEndSingleCallUseCase(useCaseModule, callRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetBadgesUseCase getBadgesUseCase() {
    return UseCaseModule_ProvideGetBadgesUseCaseFactory.provideGetBadgesUseCase(useCaseModule, badgeRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private CreateCustomGameUseCase createCustomGameUseCase() {
    return UseCaseModule_ProvideCreateCustomGameUseCaseFactory.provideCreateCustomGameUseCase(useCaseModule, gameRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * The product lookup goes through the chat bot repository, not a dedicated product repository.
   */
  private GetAvailableDGProductUseCase getAvailableDGProductUseCase() {
    return UseCaseModule_ProvideGetAvailableDGProductUseCaseFactory.provideGetAvailableDGProductUseCase(useCaseModule, chatBotRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  /**
   * The only public entry besides the factory methods; it hands ChatCore to injectChatCore, which
   * fills its fields from the builders above.
   */
  @Override
  public void inject(ChatCore chatCore) {
    injectChatCore(chatCore);
  }
}
