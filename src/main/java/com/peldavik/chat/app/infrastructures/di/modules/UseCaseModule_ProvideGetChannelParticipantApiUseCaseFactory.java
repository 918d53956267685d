/*
 * Supplies a GetChannelParticipantByUserIdUseCase by having UseCaseModule build it from a
 * ChannelParticipantRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor.
 * The module method used is provideGetChannelParticipantApiUseCase; the Db factory in this package
 * yields the same type through provideGetChannelParticipantDbUseCase. Construction only records
 * the module and the four providers. Each get() resolves them in a fixed order, passes them to the
 * static provide method, and gets back a non-null result or a NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.GetChannelParticipantByUserIdUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetChannelParticipantApiUseCaseFactory implements Provider<GetChannelParticipantByUserIdUseCase> {
  /**
   * This is the module that performs the construction. The factory never replaces it after the
   * constructor runs.
   */
  private final UseCaseModule module;

  private final Provider<ChannelParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideGetChannelParticipantApiUseCaseFactory(UseCaseModule module,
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
    // The repository is resolved first and the post-thread executor last. Nothing is stored, so
    // the next get() asks every provider and the module again.
    return provideGetChannelParticipantApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideGetChannelParticipantApiUseCaseFactory create(
      UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    // This behaves the same as the constructor; none of the arguments are checked here.
    return new UseCaseModule_ProvideGetChannelParticipantApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetChannelParticipantByUserIdUseCase provideGetChannelParticipantApiUseCase(
      UseCaseModule instance, ChannelParticipantRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // The call goes through provideGetChannelParticipantApiUseCase specifically, so swapping in
    // the Db method would change which module logic builds the shared return type. A null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideGetChannelParticipantApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
