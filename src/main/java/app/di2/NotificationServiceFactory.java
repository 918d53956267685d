/*
 * Exposes ServiceModule.provideNotificationService as a Provider. get() resolves a Retrofit from
 * retrofitProvider and passes it with the module to the static proxy, which throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.notification.NotificationService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationServiceFactory implements Provider {
  private final ServiceModule module;

  /**
   * Which Retrofit this yields depends on how the factory is wired when it is created, since no
   * qualifier is chosen here.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NotificationServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NotificationServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NotificationServiceFactory(module, retrofitProvider);
  }

  public static NotificationService proxyProvideNotificationService(ServiceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService(retrofit));
  }

  @Override
  public NotificationService get() {
    return proxyProvideNotificationService(module, retrofitProvider.get());
  }
}
