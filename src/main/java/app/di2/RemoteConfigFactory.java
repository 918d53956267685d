package app.di2;

import com.google.firebase.remoteconfig.f_2;

import javax.inject.Provider;

/**
 * Holds only the module; every get() calls provideRemoteConfig again and never keeps an earlier
 * result.
 */
public final class RemoteConfigFactory implements Provider<f_2> {
  private final FirebaseModule module;

  public RemoteConfigFactory(FirebaseModule module) {
    this.module = module;
  }

  public static RemoteConfigFactory create(FirebaseModule module) {
    return new RemoteConfigFactory(module);
  }

  public static f_2 provideRemoteConfig(FirebaseModule module) {
    return dagger.internal.b_2.d(module.provideRemoteConfig());
  }

  @Override
  public f_2 get() {
    return provideRemoteConfig(module);
  }
}
