/*
 * Produces an AddChannelParticipantsUseCase from a ChannelParticipantRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Each of these comes from a
 * Provider held since construction. When get() is called, it resolves all four in argument order
 * and hands them, with the stored UseCaseModule, to the static
 * provideAddChannelParticipantsApiUseCase. That method calls the module's method of the same name
 * and refuses a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.AddChannelParticipantsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import executor.ThreadExecutor;
import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideAddChannelParticipantsApiUseCaseFactory implements Provider<AddChannelParticipantsUseCase> {
  /**
   * Shared by every get() call; the module, not this class, decides how the use case is assembled.
   */
  private final UseCaseModule module;

  private final Provider<ChannelParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideAddChannelParticipantsApiUseCaseFactory(
      UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider,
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
  public AddChannelParticipantsUseCase get() {
    // No instance is kept between calls: each get() resolves the providers again and asks the
    // module anew, so whether callers share a use case depends on those providers and the module.
    return provideAddChannelParticipantsApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideAddChannelParticipantsApiUseCaseFactory create(
      UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideAddChannelParticipantsApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static AddChannelParticipantsUseCase provideAddChannelParticipantsApiUseCase(
      UseCaseModule instance, ChannelParticipantRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Throws a NullPointerException if the module returns null, so the result of get() is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddChannelParticipantsApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
