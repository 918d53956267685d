/*
 * Supplies an InviteRoomParticipantUseCase for injection. get() resolves a
 * RoomParticipantRepository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. It
 * passes them to UseCaseModule.provideInviteRoomParticipantsApiUseCase, and the non-null result is
 * what the injector receives.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.room.InviteRoomParticipantUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Every field is final and assigned once, so the same wrapper can be asked repeatedly. Each
 * request rebuilds through the module.
 */
public final class UseCaseModule_ProvideInviteRoomParticipantsApiUseCaseFactory implements Provider {
    private final UseCaseModule module;

    /**
     * This provider yields a RoomParticipantRepository, which is the repository type the module
     * method takes for this use case.
     */
    private final Provider<RoomParticipantRepository> repositoryProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideInviteRoomParticipantsApiUseCaseFactory(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public InviteRoomParticipantUseCase get() {
        // Nothing here is remembered between calls. Each get() asks the four providers again
        // before calling the module.
        return provideInviteRoomParticipantsApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
    }

    public static UseCaseModule_ProvideInviteRoomParticipantsApiUseCaseFactory create(UseCaseModule module, Provider<RoomParticipantRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
    	// Returns a new wrapper on every call, and the arguments are not checked.
    	return new UseCaseModule_ProvideInviteRoomParticipantsApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static InviteRoomParticipantUseCase provideInviteRoomParticipantsApiUseCase(UseCaseModule instance, RoomParticipantRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so null
        // never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideInviteRoomParticipantsApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
