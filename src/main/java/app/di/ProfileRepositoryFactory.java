/*
 * Produces an AuthApi2 from an AuthenticationRemoteService and a ProfileRemoteService. Each get()
 * resolves both providers and passes them to RemoteServiceModule.provideAuthenticationRepository,
 * whose result must be non-null. The authentication input is the same type that
 * AuthenticationRemoteServiceFactory builds.
 */
package app.di;

import di.RemoteServiceModule;

import app.remote.auth.AuthApi2;
import dagger.internal.Preconditions;
import id.co.obrolia.data.data_source.remote.authentication.AuthenticationRemoteService;
import id.co.obrolia.data.service.profile.ProfileRemoteService;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  /**
   * This is the first module argument, resolved before the profile service on each call.
   */
  private final Provider<AuthenticationRemoteService> authenticationRemoteServiceProvider;

  /**
   * This is the second module argument. Its type differs from the first, so swapping the two
   * providers at construction fails to compile.
   */
  private final Provider<ProfileRemoteService> profileRemoteServiceProvider;

  public ProfileRepositoryFactory(RemoteServiceModule module,
      Provider<AuthenticationRemoteService> authenticationRemoteServiceProvider,
      Provider<ProfileRemoteService> profileRemoteServiceProvider) {
    this.module = module;
    this.authenticationRemoteServiceProvider = authenticationRemoteServiceProvider;
    this.profileRemoteServiceProvider = profileRemoteServiceProvider;
  }

  public static ProfileRepositoryFactory create(RemoteServiceModule module,
      Provider<AuthenticationRemoteService> authenticationRemoteServiceProvider,
      Provider<ProfileRemoteService> profileRemoteServiceProvider) {
    return new ProfileRepositoryFactory(module, authenticationRemoteServiceProvider, profileRemoteServiceProvider);
  }

  public static AuthApi2 proxyProvideProfileRepository(RemoteServiceModule instance,
      AuthenticationRemoteService authenticationRemoteService,
      ProfileRemoteService profileRemoteService) {
    // Delegates to provideAuthenticationRepository and throws NullPointerException if that returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationRepository(authenticationRemoteService, profileRemoteService));
  }

  @Override
  public AuthApi2 get() {
    // Both providers are queried again on every call, and nothing is stored between calls.
    return proxyProvideProfileRepository(module, authenticationRemoteServiceProvider.get(), profileRemoteServiceProvider.get());
  }
}
