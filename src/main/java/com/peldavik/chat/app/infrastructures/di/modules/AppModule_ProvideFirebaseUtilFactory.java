/*
 * Supplies FirebaseUtil objects by calling the stored AppModule's provideFirebaseUtil on each
 * get(), with no other inputs.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.notifications.firebase.FirebaseUtil;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseUtilFactory implements Provider<FirebaseUtil> {
  private final AppModule module;

  public AppModule_ProvideFirebaseUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseUtil get() {
    return provideFirebaseUtil(module);
  }

  public static AppModule_ProvideFirebaseUtilFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseUtilFactory(module);
  }

  public static FirebaseUtil provideFirebaseUtil(AppModule instance) {
    // Throws NullPointerException when the module returns null; the result is not kept, so each
    // call reaches the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseUtil());
  }
}
