/*
 * Provides a VideoV1RemoteService through RemoteServiceModule2.provideVideoV1Service, fed a
 * Retrofit instance from its provider. DiscoverVideoFactory takes this type as its third input.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.video.VideoV1RemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VideoV1RemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  /**
   * Read only in get(), so Retrofit is not requested at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public VideoV1RemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static VideoV1RemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new VideoV1RemoteServiceFactory(module, retrofitProvider);
  }

  public static VideoV1RemoteService proxyProvideVideoV1RemoteService(RemoteServiceModule2 instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoV1Service(retrofit));
  }

  @Override
  public VideoV1RemoteService get() {
    // The module is reached on every call.
    return proxyProvideVideoV1RemoteService(module, retrofitProvider.get());
  }
}
