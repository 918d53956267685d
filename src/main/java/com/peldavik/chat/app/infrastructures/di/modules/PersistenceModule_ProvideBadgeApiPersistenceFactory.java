/*
 * Supplies a BadgeApiPersistence by fetching a BadgeApi from its provider and passing it to the
 * module's provideBadgeApiPersistence. The static provideBadgeApiPersistence can also be called
 * directly with a BadgeApi already in hand, skipping the Provider.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.BadgeApi;
import com.peldavik.chat.app.infrastructures.persistences.api.BadgeApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideBadgeApiPersistenceFactory implements Provider<BadgeApiPersistence> {
  private final PersistenceModule module;

  private final Provider<BadgeApi> badgeApiProvider;

  public PersistenceModule_ProvideBadgeApiPersistenceFactory(PersistenceModule module,
      Provider<BadgeApi> badgeApiProvider) {
    this.module = module;
    this.badgeApiProvider = badgeApiProvider;
  }

  @Override
  public BadgeApiPersistence get() {
    // Both the BadgeApi lookup and the module call run again on every get, because the factory
    // keeps no result.
    return provideBadgeApiPersistence(module, badgeApiProvider.get());
  }

  public static PersistenceModule_ProvideBadgeApiPersistenceFactory create(PersistenceModule module,
      Provider<BadgeApi> badgeApiProvider) {
    return new PersistenceModule_ProvideBadgeApiPersistenceFactory(module, badgeApiProvider);
  }

  public static BadgeApiPersistence provideBadgeApiPersistence(PersistenceModule instance,
      BadgeApi badgeApi) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBadgeApiPersistence(badgeApi));
  }
}
