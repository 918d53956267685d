/*
 * Supplies a GetRoomParticipantsBannedUseCase through
 * UseCaseModule.provideGetRoomParticipantsBannedApiUseCase. Its inputs are a
 * RoomParticipantRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. The
 * factory stores its module and four providers and does no work until get(), which resolves each
 * provider once per call and hands the values to the static helper. That helper calls the module
 * and throws NullPointerException if the module returns null, so get() never returns null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsBannedUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomParticipantsBannedApiUseCaseFactory implements Provider {
    private final UseCaseModule module;
    private final Provider<RoomParticipantRepository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    /**
     * Arguments are stored as given, with no null checks. A null provider surfaces only when get()
     * calls it.
     */
    public UseCaseModule_ProvideGetRoomParticipantsBannedApiUseCaseFactory(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public GetRoomParticipantsBannedUseCase get() {
        // Each call requests values again from all four providers. Whether those are new objects
        // or shared ones is up to the providers.
        return provideGetRoomParticipantsBannedApiUseCase(this.module, this.repositoryProvider.get(), this.compositeDisposableProvider.get(), this.threadExecutorProvider.get(), this.postThreadExecutorProvider.get());
    }

    /**
     * Builds the same object the constructor does, so callers may use either form.
     */
    public static UseCaseModule_ProvideGetRoomParticipantsBannedApiUseCaseFactory create(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        return new UseCaseModule_ProvideGetRoomParticipantsBannedApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static GetRoomParticipantsBannedUseCase provideGetRoomParticipantsBannedApiUseCase(UseCaseModule instance, RoomParticipantRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetRoomParticipantsBannedApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
