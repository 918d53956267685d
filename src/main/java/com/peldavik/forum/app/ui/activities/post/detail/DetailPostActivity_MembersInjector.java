/*
 * Sets the GameFeedConfigPref field on a DetailPostActivity that has already been created. This is
 * members injection: the object is built elsewhere and only handed to this injector to be filled
 * in.
 */
package com.peldavik.forum.app.ui.activities.post.detail;

import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DetailPostActivity_MembersInjector implements MembersInjector<DetailPostActivity> {
  private final Provider<GameFeedConfigPref> gameFeedConfigPrefProvider;

  public DetailPostActivity_MembersInjector(
      Provider<GameFeedConfigPref> gameFeedConfigPrefProvider) {
    this.gameFeedConfigPrefProvider = gameFeedConfigPrefProvider;
  }

  public static MembersInjector<DetailPostActivity> create(
      Provider<GameFeedConfigPref> gameFeedConfigPrefProvider) {
    return new DetailPostActivity_MembersInjector(gameFeedConfigPrefProvider);
  }

  @Override
  public void injectMembers(DetailPostActivity instance) {
    // The provider is asked on every call, so injecting the same activity again replaces the
    // earlier preference object.
    injectGameFeedConfigPref(instance, gameFeedConfigPrefProvider.get());
  }

  public static void injectGameFeedConfigPref(DetailPostActivity instance,
      GameFeedConfigPref gameFeedConfigPref) {
    instance.gameFeedConfigPref = gameFeedConfigPref;
  }
}
