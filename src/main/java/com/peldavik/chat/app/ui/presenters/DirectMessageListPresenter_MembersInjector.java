/*
 * Field-injects a DirectMessageListPresenter with a Gson instance, a DirectMessageDataMapper,
 * UserData and an Android Context. Each injectMembers call fetches one object per provider in
 * field order and assigns it through a static helper that writes the presenter field directly.
 * Only the Gson binding is qualified, so the presenter receives the SharedGson instance rather
 * than an unqualified Gson.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class DirectMessageListPresenter_MembersInjector implements MembersInjector<DirectMessageListPresenter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DirectMessageDataMapper> mapperProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<Context> contextProvider;

  public DirectMessageListPresenter_MembersInjector(Provider<Gson> gsonProvider,
      Provider<DirectMessageDataMapper> mapperProvider,
      Provider<UserData> userDataProvider,
      Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.mapperProvider = mapperProvider;
    this.userDataProvider = userDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(DirectMessageListPresenter instance) {
    injectGson(instance, gsonProvider.get());
    injectMapper(instance, mapperProvider.get());
    injectUserData(instance, userDataProvider.get());
    // The Context is whatever the Context binding yields. This class keeps no reference to it
    // beyond the provider itself.
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<DirectMessageListPresenter> create(
      Provider<Gson> gsonProvider, Provider<DirectMessageDataMapper> mapperProvider,
      Provider<UserData> userDataProvider,
      Provider<Context> contextProvider) {
    return new DirectMessageListPresenter_MembersInjector(gsonProvider, mapperProvider, userDataProvider, contextProvider);
  }

  /**
   * SharedGson must match the qualifier on the Gson binding, because an unqualified Gson binding
   * would not satisfy this field.
   */
  @Named("SharedGson")
  public static void injectGson(DirectMessageListPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMapper(DirectMessageListPresenter instance,
      DirectMessageDataMapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectUserData(DirectMessageListPresenter instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectContext(DirectMessageListPresenter instance, Context context) {
    instance.context = context;
  }
}
