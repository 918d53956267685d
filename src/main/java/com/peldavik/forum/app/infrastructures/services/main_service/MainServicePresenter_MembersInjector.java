/*
 * Fills the injectable fields of an already constructed MainServicePresenter; it writes fields and
 * never creates the presenter. injectMembers first sets a CompositeDisposable through the base
 * presenter's injector. It then sets the remote-config use case, the emoji use case, the game feed
 * config preference and Gson through this class's own static setters. Each provider is asked once
 * per injectMembers call. Injecting the same presenter twice overwrites every field with whatever
 * the providers return at that time.
 */
package com.peldavik.forum.app.infrastructures.services.main_service;

import com.google.gson.Gson;
import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref;
import com.peldavik.forum.domain.usecase.config.GetRemoteConfigsUseCase;
import com.peldavik.forum.domain.usecase.reaction.GetEmojisUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class MainServicePresenter_MembersInjector implements MembersInjector<MainServicePresenter> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<GetRemoteConfigsUseCase> getRemoteConfigsUseCaseProvider;

  private final Provider<GetEmojisUseCase> getEmojisUseCaseProvider;

  private final Provider<GameFeedConfigPref> gameFeedConfigPrefProvider;

  private final Provider<Gson> gsonProvider;

  public MainServicePresenter_MembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GetRemoteConfigsUseCase> getRemoteConfigsUseCaseProvider,
      Provider<GetEmojisUseCase> getEmojisUseCaseProvider,
      Provider<GameFeedConfigPref> gameFeedConfigPrefProvider, Provider<Gson> gsonProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.getRemoteConfigsUseCaseProvider = getRemoteConfigsUseCaseProvider;
    this.getEmojisUseCaseProvider = getEmojisUseCaseProvider;
    this.gameFeedConfigPrefProvider = gameFeedConfigPrefProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MainServicePresenter> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<GetRemoteConfigsUseCase> getRemoteConfigsUseCaseProvider,
      Provider<GetEmojisUseCase> getEmojisUseCaseProvider,
      Provider<GameFeedConfigPref> gameFeedConfigPrefProvider, Provider<Gson> gsonProvider) {
    return new MainServicePresenter_MembersInjector(compositeDisposableProvider, getRemoteConfigsUseCaseProvider, getEmojisUseCaseProvider, gameFeedConfigPrefProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MainServicePresenter instance) {
    // The CompositeDisposable is a base presenter field, so it is set through
    // BasePresenter_MembersInjector rather than a setter here. It is written first, before any
    // presenter-specific field.
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectGetRemoteConfigsUseCase(instance, getRemoteConfigsUseCaseProvider.get());
    injectGetEmojisUseCase(instance, getEmojisUseCaseProvider.get());
    injectGameFeedConfigPref(instance, gameFeedConfigPrefProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * These static setters assign straight to the presenter's fields, which must therefore be
   * reachable from this package. They do no null check, so a null argument simply leaves the field
   * null.
   */
  public static void injectGameFeedConfigPref(MainServicePresenter instance,
      GameFeedConfigPref gameFeedConfigPref) {
    instance.gameFeedConfigPref = gameFeedConfigPref;
  }

  public static void injectGetEmojisUseCase(MainServicePresenter instance,
      GetEmojisUseCase getEmojisUseCase) {
    instance.getEmojisUseCase = getEmojisUseCase;
  }

  public static void injectGetRemoteConfigsUseCase(MainServicePresenter instance,
      GetRemoteConfigsUseCase getRemoteConfigsUseCase) {
    instance.getRemoteConfigsUseCase = getRemoteConfigsUseCase;
  }

  /**
   * Any Gson instance the provider supplies is stored as is. Its configuration comes entirely from
   * the provider.
   */
  public static void injectGson(MainServicePresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
