/*
 * Supplies SettingPreferences objects: create() returns one shared factory, and each get() builds
 * a new SettingPreferences through newInstance().
 */
package com.peldavik.friend.app.infrastructures.sharedpref;

import javax.inject.Provider;

public final class SettingPreferences_Factory implements Provider {
  @Override
  public SettingPreferences get() {
    return newInstance();
  }

  public static SettingPreferences_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingPreferences newInstance() {
    return new SettingPreferences();
  }

  /**
   * The JVM creates INSTANCE only when create() first touches this holder, and only once.
   */
  private static final class InstanceHolder {
    private static final SettingPreferences_Factory INSTANCE = new SettingPreferences_Factory();
  }
}
