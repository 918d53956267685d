/*
 * Creates SettingPreferences through its no-argument constructor. create() always returns the same
 * factory object, but get() and newInstance() build a new SettingPreferences on every call.
 */
package com.peldavik.forum.app.infrastructures.sharedpref;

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

  private static final class InstanceHolder {
    /**
     * The holder class delays building the shared factory until create() first touches it. Class
     * initialization makes that creation happen only once, even with concurrent callers.
     */
    private static final SettingPreferences_Factory INSTANCE = new SettingPreferences_Factory();
  }
}
