/*
 * Supplies io.reactivex Scheduler objects by calling the stored AppModule's provideScheduler on
 * each get().
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AppModule_ProvideSchedulerFactory implements Provider<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }

  public static AppModule_ProvideSchedulerFactory create(AppModule module) {
    return new AppModule_ProvideSchedulerFactory(module);
  }

  public static Scheduler provideScheduler(AppModule instance) {
    // A null from the module throws NullPointerException; the result is not cached here.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler());
  }
}
