/*
 * Supplies a GetRoomParticipantsUseCase from UseCaseModule.provideGetRoomParticipantDbUseCase,
 * taking a RoomParticipantRepository, a CompositeDisposable and two executors. Construction,
 * whether by constructor or by create, only records the module and providers. get() then resolves
 * them in declaration order and forwards the values to the static helper. The helper invokes the
 * module and turns a null result into a NullPointerException. Its inputs and result type match the
 * participant Api factory, so the module method that runs is the only thing telling the two apart.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.GetRoomParticipantsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomParticipantDbUseCaseFactory implements Provider {
    private final UseCaseModule module;
    /**
     * Has the same type as the Api factory's repository provider, so both factories can be fed the
     * same RoomParticipantRepository binding.
     */
    private final Provider<RoomParticipantRepository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetRoomParticipantDbUseCaseFactory(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public GetRoomParticipantsUseCase get() {
        return provideGetRoomParticipantDbUseCase(this.module, this.repositoryProvider.get(), this.compositeDisposableProvider.get(), this.threadExecutorProvider.get(), this.postThreadExecutorProvider.get());
    }

    public static UseCaseModule_ProvideGetRoomParticipantDbUseCaseFactory create(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        return new UseCaseModule_ProvideGetRoomParticipantDbUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    /**
     * Static, so code holding ready values can build the use case without wrapping them in
     * providers. The module is passed explicitly because no factory instance is involved.
     */
    public static GetRoomParticipantsUseCase provideGetRoomParticipantDbUseCase(UseCaseModule instance, RoomParticipantRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetRoomParticipantDbUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
