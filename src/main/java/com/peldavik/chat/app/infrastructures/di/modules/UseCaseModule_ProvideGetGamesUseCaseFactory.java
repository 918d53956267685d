/*
 * Produces GetGamesUseCase objects from a GameRepository, a CompositeDisposable and two executors,
 * each held behind its own Provider. The repository type here is GameRepository, not the
 * DGGameRepository taken by the platforms and single-game factories. get() resolves the four
 * providers and delegates to the static provideGetGamesUseCase. That method calls the module and
 * passes the result through Dagger's null check.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.GameRepository;
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Factory for providing GetGamesUseCase instances.
 */
public final class UseCaseModule_ProvideGetGamesUseCaseFactory implements Provider {

    private final UseCaseModule module;
    /**
     * Resolved again on every get() call, first of the four arguments.
     */
    private final Provider<GameRepository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetGamesUseCaseFactory(
            UseCaseModule module,
            Provider<GameRepository> repositoryProvider,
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
    public GetGamesUseCase get() {
        return provideGetGamesUseCase(
                module,
                repositoryProvider.get(),
                compositeDisposableProvider.get(),
                threadExecutorProvider.get(),
                postThreadExecutorProvider.get()
        );
    }

    /**
     * Keeps the constructor's parameter order, and the two executor providers have different
     * types, so passing them in swapped places does not compile.
     */
    public static UseCaseModule_ProvideGetGamesUseCaseFactory create(
            UseCaseModule module,
            Provider<GameRepository> repositoryProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostThreadExecutor> postThreadExecutorProvider) {
        return new UseCaseModule_ProvideGetGamesUseCaseFactory(
                module,
                repositoryProvider,
                compositeDisposableProvider,
                threadExecutorProvider,
                postThreadExecutorProvider
        );
    }

    public static GetGamesUseCase provideGetGamesUseCase(
            UseCaseModule module,
            GameRepository repository,
            CompositeDisposable compositeDisposable,
            ThreadExecutor threadExecutor,
            PostThreadExecutor postThreadExecutor) {
        GetGamesUseCase useCase = module.provideGetGamesUseCase(
                repository,
                compositeDisposable,
                threadExecutor,
                postThreadExecutor
        );
        // Throws NullPointerException rather than returning null when the module returned null, so
        // this binding never hands out null.
        return Preconditions.checkNotNullFromProvides(useCase);
    }
}
