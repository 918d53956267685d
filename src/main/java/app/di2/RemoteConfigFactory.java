/*
 * Adapts FirebaseModule to a javax.inject Provider: get() and the static provideRemoteConfig both
 * ask the module for a FirebaseRemoteConfig on every call, with no caching here.
 */
package app.di2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

public final class RemoteConfigFactory implements Provider<FirebaseRemoteConfig> {
  private final FirebaseModule module;

  public RemoteConfigFactory(FirebaseModule module) {
    this.module = module;
  }

  public static RemoteConfigFactory create(FirebaseModule module) {
    return new RemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(FirebaseModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRemoteConfig());
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module);
  }
}
