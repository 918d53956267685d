/*
 * Supplies RoomApiV2 objects: get() fetches a Retrofit from retrofitProvider and passes it with
 * the stored ApiModule to the static provideRoomApiV2.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.RoomApiV2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRoomApiV2Factory implements Provider<RoomApiV2> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRoomApiV2Factory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomApiV2 get() {
    return provideRoomApiV2(module, retrofitProvider.get());
  }

  /**
   * Equivalent to the public constructor; arguments are stored unchecked, so nulls surface only at
   * the first get().
   */
  public static ApiModule_ProvideRoomApiV2Factory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRoomApiV2Factory(module, retrofitProvider);
  }

  public static RoomApiV2 provideRoomApiV2(ApiModule instance, Retrofit retrofit) {
    // A null from the module turns into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomApiV2(retrofit));
  }
}
