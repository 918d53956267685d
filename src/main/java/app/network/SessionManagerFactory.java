/*
 * Supplies an AuthHeaderInterceptor by calling NetworkModule.provideRequestInterceptor on each
 * get(). The module method's name differs from the static provideSessionManager wrapper, and a
 * null result throws NullPointerException.
 */
package app.network;

import dagger.internal.Preconditions;

import di.interceptor.AuthHeaderInterceptor;

import javax.inject.Provider;

public final class SessionManagerFactory implements Provider<AuthHeaderInterceptor> {
  private final NetworkModule module;

  public SessionManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthHeaderInterceptor get() {
    return provideSessionManager(module);
  }

  public static SessionManagerFactory create(NetworkModule module) {
    return new SessionManagerFactory(module);
  }

  public static AuthHeaderInterceptor provideSessionManager(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestInterceptor());
  }
}
