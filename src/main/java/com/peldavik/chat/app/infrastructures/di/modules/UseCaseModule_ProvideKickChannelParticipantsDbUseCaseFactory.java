/*
 * Supplies a KickParticipantsChannelUseCase for injection by resolving a
 * ChannelParticipantRepository, a CompositeDisposable and the two executors. It passes them to
 * UseCaseModule.provideKickChannelParticipantsDbUseCase. The inputs and result type match the Api
 * factory above, so this one is told apart only by the module method it calls.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.KickParticipantsChannelUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The module and providers are stored at construction. Nothing is resolved until get(), and
 * nothing is kept afterward.
 */
public final class UseCaseModule_ProvideKickChannelParticipantsDbUseCaseFactory implements Provider {
    private final UseCaseModule module;

    /**
     * This repository provider has the same type as in the Api variant, so whether both get the
     * same repository depends on how the graph binds it.
     */
    private final Provider<ChannelParticipantRepository> repositoryProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideKickChannelParticipantsDbUseCaseFactory(UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public KickParticipantsChannelUseCase get() {
        // All four values are fetched before the module runs, repository first and post-thread
        // executor last.
        return provideKickChannelParticipantsDbUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
    }

    public static UseCaseModule_ProvideKickChannelParticipantsDbUseCaseFactory create(UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
    	// Equivalent to calling the constructor with the same five arguments.
    	return new UseCaseModule_ProvideKickChannelParticipantsDbUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static KickParticipantsChannelUseCase provideKickChannelParticipantsDbUseCase(UseCaseModule instance, ChannelParticipantRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        // Routes to the Db module method. A null result there becomes a NullPointerException here
        // instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideKickChannelParticipantsDbUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
