/*
 * Produces a KickParticipantsChannelUseCase for injection. get() resolves a
 * ChannelParticipantRepository, a CompositeDisposable and two executors, then calls
 * UseCaseModule.provideKickChannelParticipantsApiUseCase. The Db factory below takes the same
 * inputs and returns the same type, but it calls a different module method, so the two bindings
 * may yield different objects.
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
 * Holds only final references set in the constructor. Each get() builds through the module again.
 */
public final class UseCaseModule_ProvideKickChannelParticipantsApiUseCaseFactory implements Provider {
    private final UseCaseModule module;

    /**
     * This provider yields a ChannelParticipantRepository, and the Db variant uses the same
     * repository type.
     */
    private final Provider<ChannelParticipantRepository> repositoryProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideKickChannelParticipantsApiUseCaseFactory(UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public KickParticipantsChannelUseCase get() {
        // Providers are called left to right in parameter order. A failure in one means the rest
        // are never asked.
        return provideKickChannelParticipantsApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
    }

    public static UseCaseModule_ProvideKickChannelParticipantsApiUseCaseFactory create(UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
    	// Returns a new wrapper on every call, with the arguments stored unchecked.
    	return new UseCaseModule_ProvideKickChannelParticipantsApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static KickParticipantsChannelUseCase provideKickChannelParticipantsApiUseCase(UseCaseModule instance, ChannelParticipantRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        // This binding is the one that routes to provideKickChannelParticipantsApiUseCase.
        // checkNotNullFromProvides throws a NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(instance.provideKickChannelParticipantsApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
