/*
 * Supplies a GetRoomParticipantsUseCase built by UseCaseModule.provideGetRoomParticipantApiUseCase
 * from a RoomParticipantRepository, a CompositeDisposable, a ThreadExecutor and a
 * PostThreadExecutor. The participant Db factory produces the same type from the same four inputs.
 * Only the module method called differs, so any difference in the two results comes from what
 * those module methods do. Each get() resolves all four providers and passes the values with the
 * module to the static helper, which throws on a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomParticipantApiUseCaseFactory implements Provider {
    private final UseCaseModule module;
    private final Provider<RoomParticipantRepository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    /**
     * Both executors are only forwarded to the module method. This class never runs anything on
     * them itself.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetRoomParticipantApiUseCaseFactory(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public GetRoomParticipantsUseCase get() {
        // The four provider calls run left to right. If the repository provider fails, no
        // disposable or executor is requested.
        return provideGetRoomParticipantApiUseCase(this.module, this.repositoryProvider.get(), this.compositeDisposableProvider.get(), this.threadExecutorProvider.get(), this.postThreadExecutorProvider.get());
    }

    public static UseCaseModule_ProvideGetRoomParticipantApiUseCaseFactory create(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        return new UseCaseModule_ProvideGetRoomParticipantApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static GetRoomParticipantsUseCase provideGetRoomParticipantApiUseCase(UseCaseModule instance, RoomParticipantRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetRoomParticipantApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
