/*
 * Builds a GetStatusDMNotificationUseCase for injection from a DirectMessageRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The constructor and create()
 * only store the module and the four providers. Nothing is resolved until get() runs, and the real
 * construction is left to UseCaseModule.provideGetStatusDMNotificationUseCase.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository;
import com.peldavik.chat.domain.usecase.room.dm.GetStatusDMNotificationUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * get() keeps no result, so each call asks all four providers and the module again. Any reuse of
 * one use case instance has to come from those providers or from the module method.
 */
public final class UseCaseModule_ProvideGetStatusDMNotificationUseCaseFactory implements Provider {
    /**
     * All construction goes through this module, so it must be non-null by the time get() is
     * called.
     */
    private final UseCaseModule module;

    private final Provider<DirectMessageRepository> repositoryProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetStatusDMNotificationUseCaseFactory(UseCaseModule module, Provider<DirectMessageRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public GetStatusDMNotificationUseCase get() {
        // Java evaluates arguments left to right, so the repository is fetched first and the
        // post-thread executor last. If a provider throws, the later providers are never asked.
        return provideGetStatusDMNotificationUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
    }

    public static UseCaseModule_ProvideGetStatusDMNotificationUseCaseFactory create(UseCaseModule module, Provider<DirectMessageRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
    	return new UseCaseModule_ProvideGetStatusDMNotificationUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static GetStatusDMNotificationUseCase provideGetStatusDMNotificationUseCase(UseCaseModule instance, DirectMessageRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a caller of this method never gets a null use case.
        return Preconditions.checkNotNullFromProvides(instance.provideGetStatusDMNotificationUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
