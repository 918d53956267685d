/*
 * Builds GetGameUseCase instances by pulling a DGGameRepository, a CompositeDisposable, a
 * ThreadExecutor and a PostThreadExecutor from stored providers and passing them to the module's
 * provideGetGameUseCase. Building the factory, through the constructor or create(), only records
 * references. Resolution happens inside get(), once per call. The static provideGetGameUseCase
 * holds the module call and the null check, so it can be used without a factory instance.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.DGGameRepository;
import com.peldavik.chat.domain.usecase.game.GetGameUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Factory for creating GetGameUseCase instances.
 */
public final class UseCaseModule_ProvideGetGameUseCaseFactory implements Provider {

    /**
     * Must be non-null by the time get() runs, because the static method dereferences it to call
     * provideGetGameUseCase.
     */
    private final UseCaseModule module;
    private final Provider<DGGameRepository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetGameUseCaseFactory(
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
    public GetGameUseCase get() {
        return provideGetGameUseCase(
                module,
                repositoryProvider.get(),
                compositeDisposableProvider.get(),
                threadExecutorProvider.get(),
                postThreadExecutorProvider.get()
        );
    }

    /**
     * Static counterpart of the constructor, returning a new factory on each call.
     */
    public static UseCaseModule_ProvideGetGameUseCaseFactory create(
            UseCaseModule module,
            Provider<DGGameRepository> repositoryProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostThreadExecutor> postThreadExecutorProvider) {
        return new UseCaseModule_ProvideGetGameUseCaseFactory(
                module,
                repositoryProvider,
                compositeDisposableProvider,
                threadExecutorProvider,
                postThreadExecutorProvider
        );
    }

    public static GetGameUseCase provideGetGameUseCase(
            UseCaseModule module,
            DGGameRepository repository,
            CompositeDisposable compositeDisposable,
            ThreadExecutor threadExecutor,
            PostThreadExecutor postThreadExecutor) {
        // The module's result is kept in a local and checked on the next line, where a null
        // becomes a NullPointerException.
        GetGameUseCase useCase = module.provideGetGameUseCase(
                repository,
                compositeDisposable,
                threadExecutor,
                postThreadExecutor
        );
        return Preconditions.checkNotNullFromProvides(useCase);
    }
}
