/*
 * Sets the getPostUseCase field of a DeepLinkPresenter that already exists, through Dagger's
 * MembersInjector contract. The provider is stored when the injector is built and is asked for a
 * value on each injectMembers call.
 */
package com.peldavik.forum.app.ui.activities.deeplink;

import com.peldavik.forum.domain.usecase.post.GetPostUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeepLinkPresenter_MembersInjector implements MembersInjector<DeepLinkPresenter> {
  private final Provider<GetPostUseCase> getPostUseCaseProvider;

  public DeepLinkPresenter_MembersInjector(Provider<GetPostUseCase> getPostUseCaseProvider) {
    this.getPostUseCaseProvider = getPostUseCaseProvider;
  }

  public static MembersInjector<DeepLinkPresenter> create(
      Provider<GetPostUseCase> getPostUseCaseProvider) {
    return new DeepLinkPresenter_MembersInjector(getPostUseCaseProvider);
  }

  @Override
  public void injectMembers(DeepLinkPresenter instance) {
    // get() is called once per injection, so each presenter gets whatever the provider returns at
    // that moment.
    injectGetPostUseCase(instance, getPostUseCaseProvider.get());
  }

  public static void injectGetPostUseCase(DeepLinkPresenter instance,
      GetPostUseCase getPostUseCase) {
    instance.getPostUseCase = getPostUseCase;
  }
}
