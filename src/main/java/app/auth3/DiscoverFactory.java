/*
 * Builds a DiscoverRepository from ten discover-related services, each obtained from its own
 * javax.inject Provider. The factory keeps only the providers, so nothing is fetched when it is
 * constructed. Each get() call asks every provider once, in a fixed order, and passes the results
 * to newInstance, which calls the repository constructor. create() and the public constructor
 * assemble the factory in the same way, and newInstance can be called directly when the services
 * are already in hand.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.discover.ArticleDetailService;
import id.co.obrolia.data.remote.service.discover.DiscoverContentService;
import id.co.obrolia.data.remote.service.discover.DiscoverHighlightService;
import id.co.obrolia.data.remote.service.discover.DiscoverLatestService;
import id.co.obrolia.data.remote.service.discover.DiscoverLiveService;
import id.co.obrolia.data.remote.service.discover.DiscoverPopularService;
import id.co.obrolia.data.remote.service.discover.DiscoverServices;
import id.co.obrolia.data.remote.service.discover.DiscoverV3Service;
import id.co.obrolia.data.remote.service.discover.DiscoverVideoService;
import id.co.obrolia.data.remote.service.discover.VideoDetailService;

import javax.inject.Provider;

public final class DiscoverFactory implements Provider {
  /**
   * Providers are held instead of their values, so each get() receives whatever the provider
   * yields at that moment. Whether that is a shared or a fresh service depends on the provider
   * passed in.
   */
  private final Provider<DiscoverServices> servicesProvider;

  private final Provider<DiscoverContentService> contentServiceProvider;

  private final Provider<DiscoverLatestService> discoverLatestServiceProvider;

  private final Provider<DiscoverHighlightService> discoverHighlightServiceProvider;

  private final Provider<DiscoverPopularService> discoverPopularServiceProvider;

  private final Provider<DiscoverVideoService> discoverVideoServiceProvider;

  private final Provider<DiscoverLiveService> discoverLiveServiceProvider;

  private final Provider<ArticleDetailService> articleDetailServiceProvider;

  private final Provider<VideoDetailService> videoDetailServiceProvider;

  private final Provider<DiscoverV3Service> discoverV3ServiceProvider;

  /**
   * Stores the providers without calling them, so a provider that fails only surfaces when get()
   * runs.
   */
  public DiscoverFactory(Provider<DiscoverServices> servicesProvider,
      Provider<DiscoverContentService> contentServiceProvider,
      Provider<DiscoverLatestService> discoverLatestServiceProvider,
      Provider<DiscoverHighlightService> discoverHighlightServiceProvider,
      Provider<DiscoverPopularService> discoverPopularServiceProvider,
      Provider<DiscoverVideoService> discoverVideoServiceProvider,
      Provider<DiscoverLiveService> discoverLiveServiceProvider,
      Provider<ArticleDetailService> articleDetailServiceProvider,
      Provider<VideoDetailService> videoDetailServiceProvider,
      Provider<DiscoverV3Service> discoverV3ServiceProvider) {
    this.servicesProvider = servicesProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.discoverLatestServiceProvider = discoverLatestServiceProvider;
    this.discoverHighlightServiceProvider = discoverHighlightServiceProvider;
    this.discoverPopularServiceProvider = discoverPopularServiceProvider;
    this.discoverVideoServiceProvider = discoverVideoServiceProvider;
    this.discoverLiveServiceProvider = discoverLiveServiceProvider;
    this.articleDetailServiceProvider = articleDetailServiceProvider;
    this.videoDetailServiceProvider = videoDetailServiceProvider;
    this.discoverV3ServiceProvider = discoverV3ServiceProvider;
  }

  public static DiscoverFactory create(Provider<DiscoverServices> servicesProvider,
      Provider<DiscoverContentService> contentServiceProvider,
      Provider<DiscoverLatestService> discoverLatestServiceProvider,
      Provider<DiscoverHighlightService> discoverHighlightServiceProvider,
      Provider<DiscoverPopularService> discoverPopularServiceProvider,
      Provider<DiscoverVideoService> discoverVideoServiceProvider,
      Provider<DiscoverLiveService> discoverLiveServiceProvider,
      Provider<ArticleDetailService> articleDetailServiceProvider,
      Provider<VideoDetailService> videoDetailServiceProvider,
      Provider<DiscoverV3Service> discoverV3ServiceProvider) {
    // Delegates straight to the constructor with the same argument order and adds no checks. A
    // null provider is accepted here and only fails later, when get() dereferences it.
    return new DiscoverFactory(servicesProvider, contentServiceProvider, discoverLatestServiceProvider, discoverHighlightServiceProvider, discoverPopularServiceProvider, discoverVideoServiceProvider, discoverLiveServiceProvider, articleDetailServiceProvider, videoDetailServiceProvider, discoverV3ServiceProvider);
  }

  public static DiscoverRepository newInstance(DiscoverServices services,
      DiscoverContentService contentService, DiscoverLatestService discoverLatestService,
      DiscoverHighlightService discoverHighlightService,
      DiscoverPopularService discoverPopularService,
      DiscoverVideoService discoverVideoService, DiscoverLiveService discoverLiveService,
      ArticleDetailService articleDetailService, VideoDetailService videoDetailService,
      DiscoverV3Service discoverV3Service) {
    // Every parameter has a distinct service type, so passing arguments out of order fails to
    // compile instead of silently wiring the wrong service.
    return new DiscoverRepository(services, contentService, discoverLatestService, discoverHighlightService, discoverPopularService, discoverVideoService, discoverLiveService, articleDetailService, videoDetailService, discoverV3Service);
  }

  @Override
  public DiscoverRepository get() {
    // Calls the ten providers left to right in the constructor's parameter order and builds a new
    // repository on every call, with no caching here. An exception from any provider aborts the
    // call before the repository is constructed.
    return newInstance(servicesProvider.get(), contentServiceProvider.get(), discoverLatestServiceProvider.get(), discoverHighlightServiceProvider.get(), discoverPopularServiceProvider.get(), discoverVideoServiceProvider.get(), discoverLiveServiceProvider.get(), articleDetailServiceProvider.get(), videoDetailServiceProvider.get(), discoverV3ServiceProvider.get());
  }
}
