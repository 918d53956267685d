/*
 * Sets the userData field of a MyChatRoomsActivity: injectMembers asks the stored UserData
 * provider for a value on each call and assigns it through the static injectUserData, which can
 * also be called directly with a value already at hand.
 */
package com.peldavik.chat.app.ui.activities;

import com.peldavik.chat.app.misc.UserData;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyChatRoomsActivity_MembersInjector implements MembersInjector<MyChatRoomsActivity> {
  private final Provider<UserData> userDataProvider;

  public MyChatRoomsActivity_MembersInjector(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<MyChatRoomsActivity> create(
      Provider<UserData> userDataProvider) {
    return new MyChatRoomsActivity_MembersInjector(userDataProvider);
  }

  @Override
  public void injectMembers(MyChatRoomsActivity instance) {
    injectUserData(instance, userDataProvider.get());
  }

  public static void injectUserData(MyChatRoomsActivity instance, UserData userData) {
    instance.userData = userData;
  }
}
