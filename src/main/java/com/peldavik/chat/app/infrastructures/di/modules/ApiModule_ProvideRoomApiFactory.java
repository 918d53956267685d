/*
 * Supplies RoomApi objects by calling the ApiModule's provideRoomApi with a Retrofit fetched on
 * each get().
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.RoomApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRoomApiFactory implements Provider<RoomApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRoomApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomApi get() {
    // Each call runs retrofitProvider.get() first and then the module; nothing here is cached.
    return provideRoomApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRoomApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRoomApiFactory(module, retrofitProvider);
  }

  public static RoomApi provideRoomApi(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomApi(retrofit));
  }
}
