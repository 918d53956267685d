/*
 * Sets the two dependencies a LandingChatRoomV2Presenter needs, a chat-room auth use case and user
 * data, after the presenter has been built. The providers are stored unresolved and read only when
 * injectMembers runs.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LandingChatRoomV2Presenter_MembersInjector implements MembersInjector<LandingChatRoomV2Presenter> {
  private final Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider;

  private final Provider<UserData> userDataProvider;

  public LandingChatRoomV2Presenter_MembersInjector(
      Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider,
      Provider<UserData> userDataProvider) {
    this.authChatRoomUseCaseProvider = authChatRoomUseCaseProvider;
    this.userDataProvider = userDataProvider;
  }

  /**
   * The auth use case is resolved and set before user data. If its provider throws, the user data
   * provider is never called and userData keeps its previous value.
   */
  @Override
  public void injectMembers(LandingChatRoomV2Presenter instance) {
    injectAuthChatRoomUseCase(instance, authChatRoomUseCaseProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  public static MembersInjector<LandingChatRoomV2Presenter> create(
      Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider,
      Provider<UserData> userDataProvider) {
    return new LandingChatRoomV2Presenter_MembersInjector(authChatRoomUseCaseProvider, userDataProvider);
  }

  public static void injectAuthChatRoomUseCase(LandingChatRoomV2Presenter instance,
      AuthChatRoomUseCase authChatRoomUseCase) {
    instance.authChatRoomUseCase = authChatRoomUseCase;
  }

  /**
   * This is the same assignment injectMembers uses, and it stores null as given.
   */
  public static void injectUserData(LandingChatRoomV2Presenter instance, UserData userData) {
    instance.userData = userData;
  }
}
