/*
 * Supplies a SocialMediaAuthCallbackFetchingUseCase by passing an AuthenticationRepository to
 * UseCaseModule2.provideAuthenticationUserRepository. get() resolves the repository provider on
 * every call and delegates to the static provideUserProfile, which throws NullPointerException if
 * the module returns null.
 */
package app.di3;

import app.auth.data.AuthenticationRepository;
import authentication.usecase.SocialMediaAuthCallbackFetchingUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserProfileFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AuthenticationRepository> repository;

  public UserProfileFactory(UseCaseModule2 module,
      Provider<AuthenticationRepository> repository) {
    this.module = module;
    this.repository = repository;
  }

  public static UserProfileFactory create(UseCaseModule2 module,
      Provider<AuthenticationRepository> repository) {
    return new UserProfileFactory(module, repository);
  }

  public static SocialMediaAuthCallbackFetchingUseCase provideUserProfile(UseCaseModule2 instance,
      AuthenticationRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationUserRepository(repository));
  }

  @Override
  public SocialMediaAuthCallbackFetchingUseCase get() {
    // The same AuthenticationRepository type also feeds AuthTokenFactory. Nothing is cached
    // between calls here.
    return provideUserProfile(module, repository.get());
  }
}
