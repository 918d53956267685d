/*
 * Wires the app's object graph. The builder fills in any module left unset. The constructor keeps
 * the modules needed later, and initialize creates the provider fields in dependency order: Gson
 * and HTTP clients first, then Retrofit instances, API interfaces, databases and helpers.
 * Providers wrapped in DoubleCheck give one instance per component, so UserData, SettingData,
 * AppDatabase, the schedulers and one CompositeDisposable are shared by everything injected here.
 * Persistences, repositories, mappers and use cases are not cached; each private builder method
 * calls its module again on every use. Each public inject method hands its argument to a private
 * helper that sets fields through the matching MembersInjector.
 */
package com.peldavik.chat.app.infrastructures.di.components;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import app.crypto.AesCipher;
import app.crypto.AesCipherFactory;
import app.factory.GatewayFactory;
import app.factory.IoScheduler;
import app.factory.MainThreadScheduler;
import app.factory.StoreFactory;
import app.network.ApiRetrofitFactory;
import app.network.AuthRetrofitFactory;
import app.network.RetrofitFactory;
import app.network.DispatcherFactory;
import app.network.GsonConverterFactoryProvider;
import app.network.GsonFactory;
import app.network.HttpClientFactory;
import app.network.LoggingInterceptorFactory;
import app.network.NetworkModule;
import app.network.RefreshTokenServiceFactory;
import app.network.RetrofitProvider;
import app.network.RxJava2AdapterFactory;
import app.network.RxJavaAdapterFactory;
import app.network.SecureHttpClientFactory;
import app.network.SessionManagerFactory;
import app.network.SessionStoreFactory;
import app.network.StorageServiceFactory;
import token.RefreshTokenRepository;
import token.RefreshTokenRepositoryFactory;
import com.google.gson.Gson;
import com.peldavik.chat.ChatCore;
import com.peldavik.chat.ChatCore_MembersInjector;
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
import com.peldavik.chat.app.infrastructures.api.MeetApi;
import com.peldavik.chat.app.infrastructures.api.MessageApi;
import com.peldavik.chat.app.infrastructures.api.MessageApiV2;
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
import com.peldavik.chat.app.infrastructures.db.sdk.SDKDbDao;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideCompositeDisposableFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideContextFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideGsonFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideSHA1HasherFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideAuthApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideBadgeApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideCallApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideCallApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideChannelApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideChannelApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideChannelParticipantApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideChatBotApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideDGAuthApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideDGGameApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideDirectMessageApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideGameApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideMeetApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideMessageApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideMessageApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideReportApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideReportApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomApiV3Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomApiV4Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomParticipantApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideRoomParticipantApiV2Factory;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule_ProvideUserApiFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideCallEncrypterFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideDbFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideFirebaseUtilFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideGsonFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideSDKDbFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideSettingDataFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule_ProvideUserDataFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideBadgeDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideChannelDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideChannelParticipantDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideDirectMessageDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideGameDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideMeetDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideNotificationDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvidePeldavikDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideReportRoomDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideRoomDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideRoomParticipantsDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvideUserDataMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.DataMapperModule_ProvidesChatBotMapperFactory;
import com.peldavik.chat.app.infrastructures.di.modules.ManagerModule;
import com.peldavik.chat.app.infrastructures.di.modules.ManagerModule_ProvideRoomAccessManagerFactory;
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
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideMeetApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideMessageApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideProfileDbPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideReportApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomDbPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomParticipantApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomParticipantDbPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomV2ApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideRoomV2DbPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideSDKDaoFactory;
import com.peldavik.chat.app.infrastructures.di.modules.PersistenceModule_ProvideUserApiPersistenceFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideAuthApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideBadgeApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideCallApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideChannelApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideChannelDbRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideChannelParticipantApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideChannelParticipantDbRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideChatBotApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideDGAuthApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideDGGameApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideDirectMessageApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideGameApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideMeetApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideMessageRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideReportApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideRoomApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideRoomDbRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideRoomParticipantApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideRoomParticipantDbRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideRoomV2RepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.RepositoryModule_ProvideUserApiRepositoryFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideAcceptStrangerDMUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideAddChatableChannelParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideAddRoomParticipantApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideAuthUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideBannedRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideCheckBlockUserParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideCheckRoomJoinStatusUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideCreateCustomGameUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideCreateRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideCreateRoomChannelApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDGAuthUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDeleteMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDeleteRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDeleteRoomChannelApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDeleteRoomChannelDbUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideDeleteRoomChannelsDbUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideEndSingleCallUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideFindMyRoomsUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetAvailableDGProductUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetBadgesUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetChannelParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetConnectedParticipantCallUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetGamePlatformsUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetGamesUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetJoinRoomRequestParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetMentionsMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetMyRoomsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetMyRoomsDbUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetOnlineParticipantCallUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetOrCreateDMUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetParticipantsBlockedUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRegionsUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetReportRoomCategoriesUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomChannelApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomChannelsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomChannelsDbUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomDbUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomFileListUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomParticipantApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomParticipantsBannedApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomParticipantsSuspendedApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetRoomsInCommonApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetStatusDMNotificationUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetTopGamesUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetUsersBadgeUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideGetUsersUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideInviteRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideJoinRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideJoinRoomChannelApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideKickRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideLeaveRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideMuteDMNotificationUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideMuteRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvidePinnedRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideReadDirectMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideReadMentionMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideReadMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideRejectRoomParticipantApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideReportRoomUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideReportUserUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideSearchDirectMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideSearchRoomMessageUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideStartConferenceCallUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideStartSingleCallUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideStatusJoinedRoomByIdUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideStatusNotificationRoomUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideSuspendedRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnBannedRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnBlockUserParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnMuteDMNotificationUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnPinnedRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnSuspendedRoomParticipantsApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUpdateRoomApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUpdateRoomChannelApiUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUpdateRoomDBUseCaseFactory;
import com.peldavik.chat.app.infrastructures.di.modules.UseCaseModule_ProvideUpdateUserUseCaseFactory;
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter;
import com.peldavik.chat.app.infrastructures.hasher.Sha1Hasher;
import com.peldavik.chat.app.infrastructures.mqtt.DGMqttClient;
import com.peldavik.chat.app.infrastructures.mqtt.DGMqttClient_MembersInjector;
import com.peldavik.chat.app.infrastructures.notifications.firebase.FirebaseUtil;
import com.peldavik.chat.app.infrastructures.notifications.firebase.FirebaseUtil_MembersInjector;
import com.peldavik.chat.app.infrastructures.notifications.firebase.PushNotificationUtil;
import com.peldavik.chat.app.infrastructures.notifications.firebase.PushNotificationUtil_MembersInjector;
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
import com.peldavik.chat.app.infrastructures.persistences.api.MeetApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.MessageApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.ReportApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.RoomApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.RoomApiV2Persistence;
import com.peldavik.chat.app.infrastructures.persistences.api.RoomParticipantApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.UserApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.ChannelParticipantDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbV2Persistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence;
import com.peldavik.chat.app.infrastructures.services.UnsuspendWorker;
import com.peldavik.chat.app.infrastructures.services.UnsuspendWorker_MembersInjector;
import com.peldavik.chat.app.misc.SettingData;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.ui.activities.MyChatRoomsActivity;
import com.peldavik.chat.app.ui.activities.MyChatRoomsActivity_MembersInjector;
import com.peldavik.chat.app.ui.presenters.BasePresenter;
import com.peldavik.chat.app.ui.presenters.BlockedUsersPresenter;
import com.peldavik.chat.app.ui.presenters.BlockedUsersPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ChatOnBoardingPresenter;
import com.peldavik.chat.app.ui.presenters.ChatOnBoardingPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ChatRoomPresenter;
import com.peldavik.chat.app.ui.presenters.ChatRoomPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ChatRoomsPresenter;
import com.peldavik.chat.app.ui.presenters.ChatRoomsPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.CreateChannelPresenter;
import com.peldavik.chat.app.ui.presenters.CreateChannelPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.CreateCustomGamePresenter;
import com.peldavik.chat.app.ui.presenters.CreateCustomGamePresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.CreateRoomPresenter;
import com.peldavik.chat.app.ui.presenters.CreateRoomPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.DirectMessageListPresenter;
import com.peldavik.chat.app.ui.presenters.DirectMessageListPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.InviteFriendsPresenter;
import com.peldavik.chat.app.ui.presenters.InviteFriendsPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.JoinChatRoomPresenter;
import com.peldavik.chat.app.ui.presenters.JoinChatRoomPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ListBadgeSheetPresenter;
import com.peldavik.chat.app.ui.presenters.ListBadgeSheetPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ListChannelsPresenter;
import com.peldavik.chat.app.ui.presenters.ListChannelsPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.MainPresenter;
import com.peldavik.chat.app.ui.presenters.MainPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.MainServicePresenter;
import com.peldavik.chat.app.ui.presenters.MainServicePresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ParticipantPresenter;
import com.peldavik.chat.app.ui.presenters.ParticipantPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ReportRoomPresenter;
import com.peldavik.chat.app.ui.presenters.ReportRoomPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.ReportUserSheetPresenter;
import com.peldavik.chat.app.ui.presenters.ReportUserSheetPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.RoomChannelSettingPresenter;
import com.peldavik.chat.app.ui.presenters.RoomChannelSettingPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.RoomDetailPresenter;
import com.peldavik.chat.app.ui.presenters.RoomDetailPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.RoomInfoSettingPresenter;
import com.peldavik.chat.app.ui.presenters.RoomInfoSettingPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.RoomMemberSettingPresenter;
import com.peldavik.chat.app.ui.presenters.RoomMemberSettingPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.SearchPresenter;
import com.peldavik.chat.app.ui.presenters.SearchPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.StatusJoinedPresenter;
import com.peldavik.chat.app.ui.presenters.StatusJoinedPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.TopGameRoomsPresenter;
import com.peldavik.chat.app.ui.presenters.TopGameRoomsPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.UserDetailPresenter;
import com.peldavik.chat.app.ui.presenters.UserDetailPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.UserListBlockedPresenter;
import com.peldavik.chat.app.ui.presenters.UserListBlockedPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.UserProfileBadgeSheetPresenter;
import com.peldavik.chat.app.ui.presenters.UserProfileBadgeSheetPresenter_MembersInjector;
import com.peldavik.chat.app.ui.presenters.UserProfileSheetPresenter;
import com.peldavik.chat.app.ui.presenters.UserProfileSheetPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomPresenter;
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.AboutPresenter;
import com.peldavik.chat.app.ui.v2.presenters.AboutPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.ChatRoomsV2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.ChatRoomsV2Presenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.FindRoomsv2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.FindRoomsv2Presenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.JoinByLinkPresenter;
import com.peldavik.chat.app.ui.v2.presenters.LandingChatRoomV2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.LandingChatRoomV2Presenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.LinkPresenter;
import com.peldavik.chat.app.ui.v2.presenters.LinkPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.MediaPresenter;
import com.peldavik.chat.app.ui.v2.presenters.MediaPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.MembersPresenter;
import com.peldavik.chat.app.ui.v2.presenters.MembersPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.PersonalChatV2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.PersonalChatV2Presenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.RoomChatDetailPresenter;
import com.peldavik.chat.app.ui.v2.presenters.RoomChatDetailPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.RoomDiscoveryPresenter;
import com.peldavik.chat.app.ui.v2.presenters.RoomDiscoveryPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.RoutingPresenter;
import com.peldavik.chat.app.ui.v2.presenters.RoutingPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.TeaserJoinPresenter;
import com.peldavik.chat.app.ui.v2.presenters.TeaserJoinPresenter_MembersInjector;
import com.peldavik.chat.app.ui.v2.presenters.UserDetailV2Presenter;
import com.peldavik.chat.app.ui.v2.presenters.UserDetailV2Presenter_MembersInjector;
import com.peldavik.chat.data.persistences.mappers.BadgeDataMapper;
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper;
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper;
import com.peldavik.chat.data.persistences.mappers.NotificationDataMapper;
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper;
import com.peldavik.chat.data.persistences.repositories.AuthRepositoryImpl;
import com.peldavik.chat.data.persistences.repositories.BadgeRepository;
import com.peldavik.chat.data.persistences.repositories.CallRepository;
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;
import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.data.persistences.repositories.ChatBotRepository;
import com.peldavik.chat.data.persistences.repositories.DGAuthRepository;
import com.peldavik.chat.data.persistences.repositories.DGGameRepository;
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository;
import com.peldavik.chat.data.persistences.repositories.GameRepository;
import com.peldavik.chat.data.persistences.repositories.MeetRepository;
import com.peldavik.chat.data.persistences.repositories.MessageRepositoryImpl;
import com.peldavik.chat.data.persistences.repositories.ReportRepository;
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl;
import com.peldavik.chat.data.persistences.repositories.UserRepository;
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;
import com.peldavik.chat.domain.usecase.auth.DGRefreshTokenUseCase;
import com.peldavik.chat.domain.usecase.auth.UpdateUserDataAuthUseCase;
import com.peldavik.chat.domain.usecase.badge_user.GetBadgesUseCase;
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase;
import com.peldavik.chat.domain.usecase.dg_call.EndSingleCallUseCase;
import com.peldavik.chat.domain.usecase.dg_call.StartConferenceCallUseCase;
import com.peldavik.chat.domain.usecase.dg_call.StartSingleCallUseCase;
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetConnectedParticipantsCallUseCase;
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetOnlineParticipantsCallUseCase;
import com.peldavik.chat.domain.usecase.dg_product.GetAvailableDGProductUseCase;
import com.peldavik.chat.domain.usecase.game.CreateCustomGameUseCase;
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase;
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase;
import com.peldavik.chat.domain.usecase.game.platform.GetGamePlatformsUseCase;
import com.peldavik.chat.domain.usecase.game.region.GetRegionsUseCase;
import com.peldavik.chat.domain.usecase.message.DeleteMessageUseCase;
import com.peldavik.chat.domain.usecase.message.GetMentionsMessageUseCase;
import com.peldavik.chat.domain.usecase.message.ReadMentionsMessageUseCase;
import com.peldavik.chat.domain.usecase.message.ReadMessageUseCase;
import com.peldavik.chat.domain.usecase.report.room.GetReportCategoriesRoomUseCase;
import com.peldavik.chat.domain.usecase.report.room.ReportRoomUseCase;
import com.peldavik.chat.domain.usecase.report.user.ReportUserUseCase;
import com.peldavik.chat.domain.usecase.room.dm.AcceptStrangerDMUseCase;
import com.peldavik.chat.domain.usecase.room.dm.GetOrCreateDMUseCase;
import com.peldavik.chat.domain.usecase.room.dm.GetStatusDMNotificationUseCase;
import com.peldavik.chat.domain.usecase.room.dm.MuteDMNotificationUseCase;
import com.peldavik.chat.domain.usecase.room.dm.ReadDirectMessageUseCase;
import com.peldavik.chat.domain.usecase.room.dm.SearchDirectMessageUseCase;
import com.peldavik.chat.domain.usecase.room.dm.UnMuteDMNotificationUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.CreateRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.DeleteRoomChannelsUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.JoinRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.channel.UpdateRoomChannelUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.AddChatableChannelParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.AddRoomParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.BannedRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsBannedUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsJoinRequestUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsSuspendedUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.InviteRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.KickRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.RejectRoomParticipantsUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.SuspendedRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.UnBannedRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.participant.room.UnSuspendedRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.room.group.room.PinnedRoomUseCase;
import com.peldavik.chat.domain.usecase.room.group.room.SearchRoomMessageUseCase;
import com.peldavik.chat.domain.usecase.room.group.room.UnPinnedRoomUseCase;
import com.peldavik.chat.domain.usecase.user.GetUsersUseCase;
import com.peldavik.chat.usecase.BaseUseCase;
import com.peldavik.chat.usecase.BaseUseCase_MembersInjector;
import com.peldavik.chat.usecase.BlockedParticipants;
import com.peldavik.chat.usecase.CheckBlockedParticipants;
import com.peldavik.chat.usecase.CheckRoomJoinStatus;
import com.peldavik.chat.usecase.CreateRoom;
import com.peldavik.chat.usecase.DeleteRoom;
import com.peldavik.chat.usecase.FindMyRooms;
import com.peldavik.chat.usecase.GetMyRooms;
import com.peldavik.chat.usecase.GetParticipantsBlocked;
import com.peldavik.chat.usecase.GetRecommendedRooms;
import com.peldavik.chat.usecase.GetRoom;
import com.peldavik.chat.usecase.GetRoomByUniqueId;
import com.peldavik.chat.usecase.GetRoomFileList;
import com.peldavik.chat.usecase.GetRooms;
import com.peldavik.chat.usecase.GetRoomsInCommon;
import com.peldavik.chat.usecase.JoinRoom;
import com.peldavik.chat.usecase.LeaveRoom;
import com.peldavik.chat.usecase.MuteRoom;
import com.peldavik.chat.usecase.StatusJoinedRoomById;
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId;
import com.peldavik.chat.usecase.StatusNotificationRoom;
import com.peldavik.chat.usecase.UnBlockedParticipants;
import com.peldavik.chat.usecase.UnmuteRoom;
import com.peldavik.chat.usecase.UpdateRoom;
import com.peldavik.commons.core.network.retrofit.api.RefreshTokenService;
import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import di.interceptor.AuthHeaderInterceptor;
import di.interceptor.TokenRefreshInterceptor;
import executor.PostThreadExecutor;
import executor.ThreadExecutor;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every cached object lives in this instance's provider fields. Two components built from separate
 * builders therefore each hold their own UserData, AppDatabase, HTTP clients and
 * CompositeDisposable. Code that expects one shared copy of these must go through a single
 * component instance.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
    // Kept after construction because the inject helpers and mapper builders call AppModule's Gson
    // and FirebaseUtil methods on it directly. AppModule's cached bindings, such as the database,
    // UserData and SettingData, were captured into providers during initialize and do not read
    // this field again.
    private final AppModule appModule;

    // Passed as the first argument to every use case factory call below. No use case has a stored
    // provider, so each use case object comes from a fresh module call at the moment a helper asks
    // for it.
    private final UseCaseModule useCaseModule;

    // Read by the helpers that call AndroidModule's context and Gson methods directly. The context
    // provider built in initialize goes only to other factories; no inject helper calls get() on
    // it.
    private final AndroidModule androidModule;

    // Source of every data mapper used here. Mappers such as the room participant, game and meet
    // mappers are fetched from this module on each repository build or injection, never from a
    // cached provider.
    private final DataMapperModule dataMapperModule;

    // Every repository method below passes this module first. No repository is cached, so two
    // helpers that ask for the same repository type receive the results of two separate module
    // calls.
    private final RepositoryModule repositoryModule;

    // Each persistence method passes this module together with cached API services or the cached
    // AppDatabase. Persistences are therefore rebuilt per request, while the Retrofit services and
    // the database beneath them stay shared.
    private final PersistenceModule persistenceModule;

    private final DaggerAppComponent appComponent = this;

    // Read by the channel editor, chat room, chat detail and member setting helpers. Each of them
    // calls provideRoomAccessManager at injection time instead of reading a cached provider.
    private final ManagerModule managerModule;

    // The one provider field not wrapped in DoubleCheck. It goes to the factories for
    // AppInterceptor, AppDatabase and the SDK SQLiteDatabase. The inject helpers call
    // provideContext on the stored module instead.
    private Provider<Context> provideContextProvider;

    // Gson from NetworkModule, used only to build the converter factory shared by all four
    // Retrofit instances. Mappers and presenters take Gson from AppModule or AndroidModule
    // instead, so a change here reaches only the converter factory.
    private Provider<Gson> provideGsonProvider;

    // One converter factory, passed to the main, DG, meet and bot Retrofit builders alike.
    private Provider<GsonConverterFactory> provideGsonAdapterProvider;

    // The RxJava 1 call adapter goes only to the main Retrofit, which receives both adapters. The
    // DG, meet and bot Retrofit instances get only the RxJava 2 adapter.
    private Provider<RxJavaCallAdapterFactory> provideRXJavaAdapterProvider;

    // The RxJava 2 call adapter is handed to all four Retrofit factories.
    private Provider<RxJava2CallAdapterFactory> provideRXJava2AdapterProvider;

    // A single Dispatcher feeds both OkHttp clients. OkHttp's request limits set on a Dispatcher
    // therefore count requests from the DG client and the main client together.
    private Provider<Dispatcher> provideDispatcherProvider;

    // Holds the AuthHeaderInterceptor made by SessionManagerFactory. It is passed only to the DG
    // OkHttp client.
    private Provider<AuthHeaderInterceptor> provideDGRequestInterceptorProvider;

    // Holds the TokenRefreshInterceptor made by SessionStoreFactory from the refresh token
    // repository. It is passed only to the main OkHttp client, whose refresh path therefore
    // depends on the DG Retrofit.
    private Provider<TokenRefreshInterceptor> provideRequestInterceptorProvider;

    // One logging interceptor instance is passed to both OkHttp clients.
    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    // Holds the app.network2.AppInterceptor built by StorageServiceFactory with the context
    // provider. Both OkHttp clients receive it.
    private Provider<app.network2.AppInterceptor> provideChuckerInterceptorProvider;

    // The main client, built from the Dispatcher, TokenRefreshInterceptor, logging interceptor and
    // AppInterceptor. It backs the main, meet and bot Retrofit instances.
    private Provider<OkHttpClient> provideOkHttpProvider;

    // The DG client shares the Dispatcher, logging interceptor and AppInterceptor with the main
    // client. It carries the AuthHeaderInterceptor in place of the token refresh one, and only the
    // DG Retrofit is built on it.
    private Provider<OkHttpClient> provideDGOkHttpProvider;

    // The main Retrofit. It serves the room, room participant, channel, channel participant, game,
    // auth, call, badge, direct message, message, report and user APIs.
    private Provider<Retrofit> provideRetrofitProvider;

    // The DG Retrofit. It serves DGAuthApi, DGGameApi and RefreshTokenService.
    private Provider<Retrofit> provideDGRetrofitProvider;

    // Built on the DG Retrofit, so token refresh requests go out through the client with the
    // AuthHeaderInterceptor and never through the TokenRefreshInterceptor that depends on them.
    private Provider<RefreshTokenService> provideRefreshTokenApiProvider;

    // Four room API versions sit in four fields. roomApiPersistence takes all four, while
    // roomApiV2Persistence takes only the first three.
    private Provider<RoomApi> provideRoomApiProvider;

    private Provider<RoomApiV2> provideRoomApiV2Provider;

    private Provider<RoomApiV3> provideRoomApiV3Provider;

    private Provider<RoomApiV4> provideRoomApiV4Provider;

    // The single AppDatabase. Every Db persistence below wraps it, and the chat room, main service
    // and push notification helpers also receive it directly.
    private Provider<AppDatabase> provideDbProvider;

    // One CompositeDisposable serves the whole component: every use case and presenter that takes
    // a disposable here gets this same object. RxJava disposes anything added to an already
    // disposed CompositeDisposable at once, so calling dispose() on it affects every holder, while
    // clear() leaves it usable.
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    // The cached CallEncrypter. The channel data mapper receives it, and it is also set directly
    // on ChatRoomPresenter.
    private Provider<CallEncrypter> provideCallEncrypterProvider;

    // The IoScheduler obtained from StoreFactory.getInstance(). Every use case factory that takes
    // schedulers receives it, placed just before the main-thread scheduler.
    private Provider<IoScheduler> iOThreadExecutorProvider;

    // The MainThreadScheduler obtained from GatewayFactory.getInstance(). It is always passed as
    // the last argument of the scheduler-taking use case factories.
    private Provider<MainThreadScheduler> androidMainPostExecutorProvider;

    private Provider<GameApi> provideGameApiProvider;

    // DGAuthApi on the DG Retrofit. It feeds dGAuthApiPersistence, which both dGAuthRepository and
    // authRepositoryImpl use.
    private Provider<DGAuthApi> provideDGAuthApiProvider;

    // Built from RefreshTokenService. The TokenRefreshInterceptor is created from this provider,
    // so it must be assigned before the main client.
    private Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    // The shared UserData. Most presenters, BaseUseCase, the auth repository and the direct
    // message mapper read it.
    private Provider<UserData> provideUserDataProvider;

    private Provider<CallApi> provideCallApiProvider;

    private Provider<CallApiV2> provideCallApiV2Provider;

    // The AesCipher obtained from AesCipherFactory.getInstance(). Only the single call and
    // conference call start use cases receive it.
    private Provider<AesCipher> aESEncryptionProvider;

    // The meet Retrofit from AuthRetrofitFactory, built on the main client with the converter and
    // the RxJava 2 adapter. Only MeetApi is created on it.
    private Provider<Retrofit> provideMeetRetrofitProvider;

    private Provider<MeetApi> provideMeetApiProvider;

    private Provider<RoomParticipantApi> provideRoomParticipantApiProvider;

    private Provider<RoomParticipantApiV2> provideRoomParticipantApiV2Provider;

    private Provider<ChannelApi> provideChannelApiProvider;

    private Provider<ChannelApiV2> provideChannelApiV2Provider;

    private Provider<ChannelParticipantApi> provideChannelParticipantApiProvider;

    private Provider<BadgeApi> provideBadgeApiProvider;

    // The shared SettingData. It is injected into BaseUseCase, MainPresenter and
    // MainServicePresenter, and passed to the badge and report repositories.
    private Provider<SettingData> provideSettingDataProvider;

    private Provider<DirectMessageApi> provideDirectMessageApiProvider;

    // The bot Retrofit from RetrofitFactory, built on the main client. Only ChatBotApi is created
    // on it.
    private Provider<Retrofit> provideBotRetrofitProvider;

    private Provider<ChatBotApi> provideChatBotApiProvider;

    private Provider<MessageApi> provideMessageApiProvider;

    private Provider<MessageApiV2> provideMessageApiV2Provider;

    private Provider<ReportApi> provideReportApiProvider;

    private Provider<ReportApiV2> provideReportApiV2Provider;

    private Provider<DGGameApi> provideDGGameApiProvider;

    private Provider<UserApi> provideUserApiProvider;

    // An SQLiteDatabase from AppModule, built with the context and separate from AppDatabase. Its
    // only use is making the SDK DAO.
    private Provider<SQLiteDatabase> provideSDKDbProvider;

    // Only MainServicePresenter receives this DAO.
    private Provider<SDKDbDao> provideSDKDaoProvider;

    // The cached Sha1Hasher. PushNotificationUtil is its only receiver.
    private Provider<Sha1Hasher> provideSHA1HasherProvider;

    // Scoped bindings are wrapped so that each provider builds its instance only once.
    @SuppressWarnings("unchecked")
    private void initialize(final AndroidModule androidModuleParam, final AppModule appModuleParam,
                            final NetworkModule retrofitModuleParam,
                            final ApiModule apiModuleParam, final DataMapperModule dataMapperModuleParam,
                            final PersistenceModule persistenceModuleParam,
                            final RepositoryModule repositoryModuleParam,
                            final UseCaseModule useCaseModuleParam,
                            final ManagerModule managerModuleParam) {
        // The context provider is assigned first and left unwrapped. The AppInterceptor,
        // AppDatabase and SDK database factories below read this field at creation time.
        this.provideContextProvider = AndroidModule_ProvideContextFactory
                .create(androidModuleParam);
        // Each create call reads provider fields at the moment it runs. Every field must therefore
        // be assigned before the statement that passes it, or the factory would receive null. Gson
        // precedes the converter factory for this reason.
        this.provideGsonProvider = DoubleCheck.provider(GsonFactory.create(retrofitModuleParam));
        this.provideGsonAdapterProvider = DoubleCheck.provider(GsonConverterFactoryProvider.create(retrofitModuleParam, provideGsonProvider));
        this.provideRXJavaAdapterProvider = DoubleCheck.provider(RxJavaAdapterFactory.create(retrofitModuleParam));
        this.provideRXJava2AdapterProvider = DoubleCheck.provider(RxJava2AdapterFactory.create(retrofitModuleParam));
        // The Dispatcher and both header interceptors come before either client, because both
        // client factories take them.
        this.provideDispatcherProvider = DoubleCheck.provider(DispatcherFactory.create(retrofitModuleParam));
        this.provideDGRequestInterceptorProvider =
                DoubleCheck.provider(SessionManagerFactory.create(retrofitModuleParam));
        // Assigned before either client, since both client factories take the logging interceptor.
        this.provideHttpLoggingInterceptorProvider =
                DoubleCheck.provider(LoggingInterceptorFactory.create(retrofitModuleParam));
        // Needs provideContextProvider, which is why the context assignment leads the method.
        this.provideChuckerInterceptorProvider = DoubleCheck.provider(StorageServiceFactory.create(retrofitModuleParam,
                provideContextProvider));
        // The DG client is built before the main client. The token refresh chain below needs the
        // DG Retrofit, and the DG Retrofit needs this client.
        this.provideDGOkHttpProvider = DoubleCheck.provider(HttpClientFactory.create(retrofitModuleParam,
                provideDispatcherProvider, provideDGRequestInterceptorProvider,
                provideHttpLoggingInterceptorProvider, provideChuckerInterceptorProvider));
        // The DG Retrofit gets the converter, the RxJava 2 adapter and the DG client, but not the
        // RxJava 1 adapter.
        this.provideDGRetrofitProvider = DoubleCheck.provider(ApiRetrofitFactory.create(retrofitModuleParam,
                provideGsonAdapterProvider, provideRXJava2AdapterProvider, provideDGOkHttpProvider));
        // Start of the refresh chain: RefreshTokenService from the DG Retrofit, then the
        // repository, then the TokenRefreshInterceptor, then the main client. For example, a first
        // request for RoomApi depends, through these providers, on the main Retrofit, the main
        // client, the TokenRefreshInterceptor, the refresh repository, RefreshTokenService, the DG
        // Retrofit and the DG client.
        this.provideRefreshTokenApiProvider = DoubleCheck.provider(RefreshTokenServiceFactory.create(retrofitModuleParam, provideDGRetrofitProvider));
        this.refreshTokenRepositoryProvider = DoubleCheck.provider(RefreshTokenRepositoryFactory.create(provideRefreshTokenApiProvider));
        // Needs refreshTokenRepositoryProvider from the statement before it, and must precede the
        // main client, which takes it.
        this.provideRequestInterceptorProvider = DoubleCheck.provider(SessionStoreFactory.create(retrofitModuleParam, refreshTokenRepositoryProvider));
        // The main client shares the Dispatcher, logging interceptor and AppInterceptor with the
        // DG client. It differs only in carrying the token refresh interceptor.
        this.provideOkHttpProvider = DoubleCheck.provider(SecureHttpClientFactory.create(retrofitModuleParam, provideDispatcherProvider,
                        provideRequestInterceptorProvider, provideHttpLoggingInterceptorProvider,
                        provideChuckerInterceptorProvider));
        // The main Retrofit is the only one given both the RxJava 1 and RxJava 2 adapters.
        this.provideRetrofitProvider = DoubleCheck.provider(RetrofitProvider.create(retrofitModuleParam,
                        provideGsonAdapterProvider, provideRXJavaAdapterProvider,
                        provideRXJava2AdapterProvider, provideOkHttpProvider));
        // All room API versions come from the main Retrofit. Each is cached by DoubleCheck, so
        // each room API object is built once per component.
        this.provideRoomApiProvider = DoubleCheck.provider(ApiModule_ProvideRoomApiFactory.create(apiModuleParam,
                provideRetrofitProvider));
        this.provideRoomApiV2Provider = DoubleCheck.provider(ApiModule_ProvideRoomApiV2Factory.create(apiModuleParam,
                provideRetrofitProvider));
        this.provideRoomApiV3Provider = DoubleCheck.provider(ApiModule_ProvideRoomApiV3Factory.create(apiModuleParam, provideRetrofitProvider));
        this.provideRoomApiV4Provider = DoubleCheck.provider(ApiModule_ProvideRoomApiV4Factory.create(apiModuleParam,
                provideRetrofitProvider));
        // AppDatabase is built from the context provider. DoubleCheck keeps one database object
        // for this component.
        this.provideDbProvider = DoubleCheck.provider(AppModule_ProvideDbFactory.create(appModuleParam, provideContextProvider));
        // The shared CompositeDisposable has no inputs beyond AndroidModule.
        this.provideCompositeDisposableProvider = DoubleCheck.provider(AndroidModule_ProvideCompositeDisposableFactory.create(androidModuleParam));
        this.provideCallEncrypterProvider = DoubleCheck.provider(AppModule_ProvideCallEncrypterFactory.create(appModuleParam));
        // StoreFactory and GatewayFactory hand out their factory objects through getInstance().
        // DoubleCheck then caches the scheduler each factory yields.
        this.iOThreadExecutorProvider = DoubleCheck.provider(StoreFactory.getInstance());
        this.androidMainPostExecutorProvider = DoubleCheck.provider(GatewayFactory.getInstance());
        this.provideGameApiProvider = DoubleCheck.provider(ApiModule_ProvideGameApiFactory.create(apiModuleParam, provideRetrofitProvider));
        // DGAuthApi uses the DG Retrofit, while AuthApi on the next statement uses the main
        // Retrofit. authRepositoryImpl combines the two.
        this.provideDGAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideDGAuthApiFactory.create(apiModuleParam, provideDGRetrofitProvider));
        this.provideAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModuleParam, provideRetrofitProvider));
        // UserData comes from AppModule with no other input.
        this.provideUserDataProvider = DoubleCheck.provider(AppModule_ProvideUserDataFactory.create(appModuleParam));
        this.provideCallApiProvider = DoubleCheck.provider(ApiModule_ProvideCallApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideCallApiV2Provider = DoubleCheck.provider(ApiModule_ProvideCallApiV2Factory.create(apiModuleParam, provideRetrofitProvider));
        // AesCipher comes through the same getInstance pattern as the schedulers.
        this.aESEncryptionProvider = DoubleCheck.provider(AesCipherFactory.getInstance());
        // The meet Retrofit reuses the main client and converter but only the RxJava 2 adapter.
        // MeetApi, on the next statement, is its only user.
        this.provideMeetRetrofitProvider = DoubleCheck.provider(AuthRetrofitFactory.create(retrofitModuleParam, provideGsonAdapterProvider, provideRXJava2AdapterProvider, provideOkHttpProvider));
        this.provideMeetApiProvider = DoubleCheck.provider(ApiModule_ProvideMeetApiFactory.create(apiModuleParam, provideMeetRetrofitProvider));
        this.provideRoomParticipantApiProvider = DoubleCheck.provider(ApiModule_ProvideRoomParticipantApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideRoomParticipantApiV2Provider = DoubleCheck.provider(ApiModule_ProvideRoomParticipantApiV2Factory.create(apiModuleParam, provideRetrofitProvider));
        this.provideChannelApiProvider = DoubleCheck.provider(ApiModule_ProvideChannelApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideChannelApiV2Provider = DoubleCheck.provider(ApiModule_ProvideChannelApiV2Factory.create(apiModuleParam,
                provideRetrofitProvider));
        this.provideChannelParticipantApiProvider = DoubleCheck.provider(ApiModule_ProvideChannelParticipantApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideBadgeApiProvider = DoubleCheck.provider(ApiModule_ProvideBadgeApiFactory.create(apiModuleParam, provideRetrofitProvider));
        // SettingData comes from AppModule with no other input.
        this.provideSettingDataProvider = DoubleCheck.provider(AppModule_ProvideSettingDataFactory.create(appModuleParam));
        this.provideDirectMessageApiProvider = DoubleCheck.provider(ApiModule_ProvideDirectMessageApiFactory.create(apiModuleParam,
                provideRetrofitProvider));
        // The bot Retrofit is assembled from the same inputs as the meet Retrofit, through a
        // different factory. ChatBotApi is its only user.
        this.provideBotRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(retrofitModuleParam, provideGsonAdapterProvider, provideRXJava2AdapterProvider, provideOkHttpProvider));
        this.provideChatBotApiProvider = DoubleCheck.provider(ApiModule_ProvideChatBotApiFactory.create(apiModuleParam, provideBotRetrofitProvider));
        this.provideMessageApiProvider = DoubleCheck.provider(ApiModule_ProvideMessageApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMessageApiV2Provider = DoubleCheck.provider(ApiModule_ProvideMessageApiV2Factory.create(apiModuleParam, provideRetrofitProvider));
        this.provideReportApiProvider = DoubleCheck.provider(ApiModule_ProvideReportApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideReportApiV2Provider = DoubleCheck.provider(ApiModule_ProvideReportApiV2Factory.create(apiModuleParam, provideRetrofitProvider));
        // DGGameApi is the second API on the DG Retrofit, after DGAuthApi.
        this.provideDGGameApiProvider = DoubleCheck.provider(ApiModule_ProvideDGGameApiFactory.create(apiModuleParam, provideDGRetrofitProvider));
        this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModuleParam, provideRetrofitProvider));
        // The SDK SQLiteDatabase comes first, then its DAO. The DAO factory receives the database
        // provider, so this order must hold.
        this.provideSDKDbProvider = DoubleCheck.provider(AppModule_ProvideSDKDbFactory.create(appModuleParam, provideContextProvider));
        this.provideSDKDaoProvider = DoubleCheck.provider(PersistenceModule_ProvideSDKDaoFactory.create(persistenceModuleParam, provideSDKDbProvider));
        // The hasher needs only AndroidModule. Nothing assigned in this method depends on it.
        this.provideSHA1HasherProvider = DoubleCheck.provider(AndroidModule_ProvideSHA1HasherFactory.create(androidModuleParam));
    }

    // Context comes straight from the module, and the profile persistence wraps the shared
    // AppDatabase. Two use cases are built for this presenter: rooms in common, on the API room
    // repository with the disposable only, and users badge, on a fresh badge repository with both
    // schedulers.
    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
        AboutPresenter_MembersInjector.injectContext(instance,
                AndroidModule_ProvideContextFactory.provideContext(androidModule));
        AboutPresenter_MembersInjector.injectProfileDbPersistence(instance, profileDbPersistence());
        AboutPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
        AboutPresenter_MembersInjector.injectGetRoomsInCommon(instance, namedGetRoomsInCommon());
        AboutPresenter_MembersInjector.injectGetUsersBadge(instance, getUsersBadgeUseCase());
        return instance;
    }

    // BaseUseCase gets dGAuthRepository, which wraps only the DG auth persistence, rather than
    // authRepositoryImpl. It also gets the shared UserData and SettingData.
    private BaseUseCase injectBaseUseCase(BaseUseCase instance) {
        BaseUseCase_MembersInjector.injectAuthRepository(instance, dGAuthRepository());
        BaseUseCase_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
        BaseUseCase_MembersInjector.injectSettingData(instance, provideSettingDataProvider.get());
        return instance;
    }

    // The unblock and blocked-list use cases each build their own API room participant repository.
    // Neither takes schedulers.
    private BlockedUsersPresenter injectBlockedUsersPresenter(BlockedUsersPresenter instance) {
        BlockedUsersPresenter_MembersInjector.injectUnBlockedParticipants(instance, namedUnBlockedParticipants());
        BlockedUsersPresenter_MembersInjector.injectUsersBlocked(instance, getParticipantsBlocked());
        BlockedUsersPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
        return instance;
    }

  // Create, update and API delete use the API channel repository, namedChannelRepository2. The Db
  // delete uses the Db channel repository, namedChannelRepository. For channels the unnumbered
  // repository is the Db side, the reverse of the room and participant pairs.
  private CreateChannelPresenter injectCreateChannelPresenter(
      CreateChannelPresenter instance) {
    CreateChannelPresenter_MembersInjector.injectCreateChannelUseCase(instance, namedCreateRoomChannelUseCase());
    CreateChannelPresenter_MembersInjector.injectUpdateChannelUseCase(instance, namedUpdateRoomChannelUseCase());
    CreateChannelPresenter_MembersInjector.injectDeleteApiChannel(instance, namedDeleteRoomChannelUseCase());
    CreateChannelPresenter_MembersInjector.injectDeleteDbChannel(instance, namedDeleteRoomChannelUseCase2());
    // Room participants come through the API participant repository. Channel participants on the
    // next statement come through the API channel participant repository.
    CreateChannelPresenter_MembersInjector.injectGetRoomParticipants(instance, namedGetRoomParticipantsUseCase());
    CreateChannelPresenter_MembersInjector.injectGetChannelParticipants(instance, namedGetChannelParticipantsUseCase());
    // Adds chatable participants through the API channel participant repository, with both
    // schedulers.
    CreateChannelPresenter_MembersInjector.injectAddChatableParticipants(instance, addChatableChannelParticipantsUseCase());
    CreateChannelPresenter_MembersInjector.injectChannelDbPersistence(instance, channelDbPersistence());
    CreateChannelPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    CreateChannelPresenter_MembersInjector.injectCompositeDisposable(instance, provideCompositeDisposableProvider.get());
    // RoomAccessManager comes straight from ManagerModule on each injection. This component keeps
    // no instance of it between calls.
    CreateChannelPresenter_MembersInjector.injectRoomAccessManager(instance, ManagerModule_ProvideRoomAccessManagerFactory.provideRoomAccessManager(managerModule));
    return instance;
  }

  // CreateRoom runs on the API room repository with the disposable only. The room Db persistence
  // is set alongside it, so the presenter holds both the server side and the local side.
  private CreateRoomPresenter injectCreateRoomPresenter(CreateRoomPresenter instance) {
    CreateRoomPresenter_MembersInjector.injectCreateRoomUseCase(instance, createRoom());
    CreateRoomPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    CreateRoomPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  // DGMqttClient gets the Db persistences for rooms and channels, the API GetRoom (namedGetRoom2),
  // the API single-channel getter, the room V2 repository and the shared disposable.
  private DGMqttClient injectDGMqttClient(DGMqttClient instance) {
    DGMqttClient_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    DGMqttClient_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    DGMqttClient_MembersInjector.injectChannelDbPersistence(instance, channelDbPersistence());
    DGMqttClient_MembersInjector.injectGetRoom(instance, namedGetRoom2());
    DGMqttClient_MembersInjector.injectGetChannel(instance, namedGetRoomChannelUseCase());
    // roomV2RepositoryImpl pairs roomApiV2Persistence with roomDbV2Persistence and the room
    // mapper. Every call builds all three again.
    DGMqttClient_MembersInjector.injectRoom(instance, roomV2RepositoryImpl());
    DGMqttClient_MembersInjector.injectCompositeDisposable(instance, provideCompositeDisposableProvider.get());
    return instance;
  }

  private DirectMessageListPresenter injectDirectMessageListPresenter(
      DirectMessageListPresenter instance) {
    // The Gson here comes from AppModule, not from NetworkModule's Gson used by Retrofit. The
    // direct message mapper is built with the shared UserData.
    DirectMessageListPresenter_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.provideGson(appModule));
    DirectMessageListPresenter_MembersInjector.injectMapper(instance, directMessageDataMapper());
    DirectMessageListPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    DirectMessageListPresenter_MembersInjector.injectContext(instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    return instance;
  }

  // getRooms, set as the official room source, is the API rooms use case over namedRoomRepository
  // with the disposable only.
  private FindRoomsv2Presenter injectFindRoomsv2Presenter(FindRoomsv2Presenter instance) {
    FindRoomsv2Presenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    FindRoomsv2Presenter_MembersInjector.injectGetTopGames(instance, getTopGamesUseCase());
    FindRoomsv2Presenter_MembersInjector.injectGetOfficialRoom(instance, getRooms());
    // authChatRoomUseCase builds authRepositoryImpl, which reads both the AuthApi and the
    // DGAuthApi persistences.
    FindRoomsv2Presenter_MembersInjector.injectAuthChatRoomUseCase(instance, authChatRoomUseCase());
    return instance;
  }

  // The disposable is set through the commons BasePresenter_MembersInjector before the presenter's
  // own fields. The status joined, teaser join and join by link helpers follow the same order.
  private GateEnterRoomPresenter injectGateEnterRoomPresenter(GateEnterRoomPresenter instance) {
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, provideCompositeDisposableProvider.get());
    GateEnterRoomPresenter_MembersInjector.injectAuthChatRoomUseCase(instance, authChatRoomUseCase());
    GateEnterRoomPresenter_MembersInjector.injectGetRoomByUniqueIdUseCase(instance, getRoomByUniqueId());
    // Lookup by id uses the API GetRoom. The status-by-id and status-by-unique-id use cases each
    // build their own API room repository.
    GateEnterRoomPresenter_MembersInjector.injectGetRoomByIdUseCase(instance, namedGetRoom2());
    GateEnterRoomPresenter_MembersInjector.injectGetStatusRoomByIdUseCase(instance, statusJoinedRoomById());
    GateEnterRoomPresenter_MembersInjector.injectGetStatusRoomByUniqueIdUseCase(instance, statusJoinedRoomByUniqueId());
    GateEnterRoomPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    GateEnterRoomPresenter_MembersInjector.injectGetChannel(instance, namedGetRoomChannelUseCase());
    return instance;
  }

  // The invite screen gets the API room lookup, an invite use case on the API participant
  // repository with schedulers, and user search on the user repository.
  private InviteFriendsPresenter injectInviteFriendsPresenter(InviteFriendsPresenter instance) {
    InviteFriendsPresenter_MembersInjector.injectGetRoomInfo(instance, namedGetRoom2());
    InviteFriendsPresenter_MembersInjector.injectInviteParticipants(instance, inviteRoomParticipantUseCase());
    InviteFriendsPresenter_MembersInjector.injectGetUsers(instance, getUsersUseCase());
    return instance;
  }

  // The join screen receives the auth use case built on authRepositoryImpl and, separately,
  // dGAuthRepository, which wraps only the DG auth persistence.
  private JoinChatRoomPresenter injectJoinChatRoomPresenter(JoinChatRoomPresenter instance) {
    JoinChatRoomPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    JoinChatRoomPresenter_MembersInjector.injectGetRoomByUniqueId(instance, getRoomByUniqueId());
    JoinChatRoomPresenter_MembersInjector.injectJoinRoom(instance, joinRoom());
    JoinChatRoomPresenter_MembersInjector.injectGetTopGames(instance, getTopGamesUseCase());
    JoinChatRoomPresenter_MembersInjector.injectGetRecommendedRooms(instance, getRecommendedRooms());
    JoinChatRoomPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    JoinChatRoomPresenter_MembersInjector.injectAuthUseCase(instance, authChatRoomUseCase());
    JoinChatRoomPresenter_MembersInjector.injectAuthRepository(instance, dGAuthRepository());
    JoinChatRoomPresenter_MembersInjector.injectStatusRoomJoinedById(instance, statusJoinedRoomById());
    JoinChatRoomPresenter_MembersInjector.injectStatusRoomJoinedByUniqueId(instance, statusJoinedRoomByUniqueId());
    // dGRefreshTokenUseCase takes the same inputs as authChatRoomUseCase, a fresh
    // authRepositoryImpl and the disposable, but comes from a different UseCaseModule method.
    JoinChatRoomPresenter_MembersInjector.injectDgRefreshToken(instance, dGRefreshTokenUseCase());
    return instance;
  }

  // This presenter gets only the auth use case and UserData.
  private LandingChatRoomV2Presenter injectLandingChatRoomV2Presenter(
      LandingChatRoomV2Presenter instance) {
    LandingChatRoomV2Presenter_MembersInjector.injectAuthChatRoomUseCase(instance, authChatRoomUseCase());
    LandingChatRoomV2Presenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  // Top games come from gameRepository on the main Retrofit, and recommended rooms come from the
  // API room repository.
  private ChatOnBoardingPresenter injectChatOnBoardingPresenter(
      ChatOnBoardingPresenter instance) {
    ChatOnBoardingPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    ChatOnBoardingPresenter_MembersInjector.injectGetTopGames(instance, getTopGamesUseCase());
    ChatOnBoardingPresenter_MembersInjector.injectGetRecommendedRooms(instance, getRecommendedRooms());
    return instance;
  }

  // Where this presenter takes two of one kind, the pair is API versus Db. getApiRoom is
  // namedGetRoom2 and getDBRoom is namedGetRoom. The channel list API is
  // namedGetRoomChannelsUseCase2 and the Db list is namedGetRoomChannelsUseCase. Participant
  // repositories without a suffix are API; those ending in 2 are Db.
  private ChatRoomPresenter injectChatRoomPresenter(ChatRoomPresenter instance) {
    ChatRoomPresenter_MembersInjector.injectJoinRoom(instance, joinRoom());
    ChatRoomPresenter_MembersInjector.injectStartConferenceCall(instance, startConferenceCallUseCase());
    ChatRoomPresenter_MembersInjector.injectStartSingleCall(instance, startSingleCallUseCase());
    ChatRoomPresenter_MembersInjector.injectGetConnectedParticipants(instance, getConnectedParticipantsCallUseCase());
    ChatRoomPresenter_MembersInjector.injectGetOnlineParticipants(instance, getOnlineParticipantsCallUseCase());
    ChatRoomPresenter_MembersInjector.injectGetRoomByUniqueId(instance, getRoomByUniqueId());
    ChatRoomPresenter_MembersInjector.injectGetApiRoom(instance, namedGetRoom2());
    ChatRoomPresenter_MembersInjector.injectGetDBRoom(instance, namedGetRoom());
    // dbRoomV2 and roomDB both come from roomV2RepositoryImpl, called once for each field. Whether
    // the two fields hold one object is decided by the module.
    ChatRoomPresenter_MembersInjector.injectDbRoomV2(instance, roomV2RepositoryImpl());
    ChatRoomPresenter_MembersInjector.injectGetRoomParticipants(instance, namedGetRoomParticipantsUseCase());
    ChatRoomPresenter_MembersInjector.injectGetChannelsAPI(instance, namedGetRoomChannelsUseCase2());
    ChatRoomPresenter_MembersInjector.injectGetChannelsDB(instance, namedGetRoomChannelsUseCase());
    ChatRoomPresenter_MembersInjector.injectDeleteChannelsDBByRoom(instance, namedDeleteRoomChannelsUseCase());
    // GetRoomsDB is namedGetMyRooms2, built on the Db room repository plus a room V2 repository.
    ChatRoomPresenter_MembersInjector.injectGetRoomsDB(instance, namedGetMyRooms2());
    ChatRoomPresenter_MembersInjector.injectChannelParticipantApiRepository(instance, namedChannelParticipantRepository());
    ChatRoomPresenter_MembersInjector.injectRoomParticipantApiRepository(instance, namedRoomParticipantRepository());
    ChatRoomPresenter_MembersInjector.injectChannelParticipantDBRepository(instance, namedChannelParticipantRepository2());
    ChatRoomPresenter_MembersInjector.injectRoomParticipantDbRepository(instance, namedRoomParticipantRepository2());
    ChatRoomPresenter_MembersInjector.injectCheckBlockedParticipants(instance, namedCheckBlockedParticipants());
    ChatRoomPresenter_MembersInjector.injectBlockedParticipants(instance, namedBlockedParticipants());
    ChatRoomPresenter_MembersInjector.injectGetUsersBadge(instance, getUsersBadgeUseCase());
    ChatRoomPresenter_MembersInjector.injectStatusJoined(instance, statusJoinedRoomById());
    ChatRoomPresenter_MembersInjector.injectFindOrFindOrCreateDirectMessage(instance, getOrCreateDMUseCase());
    ChatRoomPresenter_MembersInjector.injectJoinChannel(instance, joinRoomChannelUseCase());
    ChatRoomPresenter_MembersInjector.injectChannelDbPersistence(instance, channelDbPersistence());
    ChatRoomPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    ChatRoomPresenter_MembersInjector.injectRoomParticipantDbPersistence(instance, roomParticipantDbPersistence());
    ChatRoomPresenter_MembersInjector.injectContext(instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    ChatRoomPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    ChatRoomPresenter_MembersInjector.injectProfileDbPersistence(instance, profileDbPersistence());
    ChatRoomPresenter_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.provideGson(appModule));
    // This is the cached CallEncrypter, the same object the channel mapper receives.
    ChatRoomPresenter_MembersInjector.injectCallEncrypter(instance, provideCallEncrypterProvider.get());
    // The quota check is getAvailableDGProductUseCase, which is built on chatBotRepository and so
    // reaches the bot Retrofit.
    ChatRoomPresenter_MembersInjector.injectCheckQuotaProduct(instance, getAvailableDGProductUseCase());
    ChatRoomPresenter_MembersInjector.injectReadMessage(instance, readMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectReadDirectMessage(instance, readDirectMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectAcceptMessageRoom(instance, acceptStrangerDMUseCase());
    ChatRoomPresenter_MembersInjector.injectRoomDB(instance, roomV2RepositoryImpl());
    // The shared AppDatabase is given directly, in addition to the persistences built on it.
    ChatRoomPresenter_MembersInjector.injectAppDatabase(instance, provideDbProvider.get());
    ChatRoomPresenter_MembersInjector.injectDeleteMessage(instance, deleteMessageUseCase());
    // Mention fetch and mention read both run on the API channel repository,
    // namedChannelRepository2.
    ChatRoomPresenter_MembersInjector.injectGetMentions(instance, getMentionsMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectReadMention(instance, readMentionsMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectCompositeDisposable(instance, provideCompositeDisposableProvider.get());
    // RoomAccessManager is fetched from the module for this injection only.
    ChatRoomPresenter_MembersInjector.injectRoomAccessManager(instance, ManagerModule_ProvideRoomAccessManagerFactory.provideRoomAccessManager(managerModule));
    // roomRepository here is the API room repository, namedRoomRepository.
    ChatRoomPresenter_MembersInjector.injectRoomRepository(instance, namedRoomRepository());
    ChatRoomPresenter_MembersInjector.injectSearchRoomMessage(instance, namedSearchRoomMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectSearchDirectMessage(instance, searchDirectMessageUseCase());
    ChatRoomPresenter_MembersInjector.injectGetChannel(instance, namedGetRoomChannelUseCase());
    ChatRoomPresenter_MembersInjector.injectMessageRepository(instance, messageRepositoryImpl());
    // The join status check uses the API room repository with the disposable only.
    ChatRoomPresenter_MembersInjector.injectGetStatusJoinedRoomUseCase(instance, checkRoomJoinStatus());
    return instance;
  }

  // getMyRoomsAPI (namedGetMyRooms) and getMyRoomsDB (namedGetMyRooms2) each also build a room V2
  // repository. getRoom here is the Db GetRoom, and roomDbRepository is namedRoomRepository2.
  private ChatRoomsPresenter injectChatRoomsPresenter(ChatRoomsPresenter instance) {
    ChatRoomsPresenter_MembersInjector.injectGetMyRoomsAPI(instance, namedGetMyRooms());
    ChatRoomsPresenter_MembersInjector.injectGetRoom(instance, namedGetRoom());
    ChatRoomsPresenter_MembersInjector.injectGetMyRoomsDB(instance, namedGetMyRooms2());
    ChatRoomsPresenter_MembersInjector.injectGetChannelsDB(instance, namedGetRoomChannelsUseCase());
    ChatRoomsPresenter_MembersInjector.injectStatusRoomJoinedById(instance, statusJoinedRoomById());
    ChatRoomsPresenter_MembersInjector.injectGetTopGames(instance, getTopGamesUseCase());
    ChatRoomsPresenter_MembersInjector.injectGetRecommendedRooms(instance, getRecommendedRooms());
    ChatRoomsPresenter_MembersInjector.injectJoinRoom(instance, joinRoom());
    ChatRoomsPresenter_MembersInjector.injectAuthRepository(instance, dGAuthRepository());
    ChatRoomsPresenter_MembersInjector.injectAuthUseCase(instance, authChatRoomUseCase());
    ChatRoomsPresenter_MembersInjector.injectStatusRoomJoinedByUniqueId(instance, statusJoinedRoomByUniqueId());
    ChatRoomsPresenter_MembersInjector.injectGetRoomByUniqueId(instance, getRoomByUniqueId());
    ChatRoomsPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    ChatRoomsPresenter_MembersInjector.injectChannelDbPersistence(instance, channelDbPersistence());
    ChatRoomsPresenter_MembersInjector.injectRoomDbRepository(instance, namedRoomRepository2());
    ChatRoomsPresenter_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.provideGson(appModule));
    ChatRoomsPresenter_MembersInjector.injectContext(instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    ChatRoomsPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  // The Gson here comes from AndroidModule, while the older room list helper uses AppModule's
  // Gson. Pin and unpin run on the API room repository with both schedulers.
  private ChatRoomsV2Presenter injectChatRoomsV2Presenter(ChatRoomsV2Presenter instance) {
    ChatRoomsV2Presenter_MembersInjector.injectGetMyRoomsUseCase(instance, namedGetMyRooms());
    ChatRoomsV2Presenter_MembersInjector.injectFindMyRoomsUseCase(instance, findMyRooms());
    ChatRoomsV2Presenter_MembersInjector.injectContext(instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    ChatRoomsV2Presenter_MembersInjector.injectGson(instance, AndroidModule_ProvideGsonFactory.provideGson(androidModule));
    ChatRoomsV2Presenter_MembersInjector.injectPinnedRoomApi(instance, namedPinnedRoomUseCase());
    ChatRoomsV2Presenter_MembersInjector.injectUnPinnedRoomApi(instance, namedUnPinnedRoomUseCase());
    ChatRoomsV2Presenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    return instance;
  }

  // Gets the API and Db channel lists, online call participants through meetRepository on the meet
  // Retrofit, and a meet mapper fetched directly from the module.
  private ListChannelsPresenter injectListChannelsPresenter(ListChannelsPresenter instance) {
    ListChannelsPresenter_MembersInjector.injectGetChannelsAPI(
        instance, namedGetRoomChannelsUseCase2());
    ListChannelsPresenter_MembersInjector.injectGetChannelsDB(instance, namedGetRoomChannelsUseCase());
    ListChannelsPresenter_MembersInjector.injectGetOnlineParticipants(
        instance, getOnlineParticipantsCallUseCase());
    ListChannelsPresenter_MembersInjector.injectDeleteChannelsDBByRoom(
        instance, namedDeleteRoomChannelsUseCase());
    ListChannelsPresenter_MembersInjector.injectChannelDbPersistence(
        instance, channelDbPersistence());
    ListChannelsPresenter_MembersInjector.injectMeetDataMapper(
        instance, DataMapperModule_ProvideMeetDataMapperFactory.provideMeetDataMapper(dataMapperModule));
    ListChannelsPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    ListChannelsPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  // The Peldavik mapper and FirebaseUtil come straight from their modules. Report categories and
  // badges each build their own repository, and both repositories take SettingData.
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectAuthUseCase(instance, authChatRoomUseCase());
    MainPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    MainPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    MainPresenter_MembersInjector.injectMapper(
        instance, DataMapperModule_ProvidePeldavikDataMapperFactory.providePeldavikDataMapper(dataMapperModule));
    MainPresenter_MembersInjector.injectFirebaseUtil(
        instance, AppModule_ProvideFirebaseUtilFactory.provideFirebaseUtil(appModule));
    MainPresenter_MembersInjector.injectSettingData(instance, provideSettingDataProvider.get());
    MainPresenter_MembersInjector.injectGetReportCategories(
        instance, getReportCategoriesRoomUseCase());
    MainPresenter_MembersInjector.injectGetBadges(instance, getBadgesUseCase());
    return instance;
  }

  // Gets update user data on authRepositoryImpl, call start and end on callRepository, the SDK
  // DAO, AppDatabase, the channel Db and API persistences, the room Db persistence, and both Db
  // and API room lookups.
  private MainServicePresenter injectMainServicePresenter(MainServicePresenter instance) {
    MainServicePresenter_MembersInjector.injectUpdateUserData(instance, updateUserDataAuthUseCase());
    // Start voice call is startSingleCallUseCase. It and the conference call use case are the only
    // receivers of AesCipher.
    MainServicePresenter_MembersInjector.injectStartVoiceCall(instance, startSingleCallUseCase());
    MainServicePresenter_MembersInjector.injectEndVoiceCall(instance, endSingleCallUseCase());
    MainServicePresenter_MembersInjector.injectStartConferenceCall(
        instance, startConferenceCallUseCase());
    MainServicePresenter_MembersInjector.injectSdkDbDao(instance, provideSDKDaoProvider.get());
    MainServicePresenter_MembersInjector.injectAppDatabase(instance, provideDbProvider.get());
    MainServicePresenter_MembersInjector.injectChannelDbPersistence(
        instance, channelDbPersistence());
    // channelApiPersistence takes both ChannelApi and ChannelApiV2.
    MainServicePresenter_MembersInjector.injectChannelApiPersistence(
        instance, channelApiPersistence());
    MainServicePresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    // channelDataMapper is built with the cached CallEncrypter.
    MainServicePresenter_MembersInjector.injectChannelMapper(instance, channelDataMapper());
    MainServicePresenter_MembersInjector.injectMeetDataMapper(
        instance, DataMapperModule_ProvideMeetDataMapperFactory.provideMeetDataMapper(dataMapperModule));
    MainServicePresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    MainServicePresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    MainServicePresenter_MembersInjector.injectSettingData(instance, provideSettingDataProvider.get());
    MainServicePresenter_MembersInjector.injectChannelParticipantDbPersistence(
        instance, channelParticipantDbPersistence());
    // This is the API channel participant repository, not the Db one.
    MainServicePresenter_MembersInjector.injectChannelParticipantRepository(
        instance, namedChannelParticipantRepository());
    MainServicePresenter_MembersInjector.injectGetRoom(instance, namedGetRoom2());
    MainServicePresenter_MembersInjector.injectGson(instance, AppModule_ProvideGsonFactory.provideGson(appModule));
    MainServicePresenter_MembersInjector.injectGetChannel(instance, namedGetRoomChannelUseCase());
    MainServicePresenter_MembersInjector.injectGetDBRoom(instance, namedGetRoom());
    // The API my-rooms use case, which also builds a room V2 repository.
    MainServicePresenter_MembersInjector.injectGetMyRoomsAPI(instance, namedGetMyRooms());
    MainServicePresenter_MembersInjector.injectAuthChatRoomUsCase(instance, authChatRoomUseCase());
    return instance;
  }

  /**
   * This injector only sets user data, context, CompositeDisposable and the room participants use case.
   */
  private MembersPresenter injectMembersPresenter(MembersPresenter instance) {
    MembersPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    MembersPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    MembersPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    // The participants use case runs on the API participant repository with both schedulers.
    MembersPresenter_MembersInjector.injectGetRoomParticipants(
        instance, namedGetRoomParticipantsUseCase());
    return instance;
  }

  /**
   * Only the two participant use cases are set here. No user data, context or CompositeDisposable reaches this
   * presenter from this method.
   */
  private ParticipantPresenter injectParticipantPresenter(ParticipantPresenter instance) {
    ParticipantPresenter_MembersInjector.injectGetRoomParticipants(
        instance, namedGetRoomParticipantsUseCase());
    // Channel participants go through the API channel participant repository.
    ParticipantPresenter_MembersInjector.injectGetChannelParticipants(
        instance, namedGetChannelParticipantsUseCase());
    return instance;
  }

  // Gets the direct message mapper over UserData, the notification mapper over AppModule's Gson,
  // AppDatabase, the room Db and channel participant Db persistences, the room mapper and the
  // cached hasher.
  private PushNotificationUtil injectPushNotificationUtil(PushNotificationUtil instance) {
    PushNotificationUtil_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    PushNotificationUtil_MembersInjector.injectDmMapper(instance, directMessageDataMapper());
    PushNotificationUtil_MembersInjector.injectNotificationDataMapper(
        instance, notificationDataMapper());
    PushNotificationUtil_MembersInjector.injectAppDatabase(instance, provideDbProvider.get());
    PushNotificationUtil_MembersInjector.injectRoomDbPersistence(
        instance, roomDbPersistence());
    PushNotificationUtil_MembersInjector.injectChannelParticipantDbPersistence(
        instance, channelParticipantDbPersistence());
    // The room mapper is built with AndroidModule's Gson, while the notification mapper above uses
    // AppModule's Gson.
    PushNotificationUtil_MembersInjector.injectRoomMapper(instance, roomDataMapper());
    PushNotificationUtil_MembersInjector.injectHasher(
        instance, provideSHA1HasherProvider.get());
    return instance;
  }

  // reportRoomUseCase and the categories use case each build their own reportRepository. Each
  // repository reads both ReportApi versions and SettingData.
  private ReportRoomPresenter injectReportRoomPresenter(ReportRoomPresenter instance) {
    ReportRoomPresenter_MembersInjector.injectReportRoom(instance, reportRoomUseCase());
    ReportRoomPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    ReportRoomPresenter_MembersInjector.injectGetReportCategories(
        instance, getReportCategoriesRoomUseCase());
    ReportRoomPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  private ReportUserSheetPresenter injectReportUserSheetPresenter(
      ReportUserSheetPresenter instance) {
    // reportUserUseCase draws on the same report repository builder as the room report, with both
    // schedulers.
    ReportUserSheetPresenter_MembersInjector.injectReportUser(instance, reportUserUseCase());
    ReportUserSheetPresenter_MembersInjector.injectGetReportCategories(
        instance, getReportCategoriesRoomUseCase());
    ReportUserSheetPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    ReportUserSheetPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  // namedChannelRepository is the Db channel repository, while the delete use case runs on the API
  // channel repository. Reading locally and deleting on the server therefore go through different
  // repositories.
  private RoomChannelSettingPresenter injectRoomChannelSettingPresenter(
      RoomChannelSettingPresenter instance) {
    RoomChannelSettingPresenter_MembersInjector.injectChannelDbRepository(
        instance, namedChannelRepository());
    RoomChannelSettingPresenter_MembersInjector.injectDeleteChannel(
        instance, namedDeleteRoomChannelUseCase());
    RoomChannelSettingPresenter_MembersInjector.injectChannelDbPersistence(
        instance, channelDbPersistence());
    // The API list is namedGetRoomChannelsUseCase2 and the Db list is namedGetRoomChannelsUseCase.
    RoomChannelSettingPresenter_MembersInjector.injectGetChannelsAPI(
        instance, namedGetRoomChannelsUseCase2());
    RoomChannelSettingPresenter_MembersInjector.injectGetChannelsDB(
        instance, namedGetRoomChannelsUseCase());
    RoomChannelSettingPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    return instance;
  }

  // Gets the API and Db GetRoom, leave and notification status on the API room repository, the
  // room report, the room V2 repository and the shared disposable.
  private RoomChatDetailPresenter injectRoomChatDetailPresenter(RoomChatDetailPresenter instance) {
    RoomChatDetailPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    RoomChatDetailPresenter_MembersInjector.injectGetRoomApi(instance, namedGetRoom2());
    RoomChatDetailPresenter_MembersInjector.injectGetRoomDb(instance, namedGetRoom());
    RoomChatDetailPresenter_MembersInjector.injectLeaveRoom(instance, leaveRoom());
    RoomChatDetailPresenter_MembersInjector.injectStatusNotificationRoom(
        instance, statusNotificationRoom());
    RoomChatDetailPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    RoomChatDetailPresenter_MembersInjector.injectReportRoom(instance, reportRoomUseCase());
    RoomChatDetailPresenter_MembersInjector.injectRoomDb(instance, roomV2RepositoryImpl());
    RoomChatDetailPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    RoomChatDetailPresenter_MembersInjector.injectRoomAccessManager(
        instance, ManagerModule_ProvideRoomAccessManagerFactory.provideRoomAccessManager(managerModule));
    return instance;
  }

  // Worked count: this helper calls namedRoomRepository seven times, through getRoomByUniqueId,
  // namedGetRoom2, joinRoom, checkRoomJoinStatus, leaveRoom, muteRoom and unmuteRoom. Each call
  // builds a room API persistence over the same four cached RoomApi services and calls the room
  // mapper builder again.
  private RoomDetailPresenter injectRoomDetailPresenter(RoomDetailPresenter instance) {
    RoomDetailPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    RoomDetailPresenter_MembersInjector.injectGetRoomByUniqueId(
        instance, getRoomByUniqueId());
    RoomDetailPresenter_MembersInjector.injectGetRoomParticipants(
        instance, namedGetRoomParticipantsUseCase());
    RoomDetailPresenter_MembersInjector.injectGetRoom(instance, namedGetRoom2());
    RoomDetailPresenter_MembersInjector.injectReportRoom(instance, reportRoomUseCase());
    RoomDetailPresenter_MembersInjector.injectJoinRoom(instance, joinRoom());
    RoomDetailPresenter_MembersInjector.injectCheckRoomJoinStatus(
        instance, checkRoomJoinStatus());
    RoomDetailPresenter_MembersInjector.injectRoomDbPersistence(instance, roomDbPersistence());
    RoomDetailPresenter_MembersInjector.injectRoomParticipantDbPersistence(
        instance, roomParticipantDbPersistence());
    RoomDetailPresenter_MembersInjector.injectLeaveRoom(instance, leaveRoom());
    RoomDetailPresenter_MembersInjector.injectMuteRoom(instance, muteRoom());
    RoomDetailPresenter_MembersInjector.injectUnmuteRoom(instance, unmuteRoom());
    RoomDetailPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    RoomDetailPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Discovery takes only list, games and joined-status use cases. It gets no user data or CompositeDisposable from
   * this method.
   */
  private RoomDiscoveryPresenter injectRoomDiscoveryPresenter(RoomDiscoveryPresenter instance) {
    RoomDiscoveryPresenter_MembersInjector.injectGetRooms(instance, getRooms());
    // getGamesUseCase runs on gameRepository over the main Retrofit.
    RoomDiscoveryPresenter_MembersInjector.injectGetGames(instance, getGamesUseCase());
    RoomDiscoveryPresenter_MembersInjector.injectStatusRoomJoinedById(
        instance, statusJoinedRoomById());
    return instance;
  }

  // namedUpdateRoom is the API update and namedRoomRepository2 is the Db room repository. The
  // delete room and games use cases fill out the rest.
  private RoomInfoSettingPresenter injectRoomInfoSettingPresenter(
      RoomInfoSettingPresenter instance) {
    RoomInfoSettingPresenter_MembersInjector.injectUpdateRoom(instance, namedUpdateRoom());
    RoomInfoSettingPresenter_MembersInjector.injectDeleteRoom(instance, deleteRoom());
    RoomInfoSettingPresenter_MembersInjector.injectGetGames(instance, getGamesUseCase());
    RoomInfoSettingPresenter_MembersInjector.injectRoomDbRepository(
        instance, namedRoomRepository2());
    return instance;
  }

  // Worked count: eleven calls here each build an API room participant repository. They are list,
  // suspend, unsuspend, kick, ban, unban, accept, reject, join requests, banned list and suspended
  // list. The accept action is namedAddRoomParticipantsUseCase.
  private RoomMemberSettingPresenter injectRoomMemberSettingPresenter(
      RoomMemberSettingPresenter instance) {
    RoomMemberSettingPresenter_MembersInjector.injectGetRoomParticipants(
        instance, namedGetRoomParticipantsUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectSuspendedParticipant(
        instance, namedSuspendedRoomParticipantUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectUnSuspendedParticipant(
        instance, namedUnSuspendedRoomParticipantUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectKickParticipant(
        instance, namedKickRoomParticipantUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectBanParticipant(
        instance, namedBannedRoomParticipantUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectUnbanParticipant(
        instance, namedUnBannedRoomParticipantUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectAcceptParticipant(
        instance, namedAddRoomParticipantsUseCase());
    // Update here is the API version. StatusJoinedPresenter gets the Db version, namedUpdateRoom2,
    // instead.
    RoomMemberSettingPresenter_MembersInjector.injectUpdateRoom(instance, namedUpdateRoom());
    RoomMemberSettingPresenter_MembersInjector.injectRoomDbRepository(
        instance, namedRoomRepository2());
    RoomMemberSettingPresenter_MembersInjector.injectGetRoom(instance, namedGetRoom2());
    RoomMemberSettingPresenter_MembersInjector.injectRejectParticipant(
        instance, rejectRoomParticipantsUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectGetParticipantsRequestJoin(
        instance, getRoomParticipantsJoinRequestUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectGetParticipantsBanned(
        instance, getRoomParticipantsBannedUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectGetParticipantsSuspended(
        instance, getRoomParticipantsSuspendedUseCase());
    RoomMemberSettingPresenter_MembersInjector.injectRoomParticipantDbPersistence(
        instance, roomParticipantDbPersistence());
    RoomMemberSettingPresenter_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    RoomMemberSettingPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(androidModule));
    RoomMemberSettingPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    RoomMemberSettingPresenter_MembersInjector.injectRoomAccessManager(
        instance, ManagerModule_ProvideRoomAccessManagerFactory.provideRoomAccessManager(managerModule));
    return instance;
  }

  // Gets the auth use case, games, the direct message mapper, the API room and API channel
  // lookups, and the disposable.
  private RoutingPresenter injectRoutingPresenter(RoutingPresenter instance) {
    RoutingPresenter_MembersInjector.injectAuthChatRoomUseCase(
        instance, authChatRoomUseCase());
    RoutingPresenter_MembersInjector.injectGetGames(instance, getGamesUseCase());
    RoutingPresenter_MembersInjector.injectDirectMapper(instance, directMessageDataMapper());
    RoutingPresenter_MembersInjector.injectGetApiRoom(instance, namedGetRoom2());
    RoutingPresenter_MembersInjector.injectGetChannel(instance, namedGetRoomChannelUseCase());
    RoutingPresenter_MembersInjector.injectCompositeDisposable(
        instance, provideCompositeDisposableProvider.get());
    return instance;
  }

  // Stores seven of the nine modules. NetworkModule and ApiModule are used only inside initialize,
  // where the factories built from them take them as arguments.
  private DaggerAppComponent(
      AndroidModule androidModuleParam,
      AppModule appModuleParam,
      NetworkModule retrofitModuleParam,
      ApiModule apiModuleParam,
      DataMapperModule dataMapperModuleParam,
      PersistenceModule persistenceModuleParam,
      RepositoryModule repositoryModuleParam,
      UseCaseModule useCaseModuleParam,
      ManagerModule managerModuleParam) {
    this.useCaseModule = useCaseModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.persistenceModule = persistenceModuleParam;
    this.dataMapperModule = dataMapperModuleParam;
    this.androidModule = androidModuleParam;
    this.appModule = appModuleParam;
    this.managerModule = managerModuleParam;
    // Must run before any inject call, because the inject helpers read the provider fields it
    // assigns. The module fields above are set first, although initialize itself reads only its
    // parameters.
    this.initialize(
        androidModuleParam,
        appModuleParam,
        retrofitModuleParam,
        apiModuleParam,
        dataMapperModuleParam,
        persistenceModuleParam,
        repositoryModuleParam,
        useCaseModuleParam,
        managerModuleParam);
  }

  /**
   * Fills an already constructed presenter in place and returns that same object. Context and the
   * Peldavik data mapper are fetched from their modules on every call instead of through a stored
   * provider. Each use case comes from its own factory method here, once per injection.
   */
  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    SearchPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    SearchPresenter_MembersInjector.injectUserData(instance, this.provideUserDataProvider.get());
    SearchPresenter_MembersInjector.injectQDataMapper(
        instance,
        DataMapperModule_ProvidePeldavikDataMapperFactory.providePeldavikDataMapper(
            this.dataMapperModule));
    SearchPresenter_MembersInjector.injectGetGames(instance, this.getGamesUseCase());
    // Game platforms come from dGGameRepository on the DG Retrofit, while games and regions come
    // from gameRepository on the main Retrofit.
    SearchPresenter_MembersInjector.injectGetGamePlatforms(instance, this.getGamePlatformsUseCase());
    SearchPresenter_MembersInjector.injectGetRegions(instance, this.getRegionsUseCase());
    SearchPresenter_MembersInjector.injectGetRooms(instance, this.getRooms());
    SearchPresenter_MembersInjector.injectJoinRoom(instance, this.joinRoom());
    SearchPresenter_MembersInjector.injectGetUsers(instance, this.getUsersUseCase());
    return instance;
  }

  // The disposable is set through the commons injector first. The update use case here is the Db
  // version over namedRoomRepository2, unlike the room settings helpers, which use the API
  // version.
  private StatusJoinedPresenter injectStatusJoinedPresenter(StatusJoinedPresenter instance) {
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, this.provideCompositeDisposableProvider.get());
    StatusJoinedPresenter_MembersInjector.injectAuthChatRoomUseCase(
        instance, this.authChatRoomUseCase());
    StatusJoinedPresenter_MembersInjector.injectGetStatusJoinedRoomUseCase(
        instance, this.checkRoomJoinStatus());
    StatusJoinedPresenter_MembersInjector.injectJoinRoomUseCase(instance, this.joinRoom());
    StatusJoinedPresenter_MembersInjector.injectGetRoomByUniqueIdUseCase(
        instance, this.getRoomByUniqueId());
    StatusJoinedPresenter_MembersInjector.injectGetRoomByIdUseCase(instance, this.namedGetRoom2());
    StatusJoinedPresenter_MembersInjector.injectGetStatusRoomByIdUseCase(
        instance, this.statusJoinedRoomById());
    StatusJoinedPresenter_MembersInjector.injectGetStatusRoomByUniqueIdUseCase(
        instance, this.statusJoinedRoomByUniqueId());
    // namedUpdateRoom2 builds the Db room repository with the disposable only.
    StatusJoinedPresenter_MembersInjector.injectUpdateRoomUseCase(
        instance, this.namedUpdateRoom2());
    return instance;
  }

  // Gets the disposable, the unique id lookup, the API GetRoom, the join status check and join.
  // Every room use case here runs on the API room repository.
  private TeaserJoinPresenter injectTeaserJoinPresenter(TeaserJoinPresenter instance) {
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, this.provideCompositeDisposableProvider.get());
    TeaserJoinPresenter_MembersInjector.injectGetRoomByUniqueIdUseCase(
        instance, this.getRoomByUniqueId());
    TeaserJoinPresenter_MembersInjector.injectGetRoomByIdUseCase(instance, this.namedGetRoom2());
    TeaserJoinPresenter_MembersInjector.injectGetStatusJoinedRoomUseCase(
        instance, this.checkRoomJoinStatus());
    TeaserJoinPresenter_MembersInjector.injectJoinRoomUseCase(instance, this.joinRoom());
    return instance;
  }

  // Gets API rooms and join, the shared UserData, the room Db persistence and games.
  private TopGameRoomsPresenter injectTopGameRoomsPresenter(TopGameRoomsPresenter instance) {
    TopGameRoomsPresenter_MembersInjector.injectGetRooms(instance, this.getRooms());
    TopGameRoomsPresenter_MembersInjector.injectJoinRoom(instance, this.joinRoom());
    TopGameRoomsPresenter_MembersInjector.injectUserData(
        instance, this.provideUserDataProvider.get());
    TopGameRoomsPresenter_MembersInjector.injectRoomDbPersistence(
        instance, this.roomDbPersistence());
    TopGameRoomsPresenter_MembersInjector.injectGetGames(instance, this.getGamesUseCase());
    return instance;
  }

  // Gets rooms in common, direct message mute and unmute on directMessageRepository, the profile
  // Db persistence, users badge and join status by id.
  private UserDetailPresenter injectUserDetailPresenter(UserDetailPresenter instance) {
    UserDetailPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    UserDetailPresenter_MembersInjector.injectGetRoomsInCommon(
        instance, this.namedGetRoomsInCommon());
    UserDetailPresenter_MembersInjector.injectMuteDirectMessage(
        instance, this.muteDMNotificationUseCase());
    UserDetailPresenter_MembersInjector.injectUnmuteDirectMessage(
        instance, this.unMuteDMNotificationUseCase());
    UserDetailPresenter_MembersInjector.injectProfileDbPersistence(
        instance, this.profileDbPersistence());
    UserDetailPresenter_MembersInjector.injectGetUsersBadge(instance, this.getUsersBadgeUseCase());
    UserDetailPresenter_MembersInjector.injectStatusRoomJoinedById(
        instance, this.statusJoinedRoomById());
    UserDetailPresenter_MembersInjector.injectUserData(instance, this.provideUserDataProvider.get());
    return instance;
  }

  // Adds block, unblock and notification status to the older detail set. Block and unblock use the
  // API participant repository with the disposable only.
  private UserDetailV2Presenter injectUserDetailV2Presenter(UserDetailV2Presenter instance) {
    UserDetailV2Presenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    UserDetailV2Presenter_MembersInjector.injectMuteDirectMessage(
        instance, this.muteDMNotificationUseCase());
    UserDetailV2Presenter_MembersInjector.injectUnMuteDirectMessage(
        instance, this.unMuteDMNotificationUseCase());
    UserDetailV2Presenter_MembersInjector.injectProfileDbPersistence(
        instance, this.profileDbPersistence());
    UserDetailV2Presenter_MembersInjector.injectGetUsersBadge(
        instance, this.getUsersBadgeUseCase());
    UserDetailV2Presenter_MembersInjector.injectBlockedParticipants(
        instance, this.namedBlockedParticipants());
    UserDetailV2Presenter_MembersInjector.injectGetStatusNotification(
        instance, this.getStatusDMNotificationUseCase());
    UserDetailV2Presenter_MembersInjector.injectUnBlockedParticipants(
        instance, this.namedUnBlockedParticipants());
    UserDetailV2Presenter_MembersInjector.injectUserData(
        instance, this.provideUserDataProvider.get());
    UserDetailV2Presenter_MembersInjector.injectCompositeDisposable(
        instance, this.provideCompositeDisposableProvider.get());
    return instance;
  }

  // The unblock and blocked-list use cases run on the API participant repository, without
  // schedulers.
  private UserListBlockedPresenter injectUserListBlockedPresenter(
      UserListBlockedPresenter instance) {
    UserListBlockedPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    UserListBlockedPresenter_MembersInjector.injectUnBlockedParticipants(
        instance, this.namedUnBlockedParticipants());
    UserListBlockedPresenter_MembersInjector.injectUsersBlocked(
        instance, this.getParticipantsBlocked());
    UserListBlockedPresenter_MembersInjector.injectUserData(
        instance, this.provideUserDataProvider.get());
    return instance;
  }

  // The badge sheet takes AppModule's Gson, not the NetworkModule one.
  private UserProfileBadgeSheetPresenter injectUserProfileBadgeSheetPresenter(
      UserProfileBadgeSheetPresenter instance) {
    UserProfileBadgeSheetPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    UserProfileBadgeSheetPresenter_MembersInjector.injectGetUsersBadge(
        instance, this.getUsersBadgeUseCase());
    UserProfileBadgeSheetPresenter_MembersInjector.injectProfileDbPersistence(
        instance, this.profileDbPersistence());
    UserProfileBadgeSheetPresenter_MembersInjector.injectGson(
        instance, AppModule_ProvideGsonFactory.provideGson(this.appModule));
    return instance;
  }

  // Check, block, unblock and blocked list each build their own API participant repository.
  // Get-or-create direct message runs on directMessageRepository with both schedulers.
  private UserProfileSheetPresenter injectUserProfileSheetPresenter(
      UserProfileSheetPresenter instance) {
    UserProfileSheetPresenter_MembersInjector.injectCheckBlockedParticipants(
        instance, this.namedCheckBlockedParticipants());
    UserProfileSheetPresenter_MembersInjector.injectBlockedParticipants(
        instance, this.namedBlockedParticipants());
    UserProfileSheetPresenter_MembersInjector.injectUnBlockedParticipants(
        instance, this.namedUnBlockedParticipants());
    UserProfileSheetPresenter_MembersInjector.injectUsersBlocked(
        instance, this.getParticipantsBlocked());
    UserProfileSheetPresenter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideContextFactory.provideContext(this.androidModule));
    UserProfileSheetPresenter_MembersInjector.injectGetUsersBadge(
        instance, this.getUsersBadgeUseCase());
    UserProfileSheetPresenter_MembersInjector.injectProfileDbPersistence(
        instance, this.profileDbPersistence());
    UserProfileSheetPresenter_MembersInjector.injectUserData(
        instance, this.provideUserDataProvider.get());
    UserProfileSheetPresenter_MembersInjector.injectGetOrCreateDM(
        instance, this.getOrCreateDMUseCase());
    return instance;
  }

  // Each public inject method forwards to its helper and drops the return value, which is the same
  // argument. The caller's object is filled in place.
  @Override
  public void inject(ChatRoomsPresenter presenter) {
    injectChatRoomsPresenter(presenter);
  }

  @Override
  public void inject(DirectMessageListPresenter presenter) {
    injectDirectMessageListPresenter(presenter);
  }

  @Override
  public void inject(ChatRoomPresenter presenter) {
    injectChatRoomPresenter(presenter);
  }

  @Override
  public void inject(MainPresenter presenter) {
    injectMainPresenter(presenter);
  }

  @Override
  public void inject(CreateRoomPresenter presenter) {
    injectCreateRoomPresenter(presenter);
  }

  @Override
  public void inject(SearchPresenter presenter) {
    injectSearchPresenter(presenter);
  }

  @Override
  public void inject(InviteFriendsPresenter presenter) {
    injectInviteFriendsPresenter(presenter);
  }

  @Override
  public void inject(JoinChatRoomPresenter presenter) {
    injectJoinChatRoomPresenter(presenter);
  }

  @Override
  public void inject(RoomDetailPresenter presenter) {
    injectRoomDetailPresenter(presenter);
  }

  @Override
  public void inject(CreateChannelPresenter presenter) {
    injectCreateChannelPresenter(presenter);
  }

  @Override
  public void inject(RoomMemberSettingPresenter presenter) {
    injectRoomMemberSettingPresenter(presenter);
  }

  @Override
  public void inject(RoomInfoSettingPresenter presenter) {
    injectRoomInfoSettingPresenter(presenter);
  }

  @Override
  public void inject(RoomChannelSettingPresenter presenter) {
    injectRoomChannelSettingPresenter(presenter);
  }

  @Override
  public void inject(MainServicePresenter presenter) {
    injectMainServicePresenter(presenter);
  }

  @Override
  public void inject(ChatOnBoardingPresenter presenter) {
    injectChatOnBoardingPresenter(presenter);
  }

  @Override
  public void inject(TopGameRoomsPresenter presenter) {
    injectTopGameRoomsPresenter(presenter);
  }

  @Override
  public void inject(UserDetailPresenter presenter) {
    injectUserDetailPresenter(presenter);
  }

  // The helper for this presenter sets only the custom game use case, built on gameRepository.
  @Override
  public void inject(CreateCustomGamePresenter presenter) {
    injectCreateCustomGamePresenter(presenter);
  }

  @Override
  public void inject(UserProfileSheetPresenter presenter) {
    injectUserProfileSheetPresenter(presenter);
  }

  @Override
  public void inject(ReportRoomPresenter presenter) {
    injectReportRoomPresenter(presenter);
  }

  @Override
  public void inject(UserListBlockedPresenter presenter) {
    injectUserListBlockedPresenter(presenter);
  }

  @Override
  public void inject(StatusJoinedPresenter presenter) {
    injectStatusJoinedPresenter(presenter);
  }

  // Use cases injected through this method receive the DG auth repository, UserData and
  // SettingData, in addition to what their factory passed when building them.
  @Override
  public void inject(BaseUseCase useCase) {
    injectBaseUseCase(useCase);
  }

  @Override
  public void inject(FirebaseUtil util) {
    injectFirebaseUtil(util);
  }

  @Override
  public void inject(UnsuspendWorker worker) {
    injectUnsuspendWorker(worker);
  }

  @Override
  public void inject(PushNotificationUtil util) {
    injectPushNotificationUtil(util);
  }

  @Override
  public void inject(MyChatRoomsActivity activity) {
    injectMyChatRoomsActivity(activity);
  }

  @Override
  public void inject(ReportUserSheetPresenter presenter) {
    injectReportUserSheetPresenter(presenter);
  }

  @Override
  public void inject(ListBadgeSheetPresenter presenter) {
    injectListBadgeSheetPresenter(presenter);
  }

  @Override
  public void inject(ListChannelsPresenter presenter) {
    injectListChannelsPresenter(presenter);
  }

  @Override
  public void inject(UserProfileBadgeSheetPresenter presenter) {
    injectUserProfileBadgeSheetPresenter(presenter);
  }

  @Override
  public void inject(BlockedUsersPresenter presenter) {
    injectBlockedUsersPresenter(presenter);
  }

  @Override
  public void inject(DGMqttClient mqqt) {
    injectDGMqttClient(mqqt);
  }

  @Override
  public void inject(TeaserJoinPresenter presenter) {
    injectTeaserJoinPresenter(presenter);
  }

  @Override
  public void inject(RoutingPresenter presenter) {
    injectRoutingPresenter(presenter);
  }

  @Override
  public void inject(ParticipantPresenter presenter) {
    injectParticipantPresenter(presenter);
  }

  @Override
  public void inject(LandingChatRoomV2Presenter presenter) {
    injectLandingChatRoomV2Presenter(presenter);
  }

  @Override
  public void inject(PersonalChatV2Presenter presenter) {
    injectPersonalChatV2Presenter(presenter);
  }

  @Override
  public void inject(ChatRoomsV2Presenter presenter) {
    injectChatRoomsV2Presenter(presenter);
  }

  @Override
  public void inject(FindRoomsv2Presenter presenter) {
    injectFindRoomsv2Presenter(presenter);
  }

  @Override
  public void inject(RoomDiscoveryPresenter presenter) {
    injectRoomDiscoveryPresenter(presenter);
  }

  @Override
  public void inject(RoomChatDetailPresenter presenter) {
    injectRoomChatDetailPresenter(presenter);
  }

  @Override
  public void inject(MembersPresenter presenter) {
    injectMembersPresenter(presenter);
  }

  @Override
  public void inject(UserDetailV2Presenter presenter) {
    injectUserDetailV2Presenter(presenter);
  }

  @Override
  public void inject(AboutPresenter presenter) {
    injectAboutPresenter(presenter);
  }

  // This presenter receives only the shared disposable.
  @Override
  public void inject(JoinByLinkPresenter presenter) {
    injectJoinByLinkPresenter(presenter);
  }

  @Override
  public void inject(LinkPresenter presenter) {
    injectLinkPresenter(presenter);
  }

  @Override
  public void inject(MediaPresenter presenter) {
    injectMediaPresenter(presenter);
  }

  @Override
  public void inject(GateEnterRoomPresenter presenter) {
    injectGateEnterRoomPresenter(presenter);
  }

  // Returns an empty Builder. build() creates any module not set with its no-argument constructor.
  public static Builder builder() {
    return new Builder();
  }

  // The same as builder().build() with all nine modules defaulted, returned as AppComponent.
  public static AppComponent create() {
    return new Builder().build();
  }

  // Wraps AuthApi from the main Retrofit.
  private AuthApiPersistence authApiPersistence() {
    return PersistenceModule_ProvideAuthApiPersistenceFactory.provideAuthApiPersistence(persistenceModule, provideAuthApiProvider.get());
  }

  // Wraps DGAuthApi from the DG Retrofit. Both dGAuthRepository and authRepositoryImpl build one.
  private DGAuthApiPersistence dGAuthApiPersistence() {
    return PersistenceModule_ProvideDGAuthApiPersistenceFactory.provideDGAuthApiPersistence(persistenceModule, provideDGAuthApiProvider.get());
  }

  // Wraps the shared AppDatabase. The Db channel repository and several presenters build one per
  // use.
  private ChannelDbPersistence channelDbPersistence() {
    return PersistenceModule_ProvideChannelDbPersistenceFactory.provideChannelDbPersistence(persistenceModule, provideDbProvider.get());
  }

  // Takes both ChannelApi versions. The API channel repository and MainServicePresenter use it.
  private ChannelApiPersistence channelApiPersistence() {
    return PersistenceModule_ProvideChannelApiPersistenceFactory.provideChannelApiPersistence(persistenceModule, provideChannelApiProvider.get(), provideChannelApiV2Provider.get());
  }

  private ChannelParticipantDbPersistence channelParticipantDbPersistence() {
    return PersistenceModule_ProvideChannelParticipantDbPersistenceFactory.provideChannelParticipantDbPersistence(persistenceModule, provideDbProvider.get());
  }

  private ChannelParticipantApiPersistence channelParticipantApiPersistence() {
    return PersistenceModule_ProvideChannelParticipantApiPersistenceFactory.provideChannelParticipantApiPersistence(persistenceModule, provideChannelParticipantApiProvider.get());
  }

  // Combines the main and DG auth persistences with UserData and the Peldavik mapper. Auth, DG
  // refresh token and update user data each build a fresh one.
  private AuthRepositoryImpl authRepositoryImpl() {
    return RepositoryModule_ProvideAuthApiRepositoryFactory.provideAuthApiRepository(repositoryModule, authApiPersistence(), dGAuthApiPersistence(), provideUserDataProvider.get(), DataMapperModule_ProvidePeldavikDataMapperFactory.providePeldavikDataMapper(dataMapperModule));
  }

  // Takes no schedulers, only the repository and the shared disposable.
  private AuthChatRoomUseCase authChatRoomUseCase() {
    return UseCaseModule_ProvideAuthUseCaseFactory.provideAuthUseCase(useCaseModule, authRepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  // Same inputs as authChatRoomUseCase, through a different module method.
  private DGRefreshTokenUseCase dGRefreshTokenUseCase() {
    return UseCaseModule_ProvideDGAuthUseCaseFactory.provideDGAuthUseCase(useCaseModule, authRepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  // Built on every call, with the cached CallEncrypter. Both channel repositories and
  // MainServicePresenter use it.
  private ChannelDataMapper channelDataMapper() {
    return DataMapperModule_ProvideChannelDataMapperFactory.provideChannelDataMapper(dataMapperModule, provideCallEncrypterProvider.get());
  }

  private AddChatableChannelParticipantsUseCase addChatableChannelParticipantsUseCase() {
    // Uses the API channel participant repository with both schedulers.
    return UseCaseModule_ProvideAddChatableChannelParticipantsApiUseCaseFactory.provideAddChatableChannelParticipantsApiUseCase(useCaseModule, namedChannelParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private DeleteMessageUseCase deleteMessageUseCase() {
    // Runs on messageRepositoryImpl with both schedulers.
    return UseCaseModule_ProvideDeleteMessageUseCaseFactory.provideDeleteMessageUseCase(useCaseModule, messageRepositoryImpl(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  // Takes AppModule's Gson and the context, both fetched from their modules directly.
  private BadgeDataMapper badgeDataMapper() {
    return DataMapperModule_ProvideBadgeDataMapperFactory.provideBadgeDataMapper(dataMapperModule, AppModule_ProvideGsonFactory.provideGson(appModule), AndroidModule_ProvideContextFactory.provideContext(androidModule));
  }

  private BadgeApiPersistence badgeApiPersistence() {
    return PersistenceModule_ProvideBadgeApiPersistenceFactory.provideBadgeApiPersistence(persistenceModule, provideBadgeApiProvider.get());
  }

  // Built from a fresh badge persistence, SettingData and a fresh badge mapper. The badges and
  // users badge use cases each build one.
  private BadgeRepository badgeRepository() {
    return RepositoryModule_ProvideBadgeApiRepositoryFactory.provideBadgeApiRepository(repositoryModule, badgeApiPersistence(), provideSettingDataProvider.get(), badgeDataMapper());
  }

  private DirectMessageApiPersistence directMessageApiPersistence() {
    // Wraps the cached DirectMessageApi from the main Retrofit.
    return PersistenceModule_ProvideDirectMessageApiPersistenceFactory.provideDirectMessageApiPersistence(persistenceModule, provideDirectMessageApiProvider.get());
  }

  private ChatBotApiPersistence chatBotApiPersistence() {
    return PersistenceModule_ProvideChatBotApiPersistenceFactory.provideChatBotApiPersistence(persistenceModule, provideChatBotApiProvider.get());
  }

  // Wraps the chat bot persistence over the bot Retrofit, with the chat bot mapper from the
  // module.
  private ChatBotRepository chatBotRepository() {
    return RepositoryModule_ProvideChatBotApiRepositoryFactory.provideChatBotApiRepository(repositoryModule, chatBotApiPersistence(), DataMapperModule_ProvidesChatBotMapperFactory.providesChatBotMapper(dataMapperModule));
  }

  // Wraps only the DG auth persistence. BaseUseCase, the join screen and the older room list
  // receive it.
  private DGAuthRepository dGAuthRepository() {
    return RepositoryModule_ProvideDGAuthApiRepositoryFactory.provideDGAuthApiRepository(repositoryModule, dGAuthApiPersistence());
  }

  private GameApiPersistence gameApiPersistence() {
    return PersistenceModule_ProvideGameApiPersistenceFactory.provideGameApiPersistence(persistenceModule, provideGameApiProvider.get());
  }

  // GameApi on the main Retrofit plus GameDataMapper. Top games, games, regions and custom game
  // use it.
  private GameRepository gameRepository() {
    return RepositoryModule_ProvideGameApiRepositoryFactory.provideGameApiRepository(repositoryModule, gameApiPersistence(), DataMapperModule_ProvideGameDataMapperFactory.provideGameDataMapper(dataMapperModule));
  }

  private DGGameApiPersistence dGGameApiPersistence() {
    return PersistenceModule_ProvideDGGameApiPersistenceFactory.provideDGGameApiPersistence(persistenceModule, provideDGGameApiProvider.get());
  }

  // DGGameApi on the DG Retrofit, with the same GameDataMapper source. Only the game platforms use
  // case uses it.
  private DGGameRepository dGGameRepository() {
    return RepositoryModule_ProvideDGGameApiRepositoryFactory.provideDGGameApiRepository(repositoryModule, dGGameApiPersistence(), DataMapperModule_ProvideGameDataMapperFactory.provideGameDataMapper(dataMapperModule));
  }

  private DirectMessageDataMapper directMessageDataMapper() {
    // Built with the shared UserData on every call.
    return DataMapperModule_ProvideDirectMessageDataMapperFactory.provideDirectMessageDataMapper(dataMapperModule, provideUserDataProvider.get());
  }

  private DirectMessageRepository directMessageRepository() {
    // A fresh direct message persistence and mapper per call. The mute, unmute, notification
    // status, get-or-create, read and search use cases build it.
    return RepositoryModule_ProvideDirectMessageApiRepositoryFactory.provideDirectMessageApiRepository(repositoryModule, directMessageApiPersistence(), directMessageDataMapper());
  }

  private AcceptStrangerDMUseCase acceptStrangerDMUseCase() {
    // Accepting a stranger's direct message runs on the API room repository, not on the direct
    // message repository.
    return UseCaseModule_ProvideAcceptStrangerDMUseCaseFactory.provideAcceptStrangerDMUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private CheckRoomJoinStatus checkRoomJoinStatus() {
    // API room repository with the disposable only. Chat room, room detail, status joined and
    // teaser join use it.
    return UseCaseModule_ProvideCheckRoomJoinStatusUseCaseFactory.provideCheckRoomJoinStatusUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private FindMyRooms findMyRooms() {
    // Runs on the room V2 repository with the disposable only.
    return UseCaseModule_ProvideFindMyRoomsUseCaseFactory.provideFindMyRoomsUseCase(useCaseModule, roomV2RepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  private DeleteRoom deleteRoom() {
    // Delete and create room both run on the API room repository without schedulers.
    return UseCaseModule_ProvideDeleteRoomApiUseCaseFactory.provideDeleteRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private CreateRoom createRoom() {
    return UseCaseModule_ProvideCreateRoomApiUseCaseFactory.provideCreateRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private CallApiPersistence callApiPersistence() {
    // Takes both CallApi versions.
    return PersistenceModule_ProvideCallApiPersistenceFactory.provideCallApiPersistence(persistenceModule, provideCallApiProvider.get(), provideCallApiV2Provider.get());
  }

  private CallRepository callRepository() {
    // Wraps the call persistence with no mapper.
    return RepositoryModule_ProvideCallApiRepositoryFactory.provideCallApiRepository(repositoryModule, callApiPersistence());
  }

  private EndSingleCallUseCase endSingleCallUseCase() {
    // Ending a call needs no AesCipher, unlike starting one.
    return UseCaseModule_ProvideEndSingleCallUseCaseFactory.provideEndSingleCallUseCase(useCaseModule, callRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetBadgesUseCase getBadgesUseCase() {
    return UseCaseModule_ProvideGetBadgesUseCaseFactory.provideGetBadgesUseCase(useCaseModule, badgeRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private CreateCustomGameUseCase createCustomGameUseCase() {
    return UseCaseModule_ProvideCreateCustomGameUseCaseFactory.provideCreateCustomGameUseCase(useCaseModule, gameRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetAvailableDGProductUseCase getAvailableDGProductUseCase() {
    // Built on chatBotRepository, so the product check goes through the bot Retrofit.
    return UseCaseModule_ProvideGetAvailableDGProductUseCaseFactory.provideGetAvailableDGProductUseCase(useCaseModule, chatBotRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  // ChatCore receives only the API room repository.
  @Override
  public void inject(ChatCore chatCore) {
    injectChatCore(chatCore);
  }

  private MessageApiPersistence messageApiPersistence() {
    // Takes both MessageApi versions.
    return PersistenceModule_ProvideMessageApiPersistenceFactory.provideMessageApiPersistence(persistenceModule, provideMessageApiProvider.get(), provideMessageApiV2Provider.get());
  }

  private MessageRepositoryImpl messageRepositoryImpl() {
    // Wraps the message persistence with no mapper. Read message, delete message and
    // ChatRoomPresenter use it.
    return RepositoryModule_ProvideMessageRepositoryFactory.provideMessageRepository(repositoryModule, messageApiPersistence());
  }

  private MeetApiPersistence meetApiPersistence() {
    // Wraps MeetApi from the meet Retrofit.
    return PersistenceModule_ProvideMeetApiPersistenceFactory.provideMeetApiPersistence(persistenceModule, provideMeetApiProvider.get());
  }

  private MeetRepository meetRepository() {
    // Adds the meet mapper from the module. The online and connected participant use cases each
    // build one.
    return RepositoryModule_ProvideMeetApiRepositoryFactory.provideMeetApiRepository(repositoryModule, meetApiPersistence(), DataMapperModule_ProvideMeetDataMapperFactory.provideMeetDataMapper(dataMapperModule));
  }

  private JoinRoom joinRoom() {
    // Join room runs on the API room repository with the disposable only.
    return UseCaseModule_ProvideJoinRoomApiUseCaseFactory.provideJoinRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private LeaveRoom leaveRoom() {
    return UseCaseModule_ProvideLeaveRoomApiUseCaseFactory.provideLeaveRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private JoinRoomChannelUseCase joinRoomChannelUseCase() {
    // Join channel runs on the API channel repository with both schedulers.
    return UseCaseModule_ProvideJoinRoomChannelApiUseCaseFactory.provideJoinRoomChannelApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetMentionsMessageUseCase getMentionsMessageUseCase() {
    return UseCaseModule_ProvideGetMentionsMessageUseCaseFactory.provideGetMentionsMessageUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private InviteRoomParticipantUseCase inviteRoomParticipantUseCase() {
    return UseCaseModule_ProvideInviteRoomParticipantsApiUseCaseFactory.provideInviteRoomParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private MuteDMNotificationUseCase muteDMNotificationUseCase() {
    return UseCaseModule_ProvideMuteDMNotificationUseCaseFactory.provideMuteDMNotificationUseCase(useCaseModule, directMessageRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetParticipantsBlocked getParticipantsBlocked() {
    // Blocked participants list: API participant repository and the disposable, with no
    // schedulers.
    return UseCaseModule_ProvideGetParticipantsBlockedUseCaseFactory.provideGetParticipantsBlockedUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get());
  }

  private GetOnlineParticipantsCallUseCase getOnlineParticipantsCallUseCase() {
    return UseCaseModule_ProvideGetOnlineParticipantCallUseCaseFactory.provideGetOnlineParticipantCallUseCase(useCaseModule, meetRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetConnectedParticipantsCallUseCase getConnectedParticipantsCallUseCase() {
    return UseCaseModule_ProvideGetConnectedParticipantCallUseCaseFactory.provideGetConnectedParticipantCallUseCase(useCaseModule, meetRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRecommendedRooms getRecommendedRooms() {
    return UseCaseModule_ProvideGetRecommendedRoomsApiUseCaseFactory.provideGetRecommendedRoomsApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private GetRooms getRooms() {
    // The API rooms list, used for official, discovery, search and top game rooms.
    return UseCaseModule_ProvideGetRoomsApiUseCaseFactory.provideGetRoomsApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private GetRoomFileList getRoomFileList() {
    // The API room repository with the disposable. Both the media and link presenters use it.
    return UseCaseModule_ProvideGetRoomFileListUseCaseFactory.provideGetRoomFileListUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private GetRoomByUniqueId getRoomByUniqueId() {
    return UseCaseModule_ProvideGetRoomByUniqueIdApiUseCaseFactory.provideGetRoomByUniqueIdApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private GetUsersUseCase getUsersUseCase() {
    // Runs on the user repository with both schedulers.
    return UseCaseModule_ProvideGetUsersUseCaseFactory.provideGetUsersUseCase(useCaseModule, userRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetUsersBadgeUseCase getUsersBadgeUseCase() {
    return UseCaseModule_ProvideGetUsersBadgeUseCaseFactory.provideGetUsersBadgeUseCase(useCaseModule, badgeRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetOrCreateDMUseCase getOrCreateDMUseCase() {
    return UseCaseModule_ProvideGetOrCreateDMUseCaseFactory.provideGetOrCreateDMUseCase(useCaseModule, directMessageRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetTopGamesUseCase getTopGamesUseCase() {
    return UseCaseModule_ProvideGetTopGamesUseCaseFactory.provideGetTopGamesUseCase(useCaseModule, gameRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetGamesUseCase getGamesUseCase() {
    return UseCaseModule_ProvideGetGamesUseCaseFactory.provideGetGamesUseCase(useCaseModule, gameRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetReportCategoriesRoomUseCase getReportCategoriesRoomUseCase() {
    return UseCaseModule_ProvideGetReportRoomCategoriesUseCaseFactory.provideGetReportRoomCategoriesUseCase(useCaseModule, reportRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetGamePlatformsUseCase getGamePlatformsUseCase() {
    return UseCaseModule_ProvideGetGamePlatformsUseCaseFactory.provideGetGamePlatformsUseCase(useCaseModule, dGGameRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRegionsUseCase getRegionsUseCase() {
    // Regions use gameRepository on the main Retrofit, not dGGameRepository.
    return UseCaseModule_ProvideGetRegionsUseCaseFactory.provideGetRegionsUseCase(useCaseModule, gameRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRoomParticipantsSuspendedUseCase getRoomParticipantsSuspendedUseCase() {
    return UseCaseModule_ProvideGetRoomParticipantsSuspendedApiUseCaseFactory.provideGetRoomParticipantsSuspendedApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRoomParticipantsJoinRequestUseCase getRoomParticipantsJoinRequestUseCase() {
    return UseCaseModule_ProvideGetJoinRoomRequestParticipantsApiUseCaseFactory.provideGetJoinRoomRequestParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRoomParticipantsBannedUseCase getRoomParticipantsBannedUseCase() {
    return UseCaseModule_ProvideGetRoomParticipantsBannedApiUseCaseFactory.provideGetRoomParticipantsBannedApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetStatusDMNotificationUseCase getStatusDMNotificationUseCase() {
    return UseCaseModule_ProvideGetStatusDMNotificationUseCaseFactory.provideGetStatusDMNotificationUseCase(useCaseModule, directMessageRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private UnsuspendWorker injectUnsuspendWorker(UnsuspendWorker instance) {
    // The worker receives only the room participant Db persistence.
    UnsuspendWorker_MembersInjector.injectRoomParticipantDbPersistence(instance, roomParticipantDbPersistence());
    return instance;
  }

  private FirebaseUtil injectFirebaseUtil(FirebaseUtil instance) {
    // FirebaseUtil receives only UserData through this method.
    FirebaseUtil_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  private MyChatRoomsActivity injectMyChatRoomsActivity(MyChatRoomsActivity instance) {
    // The activity receives only UserData.
    MyChatRoomsActivity_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  private ChatCore injectChatCore(ChatCore instance) {
    ChatCore_MembersInjector.injectRoomRepository(instance, namedRoomRepository());
    return instance;
  }

  private MediaPresenter injectMediaPresenter(MediaPresenter instance) {
    // Media and link presenters each get their own file list use case.
    MediaPresenter_MembersInjector.injectGetFileList(instance, getRoomFileList());
    return instance;
  }

  private LinkPresenter injectLinkPresenter(LinkPresenter instance) {
    LinkPresenter_MembersInjector.injectGetFileList(instance, getRoomFileList());
    return instance;
  }

  private PersonalChatV2Presenter injectPersonalChatV2Presenter(PersonalChatV2Presenter instance) {
    // This presenter receives only the direct message mapper.
    PersonalChatV2Presenter_MembersInjector.injectMapper(instance, directMessageDataMapper());
    return instance;
  }

  private JoinByLinkPresenter injectJoinByLinkPresenter(JoinByLinkPresenter instance) {
    // Only the shared disposable, set through the commons injector.
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, provideCompositeDisposableProvider.get());
    return instance;
  }

  private CreateCustomGamePresenter injectCreateCustomGamePresenter(CreateCustomGamePresenter instance) {
    CreateCustomGamePresenter_MembersInjector.injectCreateCustomGame(instance, createCustomGameUseCase());
    return instance;
  }

  private ListBadgeSheetPresenter injectListBadgeSheetPresenter(ListBadgeSheetPresenter instance) {
    // Badges through a fresh badge repository with both schedulers.
    ListBadgeSheetPresenter_MembersInjector.injectGetBadges(instance, getBadgesUseCase());
    return instance;
  }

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
    // API participant repository and the disposable, with no schedulers.
    return UseCaseModule_ProvideBlockUserParticipantsApiUseCaseFactory.provideBlockUserParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get());
  }

  private ChannelParticipantRepository namedChannelParticipantRepository() {
    // The API channel participant repository over ChannelParticipantApi. It shares the participant
    // mapper source with the Db version below.
    return RepositoryModule_ProvideChannelParticipantApiRepositoryFactory.provideChannelParticipantApiRepository(repositoryModule, channelParticipantApiPersistence(), DataMapperModule_ProvideChannelParticipantDataMapperFactory.provideChannelParticipantDataMapper(dataMapperModule));
  }

  private ChannelParticipantRepository namedChannelParticipantRepository2() {
    // The Db channel participant repository over AppDatabase. Only ChatRoomPresenter receives it.
    return RepositoryModule_ProvideChannelParticipantDbRepositoryFactory.provideChannelParticipantDbRepository(repositoryModule, channelParticipantDbPersistence(), DataMapperModule_ProvideChannelParticipantDataMapperFactory.provideChannelParticipantDataMapper(dataMapperModule));
  }

  private ChannelRepository namedChannelRepository() {
    // The Db channel repository, despite having no suffix. The channel settings helper, Db channel
    // delete and Db channel lists use it.
    return RepositoryModule_ProvideChannelDbRepositoryFactory.provideChannelDbRepository(repositoryModule, channelDbPersistence(), channelDataMapper());
  }

  private ChannelRepository namedChannelRepository2() {
    // The API channel repository. Create, update, delete, join, get, mentions and channel list API
    // use cases run on it.
    return RepositoryModule_ProvideChannelApiRepositoryFactory.provideChannelApiRepository(repositoryModule, channelApiPersistence(), channelDataMapper());
  }

  private CheckBlockedParticipants namedCheckBlockedParticipants() {
    // API participant repository and the disposable, with no schedulers.
    return UseCaseModule_ProvideCheckBlockUserParticipantsApiUseCaseFactory.provideCheckBlockUserParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get());
  }

  private CreateRoomChannelUseCase namedCreateRoomChannelUseCase() {
    // Creating a channel runs on the API channel repository.
    return UseCaseModule_ProvideCreateRoomChannelApiUseCaseFactory.provideCreateRoomChannelApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private DeleteRoomChannelUseCase namedDeleteRoomChannelUseCase() {
    // The API channel delete. The chat room and channel settings helpers use it as their delete.
    return UseCaseModule_ProvideDeleteRoomChannelApiUseCaseFactory.provideDeleteRoomChannelApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private DeleteRoomChannelUseCase namedDeleteRoomChannelUseCase2() {
    // The Db channel delete, over namedChannelRepository.
    return UseCaseModule_ProvideDeleteRoomChannelDbUseCaseFactory.provideDeleteRoomChannelDbUseCase(useCaseModule, namedChannelRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private DeleteRoomChannelsUseCase namedDeleteRoomChannelsUseCase() {
    // The Db bulk delete, used to clear a room's channels locally.
    return UseCaseModule_ProvideDeleteRoomChannelsDbUseCaseFactory.provideDeleteRoomChannelsDbUseCase(useCaseModule, namedChannelRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetChannelParticipantsUseCase namedGetChannelParticipantsUseCase() {
    // Uses the API channel participant repository with both schedulers.
    return UseCaseModule_ProvideGetChannelParticipantsApiUseCaseFactory.provideGetChannelParticipantsApiUseCase(useCaseModule, namedChannelParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetMyRooms namedGetMyRooms() {
    // Worked example: one call builds namedRoomRepository, which calls roomApiPersistence and
    // roomDataMapper, plus roomV2RepositoryImpl, which calls the two V2 persistences and
    // roomDataMapper again. The room mapper builder therefore runs twice per call.
    return UseCaseModule_ProvideGetMyRoomsApiUseCaseFactory.provideGetMyRoomsApiUseCase(useCaseModule, namedRoomRepository(), roomV2RepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  private GetMyRooms namedGetMyRooms2() {
    // The Db twin of namedGetMyRooms: the Db room repository plus a room V2 repository.
    return UseCaseModule_ProvideGetMyRoomsDbUseCaseFactory.provideGetMyRoomsDbUseCase(useCaseModule, namedRoomRepository2(), roomV2RepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  private GetRoom namedGetRoom() {
    // The Db GetRoom, over namedRoomRepository2.
    return UseCaseModule_ProvideGetRoomDbUseCaseFactory.provideGetRoomDbUseCase(useCaseModule, namedRoomRepository2(), provideCompositeDisposableProvider.get());
  }

  private GetRoom namedGetRoom2() {
    // The API GetRoom. Worked count: eleven helpers use it, namely DGMqttClient, gate enter,
    // invite, chat room, main service, chat detail, room detail, member settings, routing, status
    // joined and teaser join.
    return UseCaseModule_ProvideGetRoomApiUseCaseFactory.provideGetRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private GetRoomChannelUseCase namedGetRoomChannelUseCase() {
    // Single-channel lookup on the API channel repository.
    return UseCaseModule_ProvideGetRoomChannelApiUseCaseFactory.provideGetRoomChannelApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRoomChannelsUseCase namedGetRoomChannelsUseCase() {
    // Channel lists from the Db channel repository.
    return UseCaseModule_ProvideGetRoomChannelsDbUseCaseFactory.provideGetRoomChannelsDbUseCase(useCaseModule, namedChannelRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRoomChannelsUseCase namedGetRoomChannelsUseCase2() {
    // Channel lists from the API channel repository.
    return UseCaseModule_ProvideGetRoomChannelsApiUseCaseFactory.provideGetRoomChannelsApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRoomParticipantsUseCase namedGetRoomParticipantsUseCase() {
    // Room participants through the API participant repository with both schedulers.
    return UseCaseModule_ProvideGetRoomParticipantApiUseCaseFactory.provideGetRoomParticipantApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private GetRoomsInCommon namedGetRoomsInCommon() {
    // API room repository with the disposable only.
    return UseCaseModule_ProvideGetRoomsInCommonApiUseCaseFactory.provideGetRoomsInCommonApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private KickRoomParticipantUseCase namedKickRoomParticipantUseCase() {
    return UseCaseModule_ProvideKickRoomParticipantsApiUseCaseFactory.provideKickRoomParticipantsApiUseCase(useCaseModule, namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private PinnedRoomUseCase namedPinnedRoomUseCase() {
    // Pin and unpin run on the API room repository with both schedulers.
    return UseCaseModule_ProvidePinnedRoomApiUseCaseFactory.providePinnedRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private RoomParticipantRepository namedRoomParticipantRepository() {
    // API participant repository. Worked count: the member settings helper alone builds eleven of
    // these.
    return RepositoryModule_ProvideRoomParticipantApiRepositoryFactory.provideRoomParticipantApiRepository(repositoryModule, roomParticipantApiPersistence(), DataMapperModule_ProvideRoomParticipantsDataMapperFactory.provideRoomParticipantsDataMapper(dataMapperModule));
  }

  private RoomParticipantRepository namedRoomParticipantRepository2() {
    // Db participant repository. Only ChatRoomPresenter receives it.
    return RepositoryModule_ProvideRoomParticipantDbRepositoryFactory.provideRoomParticipantDbRepository(repositoryModule, roomParticipantDbPersistence(), DataMapperModule_ProvideRoomParticipantsDataMapperFactory.provideRoomParticipantsDataMapper(dataMapperModule));
  }

  private RoomRepository namedRoomRepository() {
    // The API room repository: the room persistence over all four RoomApi services, plus the room
    // mapper.
    return RepositoryModule_ProvideRoomApiRepositoryFactory.provideRoomApiRepository(repositoryModule, roomApiPersistence(), roomDataMapper());
  }

  private RoomRepository namedRoomRepository2() {
    // The Db room repository: the room Db persistence over AppDatabase, plus the room mapper.
    return RepositoryModule_ProvideRoomDbRepositoryFactory.provideRoomDbRepository(repositoryModule, roomDbPersistence(), roomDataMapper());
  }

  private SearchRoomMessageUseCase namedSearchRoomMessageUseCase() {
    // Room message search runs on the API room repository with both schedulers.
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

  private UpdateRoom namedUpdateRoom() {
    // The API room update, used by the room info and member settings helpers.
    return UseCaseModule_ProvideUpdateRoomApiUseCaseFactory.provideUpdateRoomApiUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private UpdateRoom namedUpdateRoom2() {
    // The Db room update, used only by the status joined helper.
    return UseCaseModule_ProvideUpdateRoomDBUseCaseFactory.provideUpdateRoomDBUseCase(useCaseModule, namedRoomRepository2(), provideCompositeDisposableProvider.get());
  }

  private UpdateRoomChannelUseCase namedUpdateRoomChannelUseCase() {
    // Channel update runs on the API channel repository.
    return UseCaseModule_ProvideUpdateRoomChannelApiUseCaseFactory.provideUpdateRoomChannelApiUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  @Override
  public void inject(BasePresenter basePresenter) {
  }

  @Override
  public void inject(DirectMessageDataMapper directMessageDataMapper) {
  }

  private StartConferenceCallUseCase startConferenceCallUseCase() {
    // Five inputs follow the module: callRepository, the cached AesCipher, the disposable, the IO
    // scheduler and the main-thread scheduler.
    return UseCaseModule_ProvideStartConferenceCallUseCaseFactory.provideStartConferenceCallUseCase(useCaseModule,
        callRepository(), aESEncryptionProvider.get(), provideCompositeDisposableProvider.get(),
        iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private StartSingleCallUseCase startSingleCallUseCase() {
    // Same five inputs as the conference call use case.
    return UseCaseModule_ProvideStartSingleCallUseCaseFactory.provideStartSingleCallUseCase(useCaseModule,
        callRepository(), aESEncryptionProvider.get(), provideCompositeDisposableProvider.get(),
        iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private ReadDirectMessageUseCase readDirectMessageUseCase() {
    // Runs on directMessageRepository with both schedulers.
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

  private UnmuteRoom unmuteRoom() {
    // API room repository with the disposable only, as for mute.
    return UseCaseModule_ProvideUnmuteRoomApiUseCaseFactory.provideUnmuteRoomApiUseCase(useCaseModule,
        namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private StatusNotificationRoom statusNotificationRoom() {
    // API room repository with the disposable only.
    return UseCaseModule_ProvideStatusNotificationRoomUseCaseFactory.provideStatusNotificationRoomUseCase(useCaseModule,
        namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private StatusJoinedRoomByUniqueId statusJoinedRoomByUniqueId() {
    // API room repository with the disposable only. Its by-id sibling is built the same way.
    return UseCaseModule_ProvideStatusJoinedRoomByUniqueIdUseCaseFactory.provideStatusJoinedRoomByUniqueIdUseCase(useCaseModule,
        namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private UpdateUserDataAuthUseCase updateUserDataAuthUseCase() {
    // Runs on authRepositoryImpl with the disposable only. Only MainServicePresenter receives it.
    return UseCaseModule_ProvideUpdateUserUseCaseFactory.provideUpdateUserUseCase(useCaseModule, authRepositoryImpl(), provideCompositeDisposableProvider.get());
  }

  private StatusJoinedRoomById statusJoinedRoomById() {
    // The join status check by id, used by eight helpers, each building its own API room
    // repository.
    return UseCaseModule_ProvideStatusJoinedRoomByIdUseCaseFactory.provideStatusJoinedRoomByIdUseCase(useCaseModule, namedRoomRepository(), provideCompositeDisposableProvider.get());
  }

  private ReadMessageUseCase readMessageUseCase() {
    // Runs on messageRepositoryImpl with both schedulers.
    return UseCaseModule_ProvideReadMessageUseCaseFactory.provideReadMessageUseCase(useCaseModule,
        messageRepositoryImpl(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(),
        androidMainPostExecutorProvider.get());
  }

  private ReportRoomUseCase reportRoomUseCase() {
    // Room and user reports each build their own reportRepository with both schedulers.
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
    // Rejecting join requests runs on the API participant repository.
    return UseCaseModule_ProvideRejectRoomParticipantApiUseCaseFactory.provideRejectRoomParticipantApiUseCase(useCaseModule,
        namedRoomParticipantRepository(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(),
        androidMainPostExecutorProvider.get());
  }

  private UserApiPersistence userApiPersistence() {
    // Wraps UserApi from the main Retrofit.
    return PersistenceModule_ProvideUserApiPersistenceFactory.provideUserApiPersistence(persistenceModule, provideUserApiProvider.get());
  }

  private UserRepository userRepository() {
    // The user persistence plus the user data mapper from the module.
    return RepositoryModule_ProvideUserApiRepositoryFactory.provideUserApiRepository(repositoryModule, userApiPersistence(), DataMapperModule_ProvideUserDataMapperFactory.provideUserDataMapper(dataMapperModule));
  }

  private ReadMentionsMessageUseCase readMentionsMessageUseCase() {
    // Reading mentions runs on the API channel repository.
    return UseCaseModule_ProvideReadMentionMessageUseCaseFactory.provideReadMentionMessageUseCase(useCaseModule, namedChannelRepository2(), provideCompositeDisposableProvider.get(), iOThreadExecutorProvider.get(), androidMainPostExecutorProvider.get());
  }

  private ProfileDbPersistence profileDbPersistence() {
    // Wraps AppDatabase for profile data. Five helpers receive it.
    return PersistenceModule_ProvideProfileDbPersistenceFactory.provideProfileDbPersistence(persistenceModule, provideDbProvider.get());
  }

  private ReportApiPersistence reportApiPersistence() {
    // Takes both ReportApi versions.
    return PersistenceModule_ProvideReportApiPersistenceFactory.provideReportApiPersistence(persistenceModule, provideReportApiProvider.get(), provideReportApiV2Provider.get());
  }

  private ReportRepository reportRepository() {
    // Takes the report persistence, SettingData and the report room mapper.
    return RepositoryModule_ProvideReportApiRepositoryFactory.provideReportApiRepository(repositoryModule, reportApiPersistence(), provideSettingDataProvider.get(), DataMapperModule_ProvideReportRoomDataMapperFactory.provideReportRoomDataMapper(dataMapperModule));
  }

  private RoomApiPersistence roomApiPersistence() {
    // Takes all four RoomApi versions, in order from RoomApi to RoomApiV4.
    return PersistenceModule_ProvideRoomApiPersistenceFactory.provideRoomApiPersistence(persistenceModule, provideRoomApiProvider.get(), provideRoomApiV2Provider.get(), provideRoomApiV3Provider.get(), provideRoomApiV4Provider.get());
  }

  private RoomV2RepositoryImpl roomV2RepositoryImpl() {
    // Pairs the V2 API and V2 Db persistences with the room mapper.
    return RepositoryModule_ProvideRoomV2RepositoryFactory.provideRoomV2Repository(repositoryModule, roomApiV2Persistence(), roomDbV2Persistence(), roomDataMapper());
  }

  private RoomApiV2Persistence roomApiV2Persistence() {
    // Receives RoomApi through RoomApiV3 but not RoomApiV4.
    return PersistenceModule_ProvideRoomV2ApiPersistenceFactory.provideRoomV2ApiPersistence(persistenceModule, provideRoomApiProvider.get(), provideRoomApiV2Provider.get(), provideRoomApiV3Provider.get());
  }

  private RoomDbV2Persistence roomDbV2Persistence() {
    // Wraps AppDatabase for the room V2 repository.
    return PersistenceModule_ProvideRoomV2DbPersistenceFactory.provideRoomV2DbPersistence(persistenceModule, provideDbProvider.get());
  }

  private RoomDataMapper roomDataMapper() {
    // Takes AndroidModule's Gson, fetched directly on each call.
    return DataMapperModule_ProvideRoomDataMapperFactory.provideRoomDataMapper(dataMapperModule, AndroidModule_ProvideGsonFactory.provideGson(androidModule));
  }

  private RoomParticipantApiPersistence roomParticipantApiPersistence() {
    // Takes both room participant API versions.
    return PersistenceModule_ProvideRoomParticipantApiPersistenceFactory.provideRoomParticipantApiPersistence(persistenceModule, provideRoomParticipantApiProvider.get(), provideRoomParticipantApiV2Provider.get());
  }

  private RoomParticipantDbPersistence roomParticipantDbPersistence() {
    // Wraps AppDatabase. The worker, chat room, room detail and member setting helpers receive it.
    return PersistenceModule_ProvideRoomParticipantDbPersistenceFactory.provideRoomParticipantDbPersistence(persistenceModule, provideDbProvider.get());
  }

  private RoomDbPersistence roomDbPersistence() {
    // Wraps AppDatabase. It is the most widely injected persistence here.
    return PersistenceModule_ProvideRoomDbPersistenceFactory.provideRoomDbPersistence(persistenceModule, provideDbProvider.get());
  }

  private NotificationDataMapper notificationDataMapper() {
    // Takes AppModule's Gson. Only PushNotificationUtil receives it.
    return DataMapperModule_ProvideNotificationDataMapperFactory.provideNotificationDataMapper(dataMapperModule, AppModule_ProvideGsonFactory.provideGson(appModule));
  }

  // Collects optional modules. Each field stays null until its setter runs, and build() replaces
  // any null with a default instance.
  public static final class Builder {
    private AndroidModule androidModule;

    private AppModule appModule;

    /**
     * Holds the NetworkModule passed to retrofitModule(...).
     */
    private NetworkModule retrofitModule;

    private ApiModule apiModule;

    private DataMapperModule dataMapperModule;

    private PersistenceModule persistenceModule;

    private RepositoryModule repositoryModule;

    private UseCaseModule useCaseModule;

    private ManagerModule managerModule;

    /**
     * Private, so instances come only from builder() and create().
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
     * here instead of falling back to a default. Calling a setter twice keeps the last value; the
     * other setters behave alike.
     */
    public DaggerAppComponent.Builder androidModule(AndroidModule androidModuleParam) {
      this.androidModule = Preconditions.checkNotNull(androidModuleParam);
      return this;
    }

    public DaggerAppComponent.Builder appModule(AppModule appModuleParam) {
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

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
     * Each unset module gets its no-argument instance. For example, builder().appModule(m).build()
     * uses m and eight fresh default modules.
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
      // Argument order matches the constructor's parameters exactly.
      return new DaggerAppComponent(androidModule, appModule, retrofitModule, apiModule, dataMapperModule, persistenceModule, repositoryModule, useCaseModule, managerModule);
    }
  }
}
