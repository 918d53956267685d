package com.peldavik.forum.app.infrastructures.sharedpref;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Builds GameFeedConfigPref from a Context and a Gson. Nothing is cached here, so each get
 * constructs a new instance.
 */
public final class GameFeedConfigPref_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public GameFeedConfigPref_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GameFeedConfigPref get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static GameFeedConfigPref_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new GameFeedConfigPref_Factory(contextProvider, gsonProvider);
  }

  public static GameFeedConfigPref newInstance(Context context, Gson gson) {
    return new GameFeedConfigPref(context, gson);
  }
}
