package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.MeetRepository;
import com.peldavik.chat.domain.usecase.dg_call.channel_room.GetOnlineParticipantsCallUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Factory for creating GetOnlineParticipantsCallUseCase instances.
 */
public final class UseCaseModule_ProvideGetOnlineParticipantCallUseCaseFactory implements Provider {

    /**
     * Module instance reference.
     */
    private final UseCaseModule module;

    /**
     * MeetRepository provider dependency.
     */
    private final Provider<MeetRepository> repositoryProvider;

    /**
     * Composite disposable provider dependency.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * ThreadExecutor provider dependency.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;

    /**
     * PostThreadExecutor provider dependency.
     */
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    /**
     * Constructor for dependency injection.
     *
     * @param module                     the module instance
     * @param repositoryProvider         the repository provider
     * @param compositeDisposableProvider the composite disposable provider
     * @param threadExecutorProvider     the thread executor provider
     * @param postThreadExecutorProvider the post thread executor provider
     */
    public UseCaseModule_ProvideGetOnlineParticipantCallUseCaseFactory(
            UseCaseModule module,
            Provider<MeetRepository> repositoryProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostThreadExecutor> postThreadExecutorProvider) {
        // Storing providers instead of resolved values means the constructor touches none of the
        // dependencies. Each is looked up only when get() runs.
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    /**
     * Provides a GetOnlineParticipantsCallUseCase instance.
     *
     * @return the provided use case instance
     */
    @Override
    public GetOnlineParticipantsCallUseCase get() {
        // A fresh lookup on every call: this class keeps no use case between calls, so each get()
        // runs the module method again. The lookups run left to right: repository, then the CompositeDisposable
        // provider, then the thread executor, then the post thread executor. This matches the
        // module method's parameter order.
        return provideGetOnlineParticipantCallUseCase(
                module,
                repositoryProvider.get(),
                compositeDisposableProvider.get(),
                threadExecutorProvider.get(),
                postThreadExecutorProvider.get()
        );
    }

    /**
     * Static factory method for creating the provider.
     *
     * @param module                     the module instance
     * @param repositoryProvider         the repository provider
     * @param compositeDisposableProvider the composite disposable provider
     * @param threadExecutorProvider     the thread executor provider
     * @param postThreadExecutorProvider the post thread executor provider
     * @return a new factory instance
     */
    public static UseCaseModule_ProvideGetOnlineParticipantCallUseCaseFactory create(
            UseCaseModule module,
            Provider<MeetRepository> repositoryProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostThreadExecutor> postThreadExecutorProvider) {
        // Equivalent to calling the constructor directly. It adds no checks and no caching.
        return new UseCaseModule_ProvideGetOnlineParticipantCallUseCaseFactory(
                module,
                repositoryProvider,
                compositeDisposableProvider,
                threadExecutorProvider,
                postThreadExecutorProvider
        );
    }

    /**
     * Static method to provide the use case instance.
     *
     * @param module                     the module instance
     * @param repository                 the repository
     * @param compositeDisposable        the composite disposable
     * @param threadExecutor             the thread executor
     * @param postThreadExecutor         the post thread executor
     * @return the GetOnlineParticipantsCallUseCase instance
     */
    public static GetOnlineParticipantsCallUseCase provideGetOnlineParticipantCallUseCase(
            UseCaseModule module,
            MeetRepository repository,
            CompositeDisposable compositeDisposable,
            ThreadExecutor threadExecutor,
            PostThreadExecutor postThreadExecutor) {
        // The module method receives the dependencies exactly as passed, with nothing wrapped or
        // substituted here.
        GetOnlineParticipantsCallUseCase useCase =
                module.provideGetOnlineParticipantCallUseCase(
                        repository,
                        compositeDisposable,
                        threadExecutor,
                        postThreadExecutor
                );
        // Both get() and direct static callers go through this step, so whatever Preconditions.checkNotNullFromProvides
        // does with the module result applies on every provision path.
        return Preconditions.checkNotNullFromProvides(useCase);
    }
}
