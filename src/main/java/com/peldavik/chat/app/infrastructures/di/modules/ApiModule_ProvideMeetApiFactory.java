/*
 * Supplies MeetApi instances: each get() asks retrofitProvider for a Retrofit and forwards it,
 * with the ApiModule held since construction, to provideMeetApi.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.MeetApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMeetApiFactory implements Provider<MeetApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMeetApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeetApi get() {
    return provideMeetApi(module, retrofitProvider.get());
  }

  /**
   * create and the public constructor build identical objects; neither checks its arguments, so a
   * null module or provider fails only on the first get().
   */
  public static ApiModule_ProvideMeetApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMeetApiFactory(module, retrofitProvider);
  }

  public static MeetApi provideMeetApi(ApiModule instance, Retrofit retrofit) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMeetApi(retrofit));
  }
}
