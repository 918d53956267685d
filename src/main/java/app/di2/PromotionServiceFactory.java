/*
 * Supplies PromotionService: each get() fetches a Retrofit from the provider and hands it to
 * ServiceModule.providePromotionService through the static method, which null-checks the result.
 * The result depends on whichever Retrofit is wired into the provider.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.promotion.PromotionService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PromotionServiceFactory implements Provider<PromotionService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PromotionServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotionService get() {
    return providePromotionService(module, retrofitProvider.get());
  }

  public static PromotionServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PromotionServiceFactory(module, retrofitProvider);
  }

  public static PromotionService providePromotionService(ServiceModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePromotionService(retrofit));
  }
}
