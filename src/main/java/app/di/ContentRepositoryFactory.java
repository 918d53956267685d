/*
 * Produces a ContentRepository by passing a ContentRemoteDataSource, a HomeMenuRepository used as
 * the local side, and a JsonResponseParser to RepositoryModule2. The factory stores only the
 * module and three providers, so nothing is created until get(). That method resolves each
 * provider once per call and hands the results to the static provideContentRepository. A caller
 * already holding the three dependencies can call that static method directly and skip the
 * providers.
 */
package app.di;

import app.content.remote.ContentRemoteDataSource;
import app.home3.HomeMenuRepository;
import content.ContentRepository;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContentRepositoryFactory implements Provider {
     private final RepositoryModule2 module;

     private final Provider<ContentRemoteDataSource> contentRemoteDataSourceProvider;

     private final Provider<HomeMenuRepository> homeMenuLocalDataSourceProvider;

     private final Provider<JsonResponseParser> responseMessageHelperProvider;

    public ContentRepositoryFactory(RepositoryModule2 module,
                                    Provider<ContentRemoteDataSource> contentRemoteDataSourceProvider,
                                    Provider<HomeMenuRepository> homeMenuLocalDataSourceProvider,
                                    Provider<JsonResponseParser> responseMessageHelperProvider) {
         this.module = module;
         this.contentRemoteDataSourceProvider = contentRemoteDataSourceProvider;
         this.homeMenuLocalDataSourceProvider = homeMenuLocalDataSourceProvider;
         this.responseMessageHelperProvider = responseMessageHelperProvider;
    }

    public static ContentRepositoryFactory create(RepositoryModule2 module,
                                                  Provider<ContentRemoteDataSource> contentRemoteDataSourceProvider,
                                                  Provider<HomeMenuRepository> homeMenuLocalDataSourceProvider,
                                                  Provider<JsonResponseParser> responseMessageHelperProvider) {
         return new ContentRepositoryFactory(module, contentRemoteDataSourceProvider,
             homeMenuLocalDataSourceProvider, responseMessageHelperProvider);
    }

    public static ContentRepository provideContentRepository(
            RepositoryModule2 instance,
            ContentRemoteDataSource contentRemoteDataSource,
            HomeMenuRepository homeMenuLocalDataSource,
            JsonResponseParser responseMessageHelper) {
         // Delegates to provideHomeMenuRepository, whose result is returned as the
         // ContentRepository; a null result throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideHomeMenuRepository(contentRemoteDataSource, homeMenuLocalDataSource, responseMessageHelper));
    }

    @Override
    public ContentRepository get() {
         // Provider order matches the static method's parameters: remote source, home menu
         // repository, then parser.
         return provideContentRepository(module, contentRemoteDataSourceProvider.get(),
             homeMenuLocalDataSourceProvider.get(), responseMessageHelperProvider.get());
    }
}
