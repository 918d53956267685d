/*
 * Builds a VideoRemoteDataSource from three remote services: discover, video v2 and video v1. On
 * every get() it resolves the three providers and hands the results to
 * RemoteServiceModule.provideVideoRepository, then null-checks what comes back. These are the same
 * types that DiscoverRemoteServiceFactory, VideoV2RemoteServiceFactory and
 * VideoV1RemoteServiceFactory return.
 */
package app.di;

import di.RemoteServiceModule;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.discover.DiscoverRemoteService;
import id.co.obrolia.data.service.video.VideoV1RemoteService;
import id.co.obrolia.data.service.video.VideoV2RemoteService;
import an.VideoRemoteDataSource;

import javax.inject.Provider;

public final class DiscoverVideoFactory implements Provider {
  private final RemoteServiceModule module;

  private final Provider<DiscoverRemoteService> discoverRemoteServiceProvider;

  /**
   * The v2 provider comes before v1, both here and in the module call.
   */
  private final Provider<VideoV2RemoteService> videoV2RemoteServiceProvider;

  private final Provider<VideoV1RemoteService> videoV1RemoteServiceProvider;

  public DiscoverVideoFactory(RemoteServiceModule module,
      Provider<DiscoverRemoteService> discoverRemoteServiceProvider,
      Provider<VideoV2RemoteService> videoV2RemoteServiceProvider,
      Provider<VideoV1RemoteService> videoV1RemoteServiceProvider) {
    this.module = module;
    this.discoverRemoteServiceProvider = discoverRemoteServiceProvider;
    this.videoV2RemoteServiceProvider = videoV2RemoteServiceProvider;
    this.videoV1RemoteServiceProvider = videoV1RemoteServiceProvider;
  }

  public static DiscoverVideoFactory create(RemoteServiceModule module,
      Provider<DiscoverRemoteService> discoverRemoteServiceProvider,
      Provider<VideoV2RemoteService> videoV2RemoteServiceProvider,
      Provider<VideoV1RemoteService> videoV1RemoteServiceProvider) {
    // Each provider has its own service type, so arguments passed in the wrong order would not
    // compile.
    return new DiscoverVideoFactory(module, discoverRemoteServiceProvider, videoV2RemoteServiceProvider, videoV1RemoteServiceProvider);
  }

  public static VideoRemoteDataSource proxyProvideDiscoverVideo(RemoteServiceModule instance,
      DiscoverRemoteService discoverRemoteService, VideoV2RemoteService videoV2RemoteService,
      VideoV1RemoteService videoV1RemoteService) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRepository(discoverRemoteService, videoV2RemoteService, videoV1RemoteService));
  }

  @Override
  public VideoRemoteDataSource get() {
    // Resolution order is discover, then v2, then v1; a throwing provider stops construction
    // before the module is called.
    return proxyProvideDiscoverVideo(module, discoverRemoteServiceProvider.get(), videoV2RemoteServiceProvider.get(), videoV1RemoteServiceProvider.get());
  }
}
