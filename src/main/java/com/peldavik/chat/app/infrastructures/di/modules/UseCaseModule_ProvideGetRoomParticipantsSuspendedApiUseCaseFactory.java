/*
 * Supplies a GetRoomParticipantsSuspendedUseCase from
 * UseCaseModule.provideGetRoomParticipantsSuspendedApiUseCase. It uses the same four inputs as the
 * banned-participants factory: a RoomParticipantRepository, a CompositeDisposable and two
 * executors. The constructor and create only keep references. get() asks each provider for its
 * value, repository first, and passes them with the stored module to the static helper. The helper
 * invokes the module and refuses a null result by throwing NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsSuspendedUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomParticipantsSuspendedApiUseCaseFactory implements Provider {
    /**
     * Only the module's instance method is used, through the static helper. The module itself is
     * never exposed by this class.
     */
    private final UseCaseModule module;
    private final Provider<RoomParticipantRepository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetRoomParticipantsSuspendedApiUseCaseFactory(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public GetRoomParticipantsSuspendedUseCase get() {
        // The providers are consulted on every call, so a change in what they return is picked up
        // by the next get() without rebuilding the factory.
        return provideGetRoomParticipantsSuspendedApiUseCase(this.module, this.repositoryProvider.get(), this.compositeDisposableProvider.get(), this.threadExecutorProvider.get(), this.postThreadExecutorProvider.get());
    }

    public static UseCaseModule_ProvideGetRoomParticipantsSuspendedApiUseCaseFactory create(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        return new UseCaseModule_ProvideGetRoomParticipantsSuspendedApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static GetRoomParticipantsSuspendedUseCase provideGetRoomParticipantsSuspendedApiUseCase(UseCaseModule instance, RoomParticipantRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        // The helper does not touch the providers, so it can be called with values obtained
        // elsewhere.
        return Preconditions.checkNotNullFromProvides(instance.provideGetRoomParticipantsSuspendedApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
