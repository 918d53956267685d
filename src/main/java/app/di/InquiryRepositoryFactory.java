/*
 * Builds a ProfileRepository for injection from a remote source, a local ProfileStore and a JSON
 * response parser, and delegates construction to RepositoryModule2.provideProfileRepository. Each
 * get call fetches the dependencies from the three providers and returns whatever the module
 * builds, after a null check. create and the constructor are interchangeable.
 */
package app.di;

import app.profile.repository.ProfileRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import profile.ProfileStore;
import profile2.ProfileRemoteDataSource;
import remote.json.JsonResponseParser;

public final class InquiryRepositoryFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<ProfileRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ProfileStore> localDataSourceProvider;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  public InquiryRepositoryFactory(RepositoryModule2 module,
      Provider<ProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<ProfileStore> localDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
  }

  @Override
  public ProfileRepository get() {
    // Nothing is cached: two calls to get produce two calls to the module, unless the providers or
    // the caller scope them.
    return provideInquiryRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get(), responseMessageHelperProvider.get());
  }

  public static InquiryRepositoryFactory create(RepositoryModule2 module,
      Provider<ProfileRemoteDataSource> remoteDataSourceProvider,
      Provider<ProfileStore> localDataSourceProvider,
      Provider<JsonResponseParser> responseMessageHelperProvider) {
    return new InquiryRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider, responseMessageHelperProvider);
  }

  public static ProfileRepository provideInquiryRepository(RepositoryModule2 instance,
      ProfileRemoteDataSource remoteDataSource, ProfileStore localDataSource,
      JsonResponseParser responseMessageHelper) {
    // A null from the module is turned into a NullPointerException here rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(remoteDataSource, localDataSource, responseMessageHelper));
  }
}
