/*
 * Creates a SuspendedRoomParticipantUseCase for each get() call from the stored module and four
 * upstream providers: a participant repository, a CompositeDisposable, a ThreadExecutor and a
 * PostThreadExecutor. get() resolves all four and sends them, with the module, to the static
 * provide method, which calls the module and fails on a null result. The module and the providers
 * are fixed at construction and shared by every later get() call, and nothing produced is kept.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.SuspendedRoomParticipantUseCase;

import dagger.internal.Preconditions;
import executor.PostThreadExecutor;
import executor.ThreadExecutor;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Acts as a javax.inject Provider, so it can be handed to anything that needs a
 * SuspendedRoomParticipantUseCase on demand.
 */
public final class UseCaseModule_ProvideSuspendedRoomParticipantsApiUseCaseFactory implements Provider<SuspendedRoomParticipantUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies the RoomParticipantRepository; it is the only data dependency, and the other three
   * providers supply lifecycle and threading objects.
   */
  private final Provider<RoomParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The two executor providers are kept apart because the module method takes a ThreadExecutor and
   * a PostThreadExecutor as separate parameters; mixing them up would not compile, since the types
   * differ.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Stores references only and calls no provider, so building the factory is cheap, and a provider
   * that fails surfaces at the first get() rather than here.
   */
  public UseCaseModule_ProvideSuspendedRoomParticipantsApiUseCaseFactory(UseCaseModule module,
      Provider<RoomParticipantRepository> repositoryProvider,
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
  public SuspendedRoomParticipantUseCase get() {
    // Dependencies are fetched left to right: repository, CompositeDisposable, thread executor, then post-thread
    // executor. Keep this order aligned with the module method's parameters.
    return provideSuspendedRoomParticipantsApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Equivalent to the public constructor; it gives wiring code a static entry point that takes the
   * same five arguments in the same order.
   */
  public static UseCaseModule_ProvideSuspendedRoomParticipantsApiUseCaseFactory create(
      UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideSuspendedRoomParticipantsApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Can be called directly with ready instances. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SuspendedRoomParticipantUseCase provideSuspendedRoomParticipantsApiUseCase(
      UseCaseModule instance, RoomParticipantRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // If the module throws, the exception reaches the caller of get() unchanged, because nothing
    // here catches it.
    return Preconditions.checkNotNullFromProvides(instance.provideSuspendedRoomParticipantsApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
