/*
 * Supplies a GetTopGamesUseCase to the dependency graph. get() resolves a GameRepository, a
 * CompositeDisposable and the two executors from the stored providers and passes them to
 * UseCaseModule.provideGetTopGamesUseCase. Providers are held at construction rather than
 * resolved, so every get() fetches all four values again.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.GameRepository;
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Its only state is the final references set once in the constructor, so one instance can serve
 * repeated get() calls.
 */
public final class UseCaseModule_ProvideGetTopGamesUseCaseFactory implements Provider {
    private final UseCaseModule module;

    private final Provider<GameRepository> repositoryProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetTopGamesUseCaseFactory(UseCaseModule module, Provider<GameRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public GetTopGamesUseCase get() {
        // get() delegates to the static method, so there is one code path for building the use
        // case. That path is the same whether it is reached through the provider or called
        // directly with ready values.
        return provideGetTopGamesUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
    }

    /**
     * Works the same as the constructor and returns a new wrapper on every call.
     */
    public static UseCaseModule_ProvideGetTopGamesUseCaseFactory create(UseCaseModule module, Provider<GameRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
    	return new UseCaseModule_ProvideGetTopGamesUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static GetTopGamesUseCase provideGetTopGamesUseCase(UseCaseModule instance, GameRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        // A null from the module method becomes a NullPointerException here instead of being
        // passed on to the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideGetTopGamesUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
