/*
 * Supplies RoomParticipantApiV2 objects by joining the ApiModule fixed at construction with a
 * Retrofit drawn from retrofitProvider each time get() runs, then calling
 * provideRoomParticipantApiV2.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.RoomParticipantApiV2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRoomParticipantApiV2Factory implements Provider<RoomParticipantApiV2> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRoomParticipantApiV2Factory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomParticipantApiV2 get() {
    return provideRoomParticipantApiV2(module, retrofitProvider.get());
  }

  /**
   * Same as the public constructor; nulls are not checked here and only fail once get()
   * dereferences them.
   */
  public static ApiModule_ProvideRoomParticipantApiV2Factory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRoomParticipantApiV2Factory(module, retrofitProvider);
  }

  public static RoomParticipantApiV2 provideRoomParticipantApiV2(ApiModule instance,
      Retrofit retrofit) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomParticipantApiV2(retrofit));
  }
}
