package app.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's factory for AppPreference's @Inject constructor. Each get() builds a new instance; the
 * component wraps it in DoubleCheck to keep the one singleton.
 */
public final class AppPreference_Factory implements Factory<AppPreference> {
  private final Provider<Context> contextProvider;

  public AppPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreference get() {
    return newInstance(contextProvider.get());
  }

  public static AppPreference_Factory create(Provider<Context> contextProvider) {
    return new AppPreference_Factory(contextProvider);
  }

  public static AppPreference newInstance(Context context) {
    return new AppPreference(context);
  }
}
