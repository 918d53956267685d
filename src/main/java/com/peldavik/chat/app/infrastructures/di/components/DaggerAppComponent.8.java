package com.peldavik.chat.app.infrastructures.di.components;

import com.peldavik.chat.app.infrastructures.api.ReportApi;
import com.peldavik.chat.app.infrastructures.api.ReportApiV2;
import com.peldavik.chat.app.infrastructures.api.RoomApi;
import com.peldavik.chat.app.infrastructures.api.RoomApiV2;
import com.peldavik.chat.app.infrastructures.api.RoomApiV3;
import com.peldavik.chat.app.infrastructures.api.RoomApiV4;
import com.peldavik.chat.app.infrastructures.api.RoomParticipantApi;
import com.peldavik.chat.app.infrastructures.api.RoomParticipantApiV2;
import com.peldavik.chat.app.infrastructures.api.UserApi;
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideGsonFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideGsonFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideNotificationDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideReportRoomDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideRoomDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideUserDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ManagerModule;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideProfileDbPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideReportApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomDbPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomParticipantApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomParticipantDbPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomV2ApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomV2DbPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideUserApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideReportApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideRoomV2RepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideUserApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideReadDirectMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideReadMentionMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideReadMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideRejectRoomParticipantApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideReportRoomUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideReportUserUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideSearchDirectMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideStartConferenceCallUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideStartSingleCallUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideStatusJoinedRoomByIdUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideStatusNotificationRoomUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnMuteDMNotificationUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUpdateUserUseCaseFactory;
import com.peldavik.chat.app.infrastructures.persistences.api.ReportApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.RoomApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.RoomApiV2Persistence;
import com.peldavik.chat.app.infrastructures.persistences.api.RoomParticipantApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.UserApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbV2Persistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence;
import com.peldavik.chat.app.misc.SettingData;
import com.peldavik.chat.app.ui.presenters.BasePresenter;
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper;
import com.peldavik.chat.data.persistences.mappers.NotificationDataMapper;
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper;
import com.peldavik.chat.data.persistences.repositories.ReportRepository;
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl;
import com.peldavik.chat.data.persistences.repositories.UserRepository;
import com.peldavik.chat.domain.usecase.auth.UpdateUserDataAuthUseCase;
import com.peldavik.chat.domain.usecase.dg_call.StartConferenceCallUseCase;
import com.peldavik.chat.domain.usecase.dg_call.StartSingleCallUseCase;
import com.peldavik.chat.domain.usecase.message.ReadMentionsMessageUseCase;
import com.peldavik.chat.domain.usecase.message.ReadMessageUseCase;
import com.peldavik.chat.domain.usecase.report.room.ReportRoomUseCase;
import com.peldavik.chat.domain.usecase.report.user.ReportUserUseCase;
import com.peldavik.chat.domain.usecase.room.dm.ReadDirectMessageUseCase;
import com.peldavik.chat.domain.usecase.room.dm.SearchDirectMessageUseCase;
import com.peldavik.chat.domain.usecase.room.dm.UnMuteDMNotificationUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.RejectRoomParticipantsUseCase;
import com.peldavik.chat.usecase.StatusJoinedRoomById;
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId;
import com.peldavik.chat.usecase.StatusNotificationRoom;
import com.peldavik.chat.usecase.UnmuteRoom;

import app.network.NetworkModule;

import app.factory.IoScheduler;

import app.crypto.AesCipher;

import app.factory.MainThreadScheduler;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger component that wires the app's modules into use cases, repositories and persistence
 * objects. The private methods below build each object when asked and keep nothing, so every call
 * goes back through the module's provide method and through any helper method it depends on.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed to every use case this component builds, including those that get no schedulers.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * The I/O and main-thread scheduler providers have distinct types. The compiler rejects passing
   * them in swapped positions to a factory.
   */
  private Provider<IoScheduler> iOThreadExecutorProvider;

  private Provider<MainThreadScheduler> androidMainPostExecutorProvider;

  private Provider<AesCipher> aESEncryptionProvider;

  private Provider<SettingData> provideSettingDataProvider;

  private Provider<RoomApiV3> provideRoomApiV3Provider;

  private Provider<RoomApi> provideRoomApiProvider;

  private Provider<RoomApiV2> provideRoomApiV2Provider;

  private Provider<RoomApiV4> provideRoomApiV4Provider;

  /**
   * This one database provider backs every Db persistence below: profile, room, room V2 and room
   * participant.
   */
  private Provider<AppDatabase> provideDbProvider;

  private Provider<ReportApi> provideReportApiProvider;

  private Provider<ReportApiV2> provideReportApiV2Provider;

  private Provider<RoomParticipantApi> provideRoomParticipantApiProvider;

  private Provider<RoomParticipantApiV2> provideRoomParticipantApiV2Provider;

  private Provider<UserApi> provideUserApiProvider;

  /**
   * Module instances are final and fixed when the component is constructed. Every object built
   * over the component's lifetime goes through these same module objects.
   */
  private final UseCaseModule useCaseModule;

  private final PersistenceModule persistenceModule;

  private final RepositoryModule repositoryModule;

  private final DataMapperModule dataMapperModule;

  private final AppModule appModule;

  private final AndroidModule androidModule;

  private final ManagerModule managerModule;

  @Override
  public void inject(BasePresenter basePresenter) {
  }

  @Override
  public void inject(DirectMessageDataMapper directMessageDataMapper) {
  }

  /**
   * callRepository() is invoked again on every call, so each use case built here is handed
   * whatever that method returns at that moment. Only the two call use cases take the cipher.
   */
  private StartConferenceCallUseCase startConferenceCallUseCase() {
    return UseCaseModule_ProvideStartConferenceCallUseCaseFactory.provideStartConferenceCallUseCase(useCaseModule,
        callRepository(), aESEncryptionProvider.get(), provideCompositeDisposableProvider.get(),
        iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private StartSingleCallUseCase startSingleCallUseCase() {
    return UseCaseModule_ProvideStartSingleCallUseCaseFactory.provideStartSingleCallUseCase(useCaseModule,
        callRepository(), aESEncryptionProvider.get(), provideCompositeDisposableProvider.get(),
        iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private ReadDirectMessageUseCase readDirectMessageUseCase() {
    return UseCaseModule_ProvideReadDirectMessageUseCaseFactory.provideReadDirectMessageUseCase(useCaseModule,
        directMessageRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(),
        androidMainPostExecutorProvider.get());
  }

  private UnMuteDMNotificationUseCase unMuteDMNotificationUseCase() {
    return UseCaseModule_ProvideUnMuteDMNotificationUseCaseFactory.provideUnMuteDMNotificationUseCase(useCaseModule,
        directMessageRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(),
        androidMainPostExecutorProvider.get());
  }

  private SearchDirectMessageUseCase searchDirectMessageUseCase() {
    return UseCaseModule_ProvideSearchDirectMessageUseCaseFactory.provideSearchDirectMessageUseCase(useCaseModule,
        directMessageRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(),
        androidMainPostExecutorProvider.get());
  }

  /**
   * The room status, unmute and user update use cases take only a repository and
   * provideCompositeDisposableProvider. Unlike the call, message, report and participant use
   * cases, they receive no schedulers.
   */
  private UnmuteRoom unmuteRoom() {
    return UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory.provideUnmuteRoomApiUseCase(useCaseModule,
        namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private StatusNotificationRoom statusNotificationRoom() {
    return UseCaseModule_ProvideStatusNotificationRoomUseCaseFactory.provideStatusNotificationRoomUseCase(useCaseModule,
        namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private StatusJoinedRoomByUniqueId statusJoinedRoomByUniqueId() {
    return UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory.provideStatusJoinedRoomByUniqueIdUseCase(useCaseModule,
        namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private UpdateUserDataAuthUseCase updateUserDataAuthUseCase() {
    return UseCaseModule_ProvideUpdateUserUseCaseFactory.provideUpdateUserUseCase(useCaseModule, authRepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  private StatusJoinedRoomById statusJoinedRoomById() {
    return UseCaseModule_ProvideStatusJoinedRoomByIdUseCaseFactory.provideStatusJoinedRoomByIdUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private ReadMessageUseCase readMessageUseCase() {
    return UseCaseModule_ProvideReadMessageUseCaseFactory.provideReadMessageUseCase(useCaseModule,
        messageRepositoryImpl(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(),
        androidMainPostExecutorProvider.get());
  }

  private ReportRoomUseCase reportRoomUseCase() {
    return UseCaseModule_ProvideReportRoomUseCaseFactory.provideReportRoomUseCase(useCaseModule, reportRepository(),
        provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(),
        androidMainPostExecutorProvider.get());
  }

  private ReportUserUseCase reportUserUseCase() {
    return UseCaseModule_ProvideReportUserUseCaseFactory.provideReportUserUseCase(useCaseModule, reportRepository(),
        provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(),
        androidMainPostExecutorProvider.get());
  }

  private RejectRoomParticipantsUseCase rejectRoomParticipantsUseCase() {
    return UseCaseModule_ProvideRejectRoomParticipantApiUseCaseFactory.provideRejectRoomParticipantApiUseCase(useCaseModule,
        namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(),
        androidMainPostExecutorProvider.get());
  }

  private UserApiPersistence userApiPersistence() {
    return PersistenceModule_ProvideUserApiPersistenceFactory.provideUserApiPersistence(persistenceModule, provideUserApiProvider.get());
  }

  private UserRepository userRepository() {
    // Each call requests a new userApiPersistence() and asks DataMapperModule for the user data
    // mapper again.
    return RepositoryModule_ProvideUserApiRepositoryFactory.provideUserApiRepository(repositoryModule, userApiPersistence(), DataMapperModule_ProvideUserDataMapperFactory.provideUserDataMapper(dataMapperModule));
  }

  private ReadMentionsMessageUseCase readMentionsMessageUseCase() {
    return UseCaseModule_ProvideReadMentionMessageUseCaseFactory.provideReadMentionMessageUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private ProfileDbPersistence profileDbPersistence() {
    return PersistenceModule_ProvideProfileDbPersistenceFactory.provideProfileDbPersistence(persistenceModule, provideDbProvider.get());
  }

  private ReportApiPersistence reportApiPersistence() {
    return PersistenceModule_ProvideReportApiPersistenceFactory.provideReportApiPersistence(persistenceModule, provideReportApiProvider.get(), provideReportApiV2Provider.get());
  }

  private ReportRepository reportRepository() {
    // Besides the API persistence and mapper, the report repository is the only repository here
    // that receives SettingData.
    return RepositoryModule_ProvideReportApiRepositoryFactory.provideReportApiRepository(repositoryModule, reportApiPersistence(), provideSettingDataProvider.get(), DataMapperModule_ProvideReportRoomDataMapperFactory.provideReportRoomDataMapper(dataMapperModule));
  }

  private RoomApiPersistence roomApiPersistence() {
    // All four room API versions are passed here, in version order. Each has a distinct type, so a
    // swap fails to compile rather than mixing up endpoints.
    return PersistenceModule_ProvideRoomApiPersistenceFactory.provideRoomApiPersistence(persistenceModule, provideRoomApiProvider.get(), provideRoomApiV2Provider.get(), provideRoomApiV3Provider.get(), provideRoomApiV4Provider.get());
  }

  private RoomV2RepositoryImpl roomV2RepositoryImpl() {
    return RepositoryModule_ProvideRoomV2RepositoryFactory.provideRoomV2Repository(repositoryModule, roomApiV2Persistence(), roomDbV2Persistence(), roomDataMapper());
  }

  private RoomApiV2Persistence roomApiV2Persistence() {
    // Takes only the first three room API versions. roomApiPersistence() is the one that also
    // receives RoomApiV4, so the two persistence objects do not see the same set of endpoints.
    return PersistenceModule_ProvideRoomV2ApiPersistenceFactory.provideRoomV2ApiPersistence(persistenceModule, provideRoomApiProvider.get(), provideRoomApiV2Provider.get(), provideRoomApiV3Provider.get());
  }

  private RoomDbV2Persistence roomDbV2Persistence() {
    return PersistenceModule_ProvideRoomV2DbPersistenceFactory.provideRoomV2DbPersistence(persistenceModule, provideDbProvider.get());
  }

  private RoomDataMapper roomDataMapper() {
    // This Gson comes from AndroidModule, while notificationDataMapper() takes its Gson from
    // AppModule. A change to one module's Gson affects only the mappers built from that module.
    return DataMapperModule_ProvideRoomDataMapperFactory.provideRoomDataMapper(dataMapperModule, AndroidModule_ProvideGsonFactory.provideGson(androidModule));
  }

  private RoomParticipantApiPersistence roomParticipantApiPersistence() {
    return PersistenceModule_ProvideRoomParticipantApiPersistenceFactory.provideRoomParticipantApiPersistence(persistenceModule, provideRoomParticipantApiProvider.get(), provideRoomParticipantApiV2Provider.get());
  }

  private RoomParticipantDbPersistence roomParticipantDbPersistence() {
    return PersistenceModule_ProvideRoomParticipantDbPersistenceFactory.provideRoomParticipantDbPersistence(persistenceModule, provideDbProvider.get());
  }

  private RoomDbPersistence roomDbPersistence() {
    return PersistenceModule_ProvideRoomDbPersistenceFactory.provideRoomDbPersistence(persistenceModule, provideDbProvider.get());
  }

  private NotificationDataMapper notificationDataMapper() {
    return DataMapperModule_ProvideNotificationDataMapperFactory.provideNotificationDataMapper(dataMapperModule, AppModule_ProvideGsonFactory.provideGson(appModule));
  }

  /**
   * Collects module instances before the component is built. Any module left unset is replaced by
   * a default-constructed one in build().
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private AppModule appModule;

    private NetworkModule retrofitModule;

    private ApiModule apiModule;

    private DataMapperModule dataMapperModule;

    private PersistenceModule persistenceModule;

    private RepositoryModule repositoryModule;

    private UseCaseModule useCaseModule;

    private ManagerModule managerModule;

    private Builder() {
    }

    /**
     * Every setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException. Null cannot be used to fall back to the default; leave the setter
     * uncalled instead. Calling a setter twice keeps the last module passed.
     */
    public DaggerAppComponent.Builder androidModule(AndroidModule androidModuleParam) {
      this.androidModule = Preconditions.checkNotNull(androidModuleParam);
      return this;
    }

    public DaggerAppComponent.Builder appModule(AppModule appModuleParam) {
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    /**
     * Holds a NetworkModule under the retrofitModule name; the same name is used for the field and
     * for the argument passed to the component.
     */
    public DaggerAppComponent.Builder retrofitModule(NetworkModule retrofitModuleParam) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModuleParam);
      return this;
    }

    public DaggerAppComponent.Builder apiModule(ApiModule apiModuleParam) {
      this.apiModule = Preconditions.checkNotNull(apiModuleParam);
      return this;
    }

    public DaggerAppComponent.Builder dataMapperModule(DataMapperModule dataMapperModuleParam) {
      this.dataMapperModule = Preconditions.checkNotNull(dataMapperModuleParam);
      return this;
    }

    public DaggerAppComponent.Builder persistenceModule(PersistenceModule persistenceModuleParam) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModuleParam);
      return this;
    }

    public DaggerAppComponent.Builder repositoryModule(RepositoryModule repositoryModuleParam) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModuleParam);
      return this;
    }

    public DaggerAppComponent.Builder useCaseModule(UseCaseModule useCaseModuleParam) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModuleParam);
      return this;
    }

    public DaggerAppComponent.Builder managerModule(ManagerModule managerModuleParam) {
      this.managerModule = Preconditions.checkNotNull(managerModuleParam);
      return this;
    }

    /**
     * Defaults are written back into the builder's own fields. A second build() on the same
     * builder therefore reuses the same module instances, defaulted or not, for the new component.
     */
    public AppComponent build() {
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (dataMapperModule == null) {
        this.dataMapperModule = new DataMapperModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      // Arguments are positional and must follow the constructor's parameter order. Several are
      // module types that only differ by name, so keep the order when adding or removing a module.
      return new DaggerAppComponent(androidModule, appModule, retrofitModule, apiModule, dataMapperModule, persistenceModule, repositoryModule, useCaseModule, managerModule);
    }
  }
}
