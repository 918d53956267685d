/*
 * Provides a VideoV2RemoteService through RemoteServiceModule2.provideVideoV2Service, fed a
 * Retrofit instance from its provider. DiscoverVideoFactory takes this type as its second input.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.video.VideoV2RemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VideoV2RemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  /**
   * Read only in get(), so Retrofit is not requested at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public VideoV2RemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static VideoV2RemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new VideoV2RemoteServiceFactory(module, retrofitProvider);
  }

  public static VideoV2RemoteService proxyProvideVideoV2RemoteService(RemoteServiceModule2 instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoV2Service(retrofit));
  }

  @Override
  public VideoV2RemoteService get() {
    // The module is reached on every call.
    return proxyProvideVideoV2RemoteService(module, retrofitProvider.get());
  }
}
