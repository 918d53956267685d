/*
 * Fills eight dependency fields of an existing MainPresenter, including an Android Context, from
 * Dagger providers. The constructor or create stores the providers, and injectMembers calls get()
 * on each once, in a fixed order. It passes each result to a static inject method that assigns the
 * presenter's field directly. All eight parameters have different types, so a misordered call
 * fails to compile. The assignments happen after the presenter is built, so its constructor cannot
 * rely on any of these fields.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.peldavik.chat.app.infrastructures.notifications.firebase.FirebaseUtil;
import com.peldavik.chat.app.misc.SettingData;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.mappers.PeldavikAccountDataMapper;
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;
import com.peldavik.chat.domain.usecase.badge_user.GetBadgesUseCase;
import com.peldavik.chat.domain.usecase.report.room.GetReportCategoriesRoomUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<AuthChatRoomUseCase> authUseCaseProvider;

  /**
   * The presenter keeps whatever Context this provider returns for as long as the presenter holds
   * it. Which Context that is depends on the binding behind the provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<PeldavikAccountDataMapper> mapperProvider;

  private final Provider<FirebaseUtil> firebaseUtilProvider;

  private final Provider<SettingData> settingDataProvider;

  private final Provider<GetReportCategoriesRoomUseCase> getReportCategoriesProvider;

  private final Provider<GetBadgesUseCase> getBadgesProvider;

  public MainPresenter_MembersInjector(Provider<AuthChatRoomUseCase> authUseCaseProvider,
      Provider<Context> contextProvider, Provider<UserData> userDataProvider,
      Provider<PeldavikAccountDataMapper> mapperProvider, Provider<FirebaseUtil> firebaseUtilProvider,
      Provider<SettingData> settingDataProvider,
      Provider<GetReportCategoriesRoomUseCase> getReportCategoriesProvider,
      Provider<GetBadgesUseCase> getBadgesProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.mapperProvider = mapperProvider;
    this.firebaseUtilProvider = firebaseUtilProvider;
    this.settingDataProvider = settingDataProvider;
    this.getReportCategoriesProvider = getReportCategoriesProvider;
    this.getBadgesProvider = getBadgesProvider;
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // If any get() throws, the fields set above keep their values and the later ones are left as
    // they were, so the presenter is only partly filled.
    injectAuthUseCase(instance, authUseCaseProvider.get());
    injectContext(instance, contextProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectMapper(instance, mapperProvider.get());
    injectFirebaseUtil(instance, firebaseUtilProvider.get());
    injectSettingData(instance, settingDataProvider.get());
    injectGetReportCategories(instance, getReportCategoriesProvider.get());
    injectGetBadges(instance, getBadgesProvider.get());
  }

  public static MembersInjector<MainPresenter> create(
      Provider<AuthChatRoomUseCase> authUseCaseProvider, Provider<Context> contextProvider,
      Provider<UserData> userDataProvider, Provider<PeldavikAccountDataMapper> mapperProvider,
      Provider<FirebaseUtil> firebaseUtilProvider, Provider<SettingData> settingDataProvider,
      Provider<GetReportCategoriesRoomUseCase> getReportCategoriesProvider,
      Provider<GetBadgesUseCase> getBadgesProvider) {
    // Gives the same result as the constructor, returned through the MembersInjector interface.
    return new MainPresenter_MembersInjector(authUseCaseProvider, contextProvider, userDataProvider, mapperProvider, firebaseUtilProvider, settingDataProvider, getReportCategoriesProvider, getBadgesProvider);
  }

  public static void injectAuthUseCase(MainPresenter instance, AuthChatRoomUseCase authUseCase) {
    instance.authUseCase = authUseCase;
  }

  /**
   * Writes the field directly, so the presenter's context field must stay non-private and
   * non-final for this to compile. The same applies to every static inject method here.
   */
  public static void injectContext(MainPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFirebaseUtil(MainPresenter instance, FirebaseUtil firebaseUtil) {
    instance.firebaseUtil = firebaseUtil;
  }

  public static void injectGetBadges(MainPresenter instance, GetBadgesUseCase getBadges) {
    instance.getBadges = getBadges;
  }

  public static void injectGetReportCategories(MainPresenter instance,
      GetReportCategoriesRoomUseCase getReportCategories) {
    instance.getReportCategories = getReportCategories;
  }

  public static void injectMapper(MainPresenter instance, PeldavikAccountDataMapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectSettingData(MainPresenter instance, SettingData settingData) {
    instance.settingData = settingData;
  }

  /**
   * Neither argument is checked: a null instance throws NullPointerException, and a null userData
   * is stored as is.
   */
  public static void injectUserData(MainPresenter instance, UserData userData) {
    instance.userData = userData;
  }
}
