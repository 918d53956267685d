/*
 * Supplies a GetChannelParticipantByUserIdUseCase through
 * UseCaseModule.provideGetChannelParticipantDbUseCase, fed with a ChannelParticipantRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The Api factory in this package
 * returns the same type but calls a different module method. Building the factory stores the
 * module and providers without resolving anything. get() fetches each dependency in declaration
 * order and routes them through the static provide method, which rejects a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantByUserIdUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetChannelParticipantDbUseCaseFactory implements Provider<GetChannelParticipantByUserIdUseCase> {
  /**
   * This module is captured once and supplies the Db variant of the participant use case on every
   * get().
   */
  private final UseCaseModule module;

  private final Provider<ChannelParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideGetChannelParticipantDbUseCaseFactory(UseCaseModule module,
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
  public GetChannelParticipantByUserIdUseCase get() {
    // The four providers are resolved left to right. Any exception from one stops the chain before
    // the module is reached.
    return provideGetChannelParticipantDbUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideGetChannelParticipantDbUseCaseFactory create(
      UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // This static entry point is interchangeable with the constructor and performs no validation.
    return new UseCaseModule_ProvideGetChannelParticipantDbUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetChannelParticipantByUserIdUseCase provideGetChannelParticipantDbUseCase(
      UseCaseModule instance, ChannelParticipantRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Because this calls the Db module method and not the Api one, the two factories can produce
    // differently built objects of one type. checkNotNull throws NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNull(instance.provideGetChannelParticipantDbUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
