/*
 * Produces a GetUsersUseCase for injection by resolving a UserRepository, a CompositeDisposable, a
 * ThreadExecutor and a PostThreadExecutor. It hands these to UseCaseModule.provideGetUsersUseCase.
 * The wrapper only holds providers, so the values are fetched when get() runs, not when the
 * wrapper is made.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.UserRepository;
import com.peldavik.chat.domain.usecase.user.GetUsersUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * This class does no caching. Each get() returns whatever the module method yields for freshly
 * resolved arguments.
 */
public final class UseCaseModule_ProvideGetUsersUseCaseFactory implements Provider {
    private final UseCaseModule module;

    private final Provider<UserRepository> repositoryProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetUsersUseCaseFactory(UseCaseModule module, Provider<UserRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public GetUsersUseCase get() {
        // Providers are called left to right in the order the module method's parameters are
        // declared. Reordering those parameters means reordering these calls to match.
        return provideGetUsersUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
    }

    public static UseCaseModule_ProvideGetUsersUseCaseFactory create(UseCaseModule module, Provider<UserRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
    	// This is a static shortcut for the constructor, and it takes the same five arguments.
    	return new UseCaseModule_ProvideGetUsersUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static GetUsersUseCase provideGetUsersUseCase(UseCaseModule instance, UserRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        // If the module method returns null, a NullPointerException is thrown here rather than
        // handing null to the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideGetUsersUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
