/*
 * Provides UnPinnedRoomUseCase through the module's Db-named method from a RoomRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. These are resolved on every
 * get() call. The static provide method passes them to the module and throws if the module returns
 * null. This class and the Api-named factory accept identical providers and return the same type,
 * so only the module method called at the end tells which binding is produced.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.domain.usecase.room.group.room.UnPinnedRoomUseCase;

import dagger.internal.Preconditions;
import executor.PostThreadExecutor;
import executor.ThreadExecutor;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUnPinnedRoomDbUseCaseFactory implements Provider<UnPinnedRoomUseCase> {
  /**
   * Both unpin factories delegate to this same module type; only the method called on it differs.
   */
  private final UseCaseModule module;

  private final Provider<RoomRepository> repositoryProvider;

  /**
   * Must supply the disposable the module method expects as its second parameter; this class never
   * calls dispose on it.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Stores the arguments unchecked and resolves nothing; the first provider call happens in get().
   */
  public UseCaseModule_ProvideUnPinnedRoomDbUseCaseFactory(UseCaseModule module,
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
    // Every call fetches the repository, CompositeDisposable and both executors afresh, left to right, and then
    // calls the module again.
    return provideUnPinnedRoomDbUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Gives the same result as the constructor; wiring code can call it as a static method with the
   * arguments in field order.
   */
  public static UseCaseModule_ProvideUnPinnedRoomDbUseCaseFactory create(UseCaseModule module,
      Provider<RoomRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideUnPinnedRoomDbUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * The result of the module's Db method passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static UnPinnedRoomUseCase provideUnPinnedRoomDbUseCase(UseCaseModule instance,
      RoomRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnPinnedRoomDbUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
