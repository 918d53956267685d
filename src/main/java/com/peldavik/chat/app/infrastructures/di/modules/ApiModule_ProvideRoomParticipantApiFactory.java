/*
 * Supplies RoomParticipantApi objects: get() fetches a Retrofit from retrofitProvider and passes
 * it, together with the ApiModule held since construction, to provideRoomParticipantApi, which
 * calls the module.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.RoomParticipantApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRoomParticipantApiFactory implements Provider<RoomParticipantApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRoomParticipantApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomParticipantApi get() {
    // A Retrofit is requested on every call before the module runs; no result is cached here.
    return provideRoomParticipantApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRoomParticipantApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRoomParticipantApiFactory(module, retrofitProvider);
  }

  public static RoomParticipantApi provideRoomParticipantApi(ApiModule instance,
      Retrofit retrofit) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomParticipantApi(retrofit));
  }
}
