/*
 * Creates a GetUsersBadgeUseCase on demand for injection. The constructor or create() only stores
 * the module and four providers. get() then asks each provider for a value, BadgeRepository first
 * and PostThreadExecutor last, and forwards them to UseCaseModule, whose result is null-checked
 * before it is returned.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.BadgeRepository;
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * get() builds afresh on each call, so whether callers share one use case depends on the module
 * method and the providers.
 */
public final class UseCaseModule_ProvideGetUsersBadgeUseCaseFactory implements Provider {
    private final UseCaseModule module;

    private final Provider<BadgeRepository> repositoryProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    /**
     * Arguments are stored without any null check. A null module or provider shows up only later,
     * when get() dereferences it.
     */
    public UseCaseModule_ProvideGetUsersBadgeUseCaseFactory(UseCaseModule module, Provider<BadgeRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public GetUsersBadgeUseCase get() {
        // All four dependencies are resolved before the module method runs. A failure in any
        // provider therefore happens before any use case is built.
        return provideGetUsersBadgeUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
    }

    public static UseCaseModule_ProvideGetUsersBadgeUseCaseFactory create(UseCaseModule module, Provider<BadgeRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
    	return new UseCaseModule_ProvideGetUsersBadgeUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static GetUsersBadgeUseCase provideGetUsersBadgeUseCase(UseCaseModule instance, BadgeRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        // The module result passes through checkNotNullFromProvides, which throws a
        // NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(instance.provideGetUsersBadgeUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
