/*
 * Assembles GetRoomInvitationLinkUseCase instances for injection from four stored providers: the
 * data.persistences room repository, a CompositeDisposable, and the thread and post-thread
 * executors. Nothing is fetched at construction. get pulls one value from each provider and passes
 * them to newInstance, which calls the use case constructor with the same argument order.
 */
package com.peldavik.chat.domain.usecase.room.group.room;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class GetRoomInvitationLinkUseCase_Factory implements Provider<GetRoomInvitationLinkUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public GetRoomInvitationLinkUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public GetRoomInvitationLinkUseCase get() {
    // No instance is cached between calls, so every get returns a distinct use case built from the
    // providers' current values.
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetRoomInvitationLinkUseCase_Factory create(
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetRoomInvitationLinkUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Usable without providers when the four dependencies are already at hand. The order repository,
   * disposable, thread executor, post-thread executor is fixed by the use case constructor.
   */
  public static GetRoomInvitationLinkUseCase newInstance(RoomRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetRoomInvitationLinkUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
