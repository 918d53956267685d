/*
 * Supplies RoomApiV3 objects by pairing the ApiModule stored at construction with a Retrofit
 * requested from retrofitProvider on each get().
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.RoomApiV3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRoomApiV3Factory implements Provider<RoomApiV3> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRoomApiV3Factory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomApiV3 get() {
    // The module method runs anew on every call; any reuse of the result depends on the module or
    // on the caller.
    return provideRoomApiV3(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRoomApiV3Factory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRoomApiV3Factory(module, retrofitProvider);
  }

  public static RoomApiV3 provideRoomApiV3(ApiModule instance, Retrofit retrofit) {
    // Null output from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomApiV3(retrofit));
  }
}
