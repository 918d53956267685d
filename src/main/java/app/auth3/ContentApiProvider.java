/*
 * Supplies ContentRepository objects built from three services, ContentService,
 * ContentNoCacheService and OtherRemoteService, each held behind its own Provider. get pulls one
 * instance from each provider and passes them to newInstance, which hands them unchanged to the
 * ContentRepository constructor.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.content.ContentNoCacheService;
import id.co.obrolia.data.remote.service.content.ContentService;
import id.co.obrolia.data.service.remote.other.OtherRemoteService;

import javax.inject.Provider;

public final class ContentApiProvider implements Provider {
  private final Provider<ContentService> contentServiceProvider;

  private final Provider<ContentNoCacheService> contentNoCacheServiceProvider;

  private final Provider<OtherRemoteService> otherRemoteServiceProvider;

  public ContentApiProvider(Provider<ContentService> contentServiceProvider,
      Provider<ContentNoCacheService> contentNoCacheServiceProvider,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.contentNoCacheServiceProvider = contentNoCacheServiceProvider;
    this.otherRemoteServiceProvider = otherRemoteServiceProvider;
  }

  public static ContentApiProvider create(Provider<ContentService> contentServiceProvider,
      Provider<ContentNoCacheService> contentNoCacheServiceProvider,
      Provider<OtherRemoteService> otherRemoteServiceProvider) {
    return new ContentApiProvider(contentServiceProvider, contentNoCacheServiceProvider, otherRemoteServiceProvider);
  }

  public static ContentRepository newInstance(ContentService contentService,
      ContentNoCacheService contentNoCacheService, OtherRemoteService otherRemoteService) {
    return new ContentRepository(contentService, contentNoCacheService, otherRemoteService);
  }

  @Override
  public ContentRepository get() {
    // All three providers are queried on every get, and a new repository is built each time. The
    // arguments go in constructor order: content, no-cache, then other remote. The three are
    // distinct types, so a swap fails to compile.
    return newInstance(contentServiceProvider.get(), contentNoCacheServiceProvider.get(), otherRemoteServiceProvider.get());
  }
}
