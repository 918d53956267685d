package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import app.product.usecase.GetProductCollectionUseCase;
import app.product.repository.ProductRepository;

public final class ProfileSyncFactory {

  public static GetProductCollectionUseCase provideGetProductCollectionUseCase(
      UseCaseModule2 instance, ProductRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    // The repository comes first here and the dispatcher last. A null return from the module
    // method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductStoreDispatched(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }
}
