/*
 * Fills the friendRepository field of an already-built FriendCore with a FriendsRepository taken
 * from a provider, for objects that receive this dependency through a field instead of a
 * constructor.
 */
package com.peldavik.friend;

import com.peldavik.friend.domain.repository.FriendsRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FriendCore_MembersInjector implements MembersInjector<FriendCore> {
  private final Provider<FriendsRepository> friendRepositoryProvider;

  public FriendCore_MembersInjector(Provider<FriendsRepository> friendRepositoryProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  public static MembersInjector<FriendCore> create(
      Provider<FriendsRepository> friendRepositoryProvider) {
    return new FriendCore_MembersInjector(friendRepositoryProvider);
  }

  @Override
  public void injectMembers(FriendCore instance) {
    // Every injection calls get again, so injecting the same instance twice overwrites the field
    // with whatever the provider returns then.
    injectFriendRepository(instance, friendRepositoryProvider.get());
  }

  public static void injectFriendRepository(FriendCore instance,
      FriendsRepository friendRepository) {
    instance.friendRepository = friendRepository;
  }
}
