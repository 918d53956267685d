/*
 * Fills the use-case field of a ReactionPresenter that was built elsewhere: a provider is stored
 * at construction and asked once per injectMembers call, and the value it returns is written
 * straight into the presenter's field.
 */
package com.peldavik.forum.app.ui.activities.reaction;

import com.peldavik.forum.domain.usecase.reaction.GetPostReactionsUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReactionPresenter_MembersInjector implements MembersInjector<ReactionPresenter> {
   private final Provider<GetPostReactionsUseCase> getPostReactionsUseCaseProvider;

   public ReactionPresenter_MembersInjector(Provider<GetPostReactionsUseCase> getPostReactionsUseCaseProvider) {
      this.getPostReactionsUseCaseProvider = getPostReactionsUseCaseProvider;
   }

   @Override
   public void injectMembers(ReactionPresenter instance) {
      injectGetPostReactionsUseCase(instance, getPostReactionsUseCaseProvider.get());
   }

   public static MembersInjector<ReactionPresenter> create(
      Provider<GetPostReactionsUseCase> getPostReactionsUseCaseProvider) {
    return new ReactionPresenter_MembersInjector(getPostReactionsUseCaseProvider);
   }

   public static void injectGetPostReactionsUseCase(ReactionPresenter instance,
      GetPostReactionsUseCase getPostReactionsUseCase) {
    // Plain field write with no null check; the presenter field must be visible from this package
    // for the assignment to compile.
    instance.getPostReactionsUseCase = getPostReactionsUseCase;
   }
}
