/*
 * Fills a UserData with two SharedPreferences and a SimpleEncrypter. The three providers are
 * stored at construction, and each injectMembers call fetches one value from each, in field order,
 * and assigns it through a static inject method.
 */
package com.peldavik.chat.app.misc;

import android.content.SharedPreferences;

import com.peldavik.chat.app.infrastructures.encrypters.SimpleEncrypter;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserData_MembersInjector implements MembersInjector<UserData> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesAuthProvider;

  private final Provider<SimpleEncrypter> encrypterProvider;

  /**
   * The first two parameters have the same type. Swapping them still compiles, but it puts the
   * auth preferences into sharedPreferences and the other ones into sharedPreferencesAuth. Keep
   * "UserDataPrefs" first and "ObroLiaAuthPrefs" second.
   */
  public UserData_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesAuthProvider,
      Provider<SimpleEncrypter> encrypterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sharedPreferencesAuthProvider = sharedPreferencesAuthProvider;
    this.encrypterProvider = encrypterProvider;
  }

  /**
   * Passes its arguments straight to the constructor in the same order, so the ordering rule on
   * the constructor applies here too.
   */
  public static MembersInjector<UserData> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesAuthProvider,
      Provider<SimpleEncrypter> encrypterProvider) {
    return new UserData_MembersInjector(sharedPreferencesProvider, sharedPreferencesAuthProvider, encrypterProvider);
  }

  @Override
  public void injectMembers(UserData instance) {
    // If the first get() throws, no field is set; if a later one throws, the fields assigned
    // before it stay assigned.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSharedPreferencesAuth(instance, sharedPreferencesAuthProvider.get());
    injectEncrypter(instance, encrypterProvider.get());
  }

  @Named("UserDataPrefs")
  public static void injectSharedPreferences(UserData instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @Named("ObroLiaAuthPrefs")
  public static void injectSharedPreferencesAuth(UserData instance,
      SharedPreferences sharedPreferencesAuth) {
    instance.sharedPreferencesAuth = sharedPreferencesAuth;
  }

  public static void injectEncrypter(UserData instance, SimpleEncrypter encrypter) {
    instance.encrypter = encrypter;
  }
}
