/*
 * Supplies SearchService by resolving a Retrofit on each get() and passing it to
 * ServiceModule.provideSearchService through the static method, which null-checks the module's
 * result before returning it.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.search.SearchService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchServiceFactory implements Provider<SearchService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    return provideSearchService(module, retrofitProvider.get());
  }

  public static SearchServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SearchServiceFactory(module, retrofitProvider);
  }

  public static SearchService provideSearchService(ServiceModule instance, Retrofit retrofit) {
    // NullPointerException is thrown here if the module returns null, so no null service is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchService(retrofit));
  }
}
