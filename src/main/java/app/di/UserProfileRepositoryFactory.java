/*
 * Creates a ProfileRemoteDataSource via RemoteServiceModule.provideUserRepository from three
 * remote services: profile, authentication and V2 tournament. Each service is drawn from its own
 * Provider inside get(), and the module combines them into the data source. Nothing is stored
 * besides the module and the providers, so each get() asks the module again.
 */
package app.di;

import di.RemoteServiceModule;

import id.co.obrolia.data.data_source.remote.authentication.AuthenticationRemoteService;
import id.co.obrolia.data.service.profile.ProfileRemoteService;
import id.co.obrolia.data.service.remote.tournament.TournamentV2RemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import profile2.ProfileRemoteDataSource;

public final class UserProfileRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  /**
   * The three providers below map one to one onto the module method's parameters, in the same
   * order.
   */
  private final Provider<ProfileRemoteService> profileRemoteServiceProvider;

  private final Provider<AuthenticationRemoteService> authenticationRemoteServiceProvider;

  private final Provider<TournamentV2RemoteService> tournamentV2RemoteServiceProvider;

  public UserProfileRepositoryFactory(RemoteServiceModule module,
      Provider<ProfileRemoteService> profileRemoteServiceProvider,
      Provider<AuthenticationRemoteService> authenticationRemoteServiceProvider,
      Provider<TournamentV2RemoteService> tournamentV2RemoteServiceProvider) {
    this.module = module;
    this.profileRemoteServiceProvider = profileRemoteServiceProvider;
    this.authenticationRemoteServiceProvider = authenticationRemoteServiceProvider;
    this.tournamentV2RemoteServiceProvider = tournamentV2RemoteServiceProvider;
  }

  public static UserProfileRepositoryFactory create(RemoteServiceModule module,
      Provider<ProfileRemoteService> profileRemoteServiceProvider,
      Provider<AuthenticationRemoteService> authenticationRemoteServiceProvider,
      Provider<TournamentV2RemoteService> tournamentV2RemoteServiceProvider) {
    return new UserProfileRepositoryFactory(module, profileRemoteServiceProvider, authenticationRemoteServiceProvider, tournamentV2RemoteServiceProvider);
  }

  public static ProfileRemoteDataSource provideUserProfileRepository(RemoteServiceModule instance,
      ProfileRemoteService profileRemoteService,
      AuthenticationRemoteService authenticationRemoteService,
      TournamentV2RemoteService tournamentV2RemoteService) {
    // Static path for callers that already hold the three services; a null from the module raises
    // NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(profileRemoteService, authenticationRemoteService, tournamentV2RemoteService));
  }

  @Override
  public ProfileRemoteDataSource get() {
    // Argument order fixes the call order: the profile provider first, then authentication, then
    // tournament. If one throws, the later providers are not queried and the module is not called.
    return provideUserProfileRepository(module, profileRemoteServiceProvider.get(), authenticationRemoteServiceProvider.get(), tournamentV2RemoteServiceProvider.get());
  }
}
