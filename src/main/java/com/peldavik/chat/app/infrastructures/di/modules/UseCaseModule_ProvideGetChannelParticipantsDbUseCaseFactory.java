/*
 * Supplies a GetChannelParticipantsUseCase by calling
 * UseCaseModule.provideGetChannelParticipantsDbUseCase with a ChannelParticipantRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The Api factory in this package
 * produces the same type from a different module method. The factory keeps providers and defers
 * all resolution to get(). get() pulls each dependency in declaration order and relies on the
 * static provide method to reject a null module result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetChannelParticipantsDbUseCaseFactory implements Provider<GetChannelParticipantsUseCase> {
  /**
   * This holds the module whose Db provide method builds every instance handed out here.
   */
  private final UseCaseModule module;

  private final Provider<ChannelParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideGetChannelParticipantsDbUseCaseFactory(UseCaseModule module,
      Provider<ChannelParticipantRepository> repositoryProvider,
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
  public GetChannelParticipantsUseCase get() {
    // Arguments are evaluated left to right, so a throwing repository provider prevents the
    // executors from ever being requested.
    return provideGetChannelParticipantsDbUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideGetChannelParticipantsDbUseCaseFactory create(
      UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // This is equivalent to the public constructor and adds no checks.
    return new UseCaseModule_ProvideGetChannelParticipantsDbUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetChannelParticipantsUseCase provideGetChannelParticipantsDbUseCase(
      UseCaseModule instance, ChannelParticipantRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // This routes through the Db module method, not the Api one, which is the only difference from
    // the sibling factory. If the module returns null, NullPointerException is thrown.
    return Preconditions.checkNotNull(instance.provideGetChannelParticipantsDbUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
