/*
 * Supplies GetGamePlatformsUseCase objects by resolving a DGGameRepository, a CompositeDisposable
 * and two executors from their providers and passing them to
 * UseCaseModule.provideGetGamePlatformsUseCase. The constructor and create() only store the module
 * and the providers, and nothing is resolved until get() runs. get() forwards to the static
 * provideGetGamePlatformsUseCase, which can also be called directly with values that are already
 * resolved. That method passes the module's result through Dagger's
 * Preconditions.checkNotNullFromProvides.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.DGGameRepository;
import com.peldavik.chat.domain.usecase.game.platform.GetGamePlatformsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Factory for providing GetGamePlatformsUseCase instances.
 * Injects: DGGameRepository, composite disposable, thread executor, post thread executor
 */
public final class UseCaseModule_ProvideGetGamePlatformsUseCaseFactory implements Provider {
    /**
     * Used only to call its provide method, and no other state is read from it, so one module
     * instance can back many factories.
     */
    private final UseCaseModule module;
    /**
     * Kept as a Provider rather than a resolved value so that each get() asks again; whether that
     * yields a shared object or a new one is up to the provider.
     */
    private final Provider<DGGameRepository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetGamePlatformsUseCaseFactory(
            UseCaseModule module,
            Provider<DGGameRepository> repositoryProvider,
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
    public GetGamePlatformsUseCase get() {
        return provideGetGamePlatformsUseCase(
                module,
                repositoryProvider.get(),
                compositeDisposableProvider.get(),
                threadExecutorProvider.get(),
                postThreadExecutorProvider.get()
        );
    }

    /**
     * Same as the constructor: no argument is checked and nothing is cached.
     */
    public static UseCaseModule_ProvideGetGamePlatformsUseCaseFactory create(
            UseCaseModule module,
            Provider<DGGameRepository> repositoryProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostThreadExecutor> postThreadExecutorProvider) {
        return new UseCaseModule_ProvideGetGamePlatformsUseCaseFactory(
                module,
                repositoryProvider,
                compositeDisposableProvider,
                threadExecutorProvider,
                postThreadExecutorProvider
        );
    }

    public static GetGamePlatformsUseCase provideGetGamePlatformsUseCase(
            UseCaseModule instance,
            DGGameRepository repository,
            CompositeDisposable compositeDisposable,
            ThreadExecutor threadExecutor,
            PostThreadExecutor postThreadExecutor) {
        // checkNotNullFromProvides returns a non-null value unchanged and throws
        // NullPointerException if the module method returned null, so neither get() nor a direct
        // caller receives null.
        return Preconditions.checkNotNullFromProvides(instance.provideGetGamePlatformsUseCase(
                repository,
                compositeDisposable,
                threadExecutor,
                postThreadExecutor
        ));
    }
}
