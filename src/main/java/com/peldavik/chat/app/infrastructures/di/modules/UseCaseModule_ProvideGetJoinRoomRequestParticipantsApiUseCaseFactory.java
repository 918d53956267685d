/*
 * Supplies GetRoomParticipantsJoinRequestUseCase objects by resolving a RoomParticipantRepository,
 * a CompositeDisposable and two executors and passing them to the module's
 * provideGetJoinRoomRequestParticipantsApiUseCase. The providers are captured when the factory is
 * built and read only when get() is called, so the factory can exist before those values are
 * resolved. The static provide method holds the module call and Dagger's null check, and both
 * get() and direct callers use it.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsJoinRequestUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Factory for creating GetRoomParticipantsJoinRequestUseCase instances.
 */
public final class UseCaseModule_ProvideGetJoinRoomRequestParticipantsApiUseCaseFactory implements Provider {

    private final UseCaseModule module;
    /**
     * The only data source handed to the use case; the other three providers carry the
     * CompositeDisposable and the two executors.
     */
    private final Provider<RoomParticipantRepository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    /**
     * No argument is checked here; a null module or provider shows up only later, as a
     * NullPointerException inside get().
     */
    public UseCaseModule_ProvideGetJoinRoomRequestParticipantsApiUseCaseFactory(
            UseCaseModule module,
            Provider<RoomParticipantRepository> repositoryProvider,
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
    public GetRoomParticipantsJoinRequestUseCase get() {
        return provideGetJoinRoomRequestParticipantsApiUseCase(
                module,
                repositoryProvider.get(),
                compositeDisposableProvider.get(),
                threadExecutorProvider.get(),
                postThreadExecutorProvider.get()
        );
    }

    public static UseCaseModule_ProvideGetJoinRoomRequestParticipantsApiUseCaseFactory create(
            UseCaseModule module,
            Provider<RoomParticipantRepository> repositoryProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostThreadExecutor> postThreadExecutorProvider) {
        return new UseCaseModule_ProvideGetJoinRoomRequestParticipantsApiUseCaseFactory(
                module,
                repositoryProvider,
                compositeDisposableProvider,
                threadExecutorProvider,
                postThreadExecutorProvider
        );
    }

    /**
     * Takes values that are already resolved, so it works without a factory; the module must be
     * non-null because it is dereferenced directly.
     */
    public static GetRoomParticipantsJoinRequestUseCase provideGetJoinRoomRequestParticipantsApiUseCase(
            UseCaseModule module,
            RoomParticipantRepository repository,
            CompositeDisposable compositeDisposable,
            ThreadExecutor threadExecutor,
            PostThreadExecutor postThreadExecutor) {
        GetRoomParticipantsJoinRequestUseCase useCase = module.provideGetJoinRoomRequestParticipantsApiUseCase(
                repository,
                compositeDisposable,
                threadExecutor,
                postThreadExecutor
        );
        // Returns the same reference when it is non-null; a null from the module becomes a
        // NullPointerException here instead of reaching whatever consumes the use case.
        return Preconditions.checkNotNullFromProvides(useCase);
    }
}
