/*
 * Builds repository-layer objects from the local sources bound in LocalServiceModule. Dagger
 * resolves each parameter before calling a provider, so the repositories receive the same scoped
 * instances other consumers see. The auth token store and booster repository are singletons. App
 * config, payment and profile repositories are recreated for each injection. AppPreference and
 * SecureCredentialsManager must also be bound in the same component, or the graph will not
 * compile.
 */
package app.di

import app.config3.AppConfigLocalService
import app.config3.AppConfigRepository
import app.config3.AppConfigRepositoryImpl
import app.config3.AppInstalledSource
import app.booster.BoosterDataSource
import app.booster3.BoosterConfigRepository
import app.booster3.BoosterConfigRepositoryImpl
import app.payment.config.PaymentConfigMapper
import app.payment.config.PaymentConfigStore
import app.payment.data.LocalDataSource
import app.payment.data.PaymentConfigRepositoryImpl
import app.preference.Auth0Preference
import app.preference.AppPreference
import authtoken.AuthLocalService
import authtoken.AuthTokenRepository
import authtoken.AuthTokenStore
import com.auth0.android.authentication.storage.SecureCredentialsManager
import dagger.Module
import dagger.Provides
import id.co.obrolia.helper.view.CredentialManager
import javax.inject.Singleton
import profile.ProfileSource
import profile.ProfileStore
import profile.CachedProfileStore

@Module
class RepositoryModule3 {

    /**
     * Unscoped: each injection creates a new AppConfigRepositoryImpl combining the config source,
     * the installed-app source and AppPreference, passed in that constructor order.
     */
    @Provides
    fun provideAppConfigRepository(
        appConfigLocalService: AppConfigLocalService,
        appConfigAppInstalledLocalService: AppInstalledSource,
        sessionPreference: AppPreference
    ): AppConfigRepository =
        AppConfigRepositoryImpl(
            appConfigLocalService,
            appConfigAppInstalledLocalService,
            sessionPreference
        )

    /**
     * Singleton, so every consumer reads and writes tokens through one store that combines four
     * credential sources. The argument order must match AuthTokenRepository's constructor.
     */
    @Singleton
    @Provides
    fun provideAuthenticationRepository(
        authenticationLocalService: AuthLocalService,
        auth0Preference: Auth0Preference,
        credentialManagerV2 : CredentialManager,
        secureCredentialsManager : SecureCredentialsManager
    ): AuthTokenStore =
        AuthTokenRepository(
            authenticationLocalService,
            auth0Preference,
            credentialManagerV2,
            secureCredentialsManager
        )

    /**
     * Singleton repository over the singleton booster source, so all callers see one shared
     * instance.
     */
    @Singleton
    @Provides
    fun provideBoosterRepository(boosterLocalService: BoosterDataSource): BoosterConfigRepository {
        return BoosterConfigRepositoryImpl(boosterLocalService)
    }

    /**
     * Unscoped, but both arguments are singletons, so every new PaymentConfigRepositoryImpl shares
     * the same mapper and store.
     */
    @Provides
    fun providePaymentRepository(
        paymentConfigLocalService: PaymentConfigMapper,
        paymentLocalService: PaymentConfigStore
    ): LocalDataSource {
        return PaymentConfigRepositoryImpl(paymentConfigLocalService, paymentLocalService)
    }

    /**
     * Unscoped: each consumer gets its own CachedProfileStore over a fresh ProfileSource, so state
     * held inside one store is not shared with other consumers.
     */
    @Provides
    fun provideProfileRepository(profileLocalService: ProfileSource): ProfileStore {
        return CachedProfileStore(profileLocalService)
    }
}
