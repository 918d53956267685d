/*
 * Fills the fields of SettingData and UserData objects passed to its inject methods, taking every
 * value from one AndroidModule held for the component's whole life. A Builder supplies that
 * module, or makes a default one with the no-argument constructor, and the constructor then wires
 * a caching provider for the encrypter. Preferences and Gson are requested from the module again
 * on each injection. The encrypter is created once per component and shared by every UserData it
 * injects.
 */
package com.peldavik.chat.app.infrastructures.di.components;

import android.content.SharedPreferences;

import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideContextFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideObroLiaAuthSharedPreferencesFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideGsonFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideSettingSharedPreferencesFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideSimpleEncrypterFactory;
import com.peldavik.chat.app.infrastructures.di.modules.AndroidModule_ProvideUserSharedPreferencesFactory;
import com.peldavik.chat.app.infrastructures.encrypters.SimpleEncrypter;
import com.peldavik.chat.app.misc.SettingData;
import com.peldavik.chat.app.misc.SettingData_MembersInjector;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.app.misc.UserData_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAndroidComponent implements AndroidComponent {
  /**
   * Assigned once in initialize. DoubleCheck calls provideSimpleEncrypter only on the first get
   * and returns that same object on every later get.
   */
  private Provider<SimpleEncrypter> provideSimpleEncrypterProvider;

  private final DaggerAndroidComponent androidComponent = this;

  /**
   * Final and set in the constructor; it is the only source that every provision method below
   * reads from.
   */
  private final AndroidModule androidModule;

  /**
   * SettingData gets the preferences from namedSharedPreferences3 and a Gson from the module; the
   * same instance is returned so the call can be chained.
   */
  private SettingData injectSettingData(SettingData instance) {
    SettingData_MembersInjector.injectSharedPreferences(instance, namedSharedPreferences3());
    SettingData_MembersInjector.injectGson(instance, AndroidModule_ProvideGsonFactory.provideGson(androidModule));
    return instance;
  }

  /**
   * UserData gets two distinct preference stores, the user one and the ObroLia auth one, plus the
   * shared encrypter. provideSimpleEncrypterProvider is already set here because the constructor
   * runs initialize before any inject call can be made.
   */
  private UserData injectUserData(UserData instance) {
    UserData_MembersInjector.injectSharedPreferences(instance, namedSharedPreferences());
    UserData_MembersInjector.injectSharedPreferencesAuth(instance, namedSharedPreferences2());
    UserData_MembersInjector.injectEncrypter(instance, provideSimpleEncrypterProvider.get());
    return instance;
  }

  @Override
  public void inject(UserData userData) {
    injectUserData(userData);
  }

  /**
   * Private, so instances come only from Builder.build. The field is assigned first, although
   * initialize reads its parameter rather than the field.
   */
  private DaggerAndroidComponent(AndroidModule androidModuleParam) {
    this.androidModule = androidModuleParam;
    initialize(androidModuleParam);
  }

  @Override
  public void inject(SettingData settingData) {
    injectSettingData(settingData);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module set, so a fresh default AndroidModule is used.
   */
  public static AndroidComponent create() {
    return new Builder().build();
  }

  private void initialize(final AndroidModule androidModuleParam) {
    // Wrapping the factory in DoubleCheck makes the encrypter a single instance per component
    // rather than one per injection.
    this.provideSimpleEncrypterProvider = DoubleCheck.provider(AndroidModule_ProvideSimpleEncrypterFactory.create(androidModuleParam));
  }

  /**
   * Asks the module for a Context and then for the user preferences, with no caching at this
   * level. Each injection therefore repeats both module calls.
   */
  private SharedPreferences namedSharedPreferences() {
    return AndroidModule_ProvideUserSharedPreferencesFactory.provideUserSharedPreferences(androidModule, AndroidModule_ProvideContextFactory.provideContext(androidModule));
  }

  /**
   * Same pattern as namedSharedPreferences, but it requests the ObroLia auth store.
   */
  private SharedPreferences namedSharedPreferences2() {
    return AndroidModule_ProvideObroLiaAuthSharedPreferencesFactory.provideObroLiaAuthSharedPreferences(androidModule, AndroidModule_ProvideContextFactory.provideContext(androidModule));
  }

  /**
   * Same pattern again, for the settings store; only SettingData uses it.
   */
  private SharedPreferences namedSharedPreferences3() {
    return AndroidModule_ProvideSettingSharedPreferencesFactory.provideSettingSharedPreferences(androidModule, AndroidModule_ProvideContextFactory.provideContext(androidModule));
  }

  public static final class Builder {
    private AndroidModule androidModule;

    /**
     * A missing module is replaced with new AndroidModule(). Calling build twice on one Builder
     * reuses that module for both components, but each component gets its own encrypter provider.
     */
    public AndroidComponent build() {
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      return new DaggerAndroidComponent(androidModule);
    }

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException at once instead of falling back to the default
     * module at build time.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }
  }
}
