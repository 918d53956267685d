/*
 * Fills the three dependency fields of an already constructed BaseUseCase from providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter, so
 * fresh values are requested on every injection, not when this injector is built. The static
 * setters also let a caller assign one field with a value it already holds.
 */
package com.peldavik.chat.usecase;

import com.peldavik.chat.app.misc.SettingData;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.repositories.DGAuthRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseUseCase_MembersInjector implements MembersInjector<BaseUseCase> {
  /**
   * Read only inside injectMembers, once per injected instance; the value lands in
   * BaseUseCase.authRepository.
   */
  private final Provider<DGAuthRepository> authRepositoryProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<SettingData> settingDataProvider;

  public BaseUseCase_MembersInjector(Provider<DGAuthRepository> authRepositoryProvider,
      Provider<UserData> userDataProvider, Provider<SettingData> settingDataProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userDataProvider = userDataProvider;
    this.settingDataProvider = settingDataProvider;
  }

  public static MembersInjector<BaseUseCase> create(
      Provider<DGAuthRepository> authRepositoryProvider, Provider<UserData> userDataProvider,
      Provider<SettingData> settingDataProvider) {
    return new BaseUseCase_MembersInjector(authRepositoryProvider, userDataProvider, settingDataProvider);
  }

  @Override
  public void injectMembers(BaseUseCase instance) {
    // Fields are set in this order: auth repository, user data, settings. If a provider throws,
    // the fields after it stay unassigned.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectSettingData(instance, settingDataProvider.get());
  }

  public static void injectAuthRepository(BaseUseCase instance, DGAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectUserData(BaseUseCase instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectSettingData(BaseUseCase instance, SettingData settingData) {
    instance.settingData = settingData;
  }
}
