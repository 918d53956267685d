/*
 * Supplies a GetChannelParticipantsUseCase by asking UseCaseModule, via
 * provideGetChannelParticipantsApiUseCase, to build it from a ChannelParticipantRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. A sibling Db factory in this
 * package returns the same type through another module method. The constructor and create merely
 * store the module and providers. get() resolves the four dependencies in order, hands them to the
 * static provide method, and never returns null, throwing NullPointerException instead.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetChannelParticipantsApiUseCaseFactory implements Provider<GetChannelParticipantsUseCase> {
  /**
   * The module instance reached on every get(); it is fixed at construction.
   */
  private final UseCaseModule module;

  private final Provider<ChannelParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideGetChannelParticipantsApiUseCaseFactory(UseCaseModule module,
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
    // Resolution order is repository, disposable, thread executor, post-thread executor. Since no
    // result is retained, each call repeats all four lookups and the module call.
    return provideGetChannelParticipantsApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideGetChannelParticipantsApiUseCaseFactory create(
      UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // This produces the same object as the constructor with the same arguments.
    return new UseCaseModule_ProvideGetChannelParticipantsApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetChannelParticipantsUseCase provideGetChannelParticipantsApiUseCase(
      UseCaseModule instance, ChannelParticipantRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // It delegates to the Api variant of the module method, so this factory and the Db one share a
    // return type but not a builder. A null return triggers NullPointerException.
    return Preconditions.checkNotNull(instance.provideGetChannelParticipantsApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
