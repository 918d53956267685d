/*
 * Provides a CredentialManager for injection by passing a provided Context to
 * LocalServiceModule.provideCredentialManager. get resolves the Context on every call, builds
 * through the module and null-checks the result, so the factory never stores a manager.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;

import id.co.obrolia.helper.view.CredentialManager;

import javax.inject.Provider;

public final class ViewHelperFactory implements Provider {
  private final LocalServiceModule module;

  private final Provider<Context> contextProvider;

  public ViewHelperFactory(LocalServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialManager get() {
    return provideViewHelper(module, contextProvider.get());
  }

  public static ViewHelperFactory create(LocalServiceModule module,
      Provider<Context> contextProvider) {
    return new ViewHelperFactory(module, contextProvider);
  }

  public static CredentialManager provideViewHelper(LocalServiceModule instance, Context context) {
    // A null from the module raises NullPointerException here, and a fresh module call happens on
    // every invocation.
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialManager(context));
  }
}
