/*
 * Builds a NotificationDataMapper from the Gson that gsonProvider returns when get is called. get
 * looks up that Gson and passes it to the static helper, which calls the module's
 * provideNotificationDataMapper and checks the result for null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.google.gson.Gson;
import com.peldavik.chat.data.persistences.mappers.NotificationDataMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideNotificationDataMapperFactory implements Provider<NotificationDataMapper> {
  private final DataMapperModule module;

  private final Provider<Gson> gsonProvider;

  public DataMapperModule_ProvideNotificationDataMapperFactory(DataMapperModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NotificationDataMapper get() {
    // The Gson lookup happens on every get, so a change in what gsonProvider returns shows up in
    // the next mapper built.
    return provideNotificationDataMapper(module, gsonProvider.get());
  }

  public static DataMapperModule_ProvideNotificationDataMapperFactory create(
      DataMapperModule module, Provider<Gson> gsonProvider) {
    return new DataMapperModule_ProvideNotificationDataMapperFactory(module, gsonProvider);
  }

  public static NotificationDataMapper provideNotificationDataMapper(DataMapperModule instance,
      Gson gson) {
    // A null from the module method leads to a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDataMapper(gson));
  }
}
