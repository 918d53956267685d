/*
 * Supplies InboxServices by handing a Retrofit from the injected provider to the module's
 * provideInboxServices. get() resolves the Retrofit and then calls the static proxy, which throws
 * if the module returns null.
 */
package app.di2;

import id.co.obrolia.data.remote.service.inbox.InboxServices;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InboxServicesFactory implements Provider {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InboxServicesFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InboxServices get() {
    // A Retrofit is requested from the provider on every get(), and the resulting service is not
    // cached here.
    return proxyProvideInboxServices(module, retrofitProvider.get());
  }

  public static InboxServicesFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InboxServicesFactory(module, retrofitProvider);
  }

  public static InboxServices proxyProvideInboxServices(ServiceModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInboxServices(retrofit));
  }
}
