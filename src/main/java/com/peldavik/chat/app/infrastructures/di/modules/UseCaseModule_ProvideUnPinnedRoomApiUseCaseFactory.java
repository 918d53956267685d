/*
 * Provides UnPinnedRoomUseCase through the module's Api-named method, fed by a RoomRepository, a
 * CompositeDisposable and the two executors. The module and the four providers are stored once and
 * read on every get(). get() resolves all four and forwards them through the static provide
 * method, which enforces a non-null result. A Db-named sibling factory has the same fields and
 * return type and differs only in the module method it calls.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.domain.usecase.room.group.room.UnPinnedRoomUseCase;

import dagger.internal.Preconditions;
import executor.PostThreadExecutor;
import executor.ThreadExecutor;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUnPinnedRoomApiUseCaseFactory implements Provider<UnPinnedRoomUseCase> {
  private final UseCaseModule module;

  /**
   * The same RoomRepository type as in the Db-named factory, so the two can be wired with one
   * shared repository provider.
   */
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideUnPinnedRoomApiUseCaseFactory(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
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
  public UnPinnedRoomUseCase get() {
    // Arguments are resolved left to right, repository first; if an earlier provider throws, the
    // later providers are not called and the module is not reached.
    return provideUnPinnedRoomApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Static entry point that returns the same thing the constructor would; it takes the module and
   * the providers in the order the fields are declared.
   */
  public static UseCaseModule_ProvideUnPinnedRoomApiUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideUnPinnedRoomApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * The result of the module's Api method passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static UnPinnedRoomUseCase provideUnPinnedRoomApiUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnPinnedRoomApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
