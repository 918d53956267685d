/*
 * Creates GetMentionsMessageUseCase objects from a ChannelRepository, a CompositeDisposable and
 * the two executors, calling the module's provideGetMentionsMessageUseCase each time get() runs.
 * The factory stores only the module and four providers and keeps no use case, so get() calls
 * share nothing but those references. The constructor and create() are interchangeable ways to
 * build it. The static provide method runs the module call inside Dagger's null check.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.message.GetMentionsMessageUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Factory for creating {@link GetMentionsMessageUseCase} instances.
 */
public final class UseCaseModule_ProvideGetMentionsMessageUseCaseFactory implements Provider {

    private final UseCaseModule module;
    /**
     * Resolved first in get(), before the CompositeDisposable and the executors.
     */
    private final Provider<ChannelRepository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetMentionsMessageUseCaseFactory(
            UseCaseModule module,
            Provider<ChannelRepository> repositoryProvider,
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
    public GetMentionsMessageUseCase get() {
        return provideGetMentionsMessageUseCase(
                module,
                repositoryProvider.get(),
                compositeDisposableProvider.get(),
                threadExecutorProvider.get(),
                postThreadExecutorProvider.get());
    }

    /**
     * These parameters lack the Provider suffix in their names but are still providers, and they
     * are stored unresolved.
     */
    public static UseCaseModule_ProvideGetMentionsMessageUseCaseFactory create(
            UseCaseModule module,
            Provider<ChannelRepository> repository,
            Provider<CompositeDisposable> compositeDisposable,
            Provider<ThreadExecutor> threadExecutor,
            Provider<PostThreadExecutor> postThreadExecutor) {
        return new UseCaseModule_ProvideGetMentionsMessageUseCaseFactory(
                module, repository, compositeDisposable, threadExecutor, postThreadExecutor);
    }

    public static GetMentionsMessageUseCase provideGetMentionsMessageUseCase(
            UseCaseModule module,
            ChannelRepository repository,
            CompositeDisposable compositeDisposable,
            ThreadExecutor threadExecutor,
            PostThreadExecutor postThreadExecutor) {
        // The module call sits directly inside the null check; a null result throws
        // NullPointerException, and any other value is returned as it is.
        return Preconditions.checkNotNullFromProvides(
                module.provideGetMentionsMessageUseCase(
                        repository,
                        compositeDisposable,
                        threadExecutor,
                        postThreadExecutor));
    }
}
