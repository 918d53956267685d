/*
 * Supplies Dagger bindings for local storage: each provider builds its implementation from the
 * application Context, and the payment store also takes Gson. Five bindings are marked @Singleton,
 * so one instance is shared within a singleton-scoped component. The other four are unscoped, so
 * every injection gets a new object. RepositoryModule3 consumes these interfaces when it builds
 * repositories.
 */
package app.di

import android.content.Context
import app.booster.BoosterDataSource
import app.booster.BoosterPreferenceDataSource
import app.config3.AppConfigLocalService
import app.config3.AppConfigPreference
import app.config3.AppInstalledSource
import app.config3.AppInstalledSourceImpl
import app.payment.config.PaymentConfigMapper
import app.payment.config.PaymentConfigMapperImpl
import app.payment.config.PaymentConfigPreference
import app.payment.config.PaymentConfigStore
import app.preference.Auth0Preference
import authtoken.AuthLocalService
import authtoken.AuthPreference
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import id.co.obrolia.helper.view.CredentialManager
import javax.inject.Singleton
import profile.PreferenceProfileSource
import profile.ProfileSource

@Module
class LocalServiceModule {

    /**
     * Unscoped, so every injection site receives its own AppInstalledSourceImpl built over the
     * same Context.
     */
    @Provides
    fun provideAppConfigAppInstalledLocalService(context: Context): AppInstalledSource =
        AppInstalledSourceImpl(context)

    @Provides
    fun provideAppConfigLocalService(context: Context): AppConfigLocalService =
        AppConfigPreference(context)

    /**
     * A single instance is shared, including the one passed into the auth token repository.
     */
    @Singleton
    @Provides
    fun provideAuth0Preference(context: Context): Auth0Preference = Auth0Preference(context)

    @Provides
    fun provideAuthenticationLocalService(context: Context): AuthLocalService =
        AuthPreference(context)

    @Provides
    @Singleton
    fun provideBoosterLocalService(context: Context): BoosterDataSource {
        return BoosterPreferenceDataSource(context)
    }

    @Provides
    @Singleton
    fun provideCredentialManager(context: Context): CredentialManager = CredentialManager(context)

    /**
     * Needs no Context, and one stateless-looking mapper instance serves every consumer.
     */
    @Singleton
    @Provides
    fun providePaymentConfigLocalService(): PaymentConfigMapper = PaymentConfigMapperImpl()

    /**
     * Requires a Gson binding in the same component; Dagger reports a missing binding at compile
     * time otherwise.
     */
    @Singleton
    @Provides
    fun providePaymentLocalService(context: Context, gson: Gson): PaymentConfigStore {
        return PaymentConfigPreference(context, gson)
    }

    /**
     * Unscoped: each request yields a fresh source, which RepositoryModule3 then wraps in
     * CachedProfileStore.
     */
    @Provides
    fun provideProfileLocalService(context: Context): ProfileSource = PreferenceProfileSource(context)
}
