package app.auth3;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.SecureCredentialsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's factory for Auth0DataSource's @Inject constructor. Each get() builds a new instance; the
 * component wraps it in DoubleCheck to keep the one singleton.
 */
public final class Auth0DataSource_Factory implements Factory<Auth0DataSource> {
  private final Provider<AuthenticationAPIClient> authenticationClientProvider;

  private final Provider<SecureCredentialsManager> credentialsManagerProvider;

  public Auth0DataSource_Factory(Provider<AuthenticationAPIClient> authenticationClientProvider,
      Provider<SecureCredentialsManager> credentialsManagerProvider) {
    this.authenticationClientProvider = authenticationClientProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
  }

  @Override
  public Auth0DataSource get() {
    return newInstance(authenticationClientProvider.get(), credentialsManagerProvider.get());
  }

  public static Auth0DataSource_Factory create(
      Provider<AuthenticationAPIClient> authenticationClientProvider,
      Provider<SecureCredentialsManager> credentialsManagerProvider) {
    return new Auth0DataSource_Factory(authenticationClientProvider, credentialsManagerProvider);
  }

  public static Auth0DataSource newInstance(AuthenticationAPIClient authenticationClient,
      SecureCredentialsManager credentialsManager) {
    return new Auth0DataSource(authenticationClient, credentialsManager);
  }
}
