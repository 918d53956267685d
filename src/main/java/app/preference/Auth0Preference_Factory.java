package app.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's factory for Auth0Preference's @Inject constructor. Each get() builds a new instance; the
 * component wraps it in DoubleCheck to keep the one singleton.
 */
public final class Auth0Preference_Factory implements Factory<Auth0Preference> {
  private final Provider<Context> contextProvider;

  public Auth0Preference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Auth0Preference get() {
    return newInstance(contextProvider.get());
  }

  public static Auth0Preference_Factory create(Provider<Context> contextProvider) {
    return new Auth0Preference_Factory(contextProvider);
  }

  public static Auth0Preference newInstance(Context context) {
    return new Auth0Preference(context);
  }
}
