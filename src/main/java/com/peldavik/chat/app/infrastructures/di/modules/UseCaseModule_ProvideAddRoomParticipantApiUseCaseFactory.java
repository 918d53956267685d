/*
 * Provides an AddRoomParticipantsUseCase backed by a RoomParticipantRepository together with a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The constructor and create()
 * only store the module and the four providers. get() resolves the providers and hands the values
 * to the static provideAddRoomParticipantApiUseCase. That method calls
 * UseCaseModule.provideAddRoomParticipantApiUseCase and turns a null result into an exception.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.AddRoomParticipantsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import executor.ThreadExecutor;
import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideAddRoomParticipantApiUseCaseFactory implements Provider<AddRoomParticipantsUseCase> {
  /**
   * Module instance reused for every construction made through this factory.
   */
  private final UseCaseModule module;

  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideAddRoomParticipantApiUseCaseFactory(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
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
  public AddRoomParticipantsUseCase get() {
    // Resolves repository, CompositeDisposable, thread executor and post-thread executor in that order, once per
    // call.
    return provideAddRoomParticipantApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the parameters must keep the order repository,
   * disposable, thread executor, post-thread executor.
   */
  public static UseCaseModule_ProvideAddRoomParticipantApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideAddRoomParticipantApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static AddRoomParticipantsUseCase provideAddRoomParticipantApiUseCase(
      UseCaseModule instance, RoomParticipantRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // Fails fast with a NullPointerException when the module yields null, so the use case that
    // get() returns is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddRoomParticipantApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
