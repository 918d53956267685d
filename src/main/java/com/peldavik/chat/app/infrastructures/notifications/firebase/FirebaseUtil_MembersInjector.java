/*
 * Sets the userData field of a FirebaseUtil from a UserData provider, either through
 * injectMembers, which asks the provider for a value on each call, or through the static
 * injectUserData with a value the caller already holds.
 */
package com.peldavik.chat.app.infrastructures.notifications.firebase;

import com.peldavik.chat.app.misc.UserData;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FirebaseUtil_MembersInjector implements MembersInjector<FirebaseUtil> {
  private final Provider<UserData> userDataProvider;

  public FirebaseUtil_MembersInjector(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<FirebaseUtil> create(Provider<UserData> userDataProvider) {
    return new FirebaseUtil_MembersInjector(userDataProvider);
  }

  @Override
  public void injectMembers(FirebaseUtil instance) {
    injectUserData(instance, userDataProvider.get());
  }

  public static void injectUserData(FirebaseUtil instance, UserData userData) {
    instance.userData = userData;
  }
}
