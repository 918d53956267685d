/*
 * Supplies SearchApi objects for injection: each get() takes a SearchService from the wrapped
 * provider and createPresenter wraps it in a new SearchApi; create is a static shorthand for the
 * constructor.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.search.SearchService;

import javax.inject.Provider;

public final class SearchServiceFactory implements Provider {
  private final Provider<SearchService> serviceProvider;

  public SearchServiceFactory(Provider<SearchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchApi get() {
    return createPresenter(serviceProvider.get());
  }

  public static SearchServiceFactory create(Provider<SearchService> serviceProvider) {
    return new SearchServiceFactory(serviceProvider);
  }

  public static SearchApi createPresenter(SearchService service) {
    return new SearchApi(service);
  }
}
