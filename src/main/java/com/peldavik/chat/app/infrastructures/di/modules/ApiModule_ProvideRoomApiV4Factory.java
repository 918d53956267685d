/*
 * Supplies RoomApiV4 objects: each get() obtains a Retrofit and routes it through provideRoomApiV4
 * to the ApiModule method of the same name.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.RoomApiV4;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRoomApiV4Factory implements Provider<RoomApiV4> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRoomApiV4Factory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomApiV4 get() {
    return provideRoomApiV4(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRoomApiV4Factory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRoomApiV4Factory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance; it throws NullPointerException when the module returns
   * null, so no null RoomApiV4 leaves this class.
   */
  public static RoomApiV4 provideRoomApiV4(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoomApiV4(retrofit));
  }
}
