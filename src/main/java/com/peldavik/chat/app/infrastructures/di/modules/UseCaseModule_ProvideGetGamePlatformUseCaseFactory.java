package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.DGGameRepository;
import com.peldavik.chat.domain.usecase.game.platform.GetGamePlatformUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Factory for providing GetGamePlatformUseCase instances.
 * Injects: DGGameRepository, composite disposable, thread executor, post thread executor
 */
public final class UseCaseModule_ProvideGetGamePlatformUseCaseFactory implements Provider {
    /**
     * Each field holds a provider, not a value, so building the factory resolves nothing; the
     * dependencies are fetched only inside get().
     */
    private final UseCaseModule module;
    private final Provider<DGGameRepository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetGamePlatformUseCaseFactory(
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

    /**
     * Nothing is cached here. Every call asks all four providers again and runs the module method
     * again, so any sharing of the use case must come from the module method or from whatever
     * wraps this factory.
     */
    @Override
    public GetGamePlatformUseCase get() {
        // Java evaluates the arguments left to right, so the repository provider is always asked
        // first and the post thread executor provider last.
        return provideGetGamePlatformUseCase(
                module,
                repositoryProvider.get(),
                compositeDisposableProvider.get(),
                threadExecutorProvider.get(),
                postThreadExecutorProvider.get()
        );
    }

    public static UseCaseModule_ProvideGetGamePlatformUseCaseFactory create(
            UseCaseModule module,
            Provider<DGGameRepository> repositoryProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostThreadExecutor> postThreadExecutorProvider) {
        return new UseCaseModule_ProvideGetGamePlatformUseCaseFactory(
                module,
                repositoryProvider,
                compositeDisposableProvider,
                threadExecutorProvider,
                postThreadExecutorProvider
        );
    }

    /**
     * Lets a caller that already holds the four dependencies build the use case without going
     * through providers.
     */
    public static GetGamePlatformUseCase provideGetGamePlatformUseCase(
            UseCaseModule instance,
            DGGameRepository repository,
            CompositeDisposable compositeDisposable,
            ThreadExecutor threadExecutor,
            PostThreadExecutor postThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetGamePlatformUseCase(
                repository,
                compositeDisposable,
                threadExecutor,
                postThreadExecutor
        ));
    }
}
