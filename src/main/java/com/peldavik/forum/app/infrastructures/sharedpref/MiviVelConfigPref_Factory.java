package com.peldavik.forum.app.infrastructures.sharedpref;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Builds MiviVelConfigPref from a Context and a Gson. Nothing is cached here, so each get
 * constructs a new instance.
 */
public final class MiviVelConfigPref_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public MiviVelConfigPref_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MiviVelConfigPref get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static MiviVelConfigPref_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new MiviVelConfigPref_Factory(contextProvider, gsonProvider);
  }

  public static MiviVelConfigPref newInstance(Context context, Gson gson) {
    return new MiviVelConfigPref(context, gson);
  }
}
