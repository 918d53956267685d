/*
 * Supplies a LabelRepository built by RepositoryModule2's provideLabelRepository from a
 * JsonResponseParser and a LabelRemoteDataSource. Here the parser comes first in every parameter
 * list. Both providers are read only inside get(), and the static provideRemoteHelper does the
 * module call and the null check.
 */
package app.di;

import dagger.internal.Preconditions;
import label.LabelRepository;
import label.remote.LabelRemoteDataSource;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

public final class RemoteHelperFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  private final Provider<LabelRemoteDataSource> remoteProvider;

  /**
   * Stores the parser provider and the remote data source provider without calling either.
   */
  public RemoteHelperFactory(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<LabelRemoteDataSource> remoteProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.remoteProvider = remoteProvider;
  }

  public static RemoteHelperFactory create(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<LabelRemoteDataSource> remoteProvider) {
    return new RemoteHelperFactory(module, responseMessageHelperProvider, remoteProvider);
  }

  public static LabelRepository provideRemoteHelper(RepositoryModule2 module,
      JsonResponseParser responseMessageHelper, LabelRemoteDataSource remote) {
    // Throws a NullPointerException if provideLabelRepository returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLabelRepository(responseMessageHelper, remote));
  }

  @Override
  public LabelRepository get() {
    // Fetches the parser, then the remote data source, on every call, and builds the repository
    // through the module again.
    return provideRemoteHelper(module, responseMessageHelperProvider.get(), remoteProvider.get());
  }
}
