/*
 * Builds an UnMuteDMNotificationUseCase on demand from the stored module and four providers. These
 * supply a DirectMessageRepository, a CompositeDisposable, a ThreadExecutor and a
 * PostThreadExecutor. Each get() resolves the four providers and passes the results through the
 * static provide method into the module, which checks that the module did not return null. Unlike
 * the room factories in this package, the repository here is the direct-message one, and the
 * module method's first parameter must keep that type.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository;
import com.peldavik.chat.domain.usecase.room.dm.UnMuteDMNotificationUseCase;

import dagger.internal.Preconditions;
import executor.PostThreadExecutor;
import executor.ThreadExecutor;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUnMuteDMNotificationUseCaseFactory implements Provider<UnMuteDMNotificationUseCase> {
  private final UseCaseModule module;

  /**
   * Typed to DirectMessageRepository, not to a room repository, so this factory cannot be wired
   * with a room repository provider by mistake.
   */
  private final Provider<DirectMessageRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Queried once per get() call; this class keeps no executor between calls, so any sharing comes
   * from how the provider was bound.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  /**
   * Keeps the references only; a null provider is accepted here and fails as a
   * NullPointerException when get() calls it.
   */
  public UseCaseModule_ProvideUnMuteDMNotificationUseCaseFactory(UseCaseModule module,
      Provider<DirectMessageRepository> repositoryProvider,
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
  public UnMuteDMNotificationUseCase get() {
    // The four providers are queried left to right: repository, CompositeDisposable, thread executor, then
    // post-thread executor. This order must track the module method's parameters.
    return provideUnMuteDMNotificationUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Takes exactly the constructor's arguments and returns a new, independent factory; two
   * factories made this way share only the objects passed in.
   */
  public static UseCaseModule_ProvideUnMuteDMNotificationUseCaseFactory create(
      UseCaseModule module, Provider<DirectMessageRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideUnMuteDMNotificationUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Static path that get() uses; callers with ready instances can also call it directly. The
   * module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static UnMuteDMNotificationUseCase provideUnMuteDMNotificationUseCase(
      UseCaseModule instance, DirectMessageRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // An exception thrown inside the module reaches the caller of get() unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideUnMuteDMNotificationUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
