/*
 * Supplies a GetConnectedParticipantsCallUseCase by asking UseCaseModule to build it from a
 * MeetRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Construction
 * records the module and the four providers but resolves none of them. Each get() fetches the
 * dependencies in a fixed order and passes them to the static
 * provideGetConnectedParticipantCallUseCase. That method forwards to the module and converts a
 * null result into a NullPointerException. No instance is cached, so every get() repeats the
 * lookups and the module call.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.MeetRepository;
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetConnectedParticipantsCallUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetConnectedParticipantCallUseCaseFactory implements Provider<GetConnectedParticipantsCallUseCase> {
  /**
   * This module builds the use case. It is set once in the constructor and dereferenced only
   * inside the static provide method.
   */
  private final UseCaseModule module;

  private final Provider<MeetRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideGetConnectedParticipantCallUseCaseFactory(UseCaseModule module,
      Provider<MeetRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetConnectedParticipantsCallUseCase get() {
    // The MeetRepository is resolved first and the post-thread executor last. An exception from
    // any provider means the module is never invoked.
    return provideGetConnectedParticipantCallUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideGetConnectedParticipantCallUseCaseFactory create(
      UseCaseModule module, Provider<MeetRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // This static factory creates the same instance the constructor would and performs no null
    // checks.
    return new UseCaseModule_ProvideGetConnectedParticipantCallUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetConnectedParticipantsCallUseCase provideGetConnectedParticipantCallUseCase(
      UseCaseModule instance, MeetRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // checkNotNull ensures the binding never supplies null and throws NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNull(instance.provideGetConnectedParticipantCallUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
