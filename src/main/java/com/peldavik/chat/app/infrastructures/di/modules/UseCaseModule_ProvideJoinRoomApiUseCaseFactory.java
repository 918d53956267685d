/*
 * Supplies a JoinRoom instance built from a RoomRepository and a CompositeDisposable. Unlike the
 * other factories here, it takes no thread executors, so UseCaseModule.provideJoinRoomApiUseCase
 * receives only these two values.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.JoinRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Only the module and two providers are stored. Nothing is resolved until get() is called.
 */
public final class UseCaseModule_ProvideJoinRoomApiUseCaseFactory implements Provider {
    private final UseCaseModule module;

    private final Provider<RoomRepository> repositoryProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    public UseCaseModule_ProvideJoinRoomApiUseCaseFactory(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public JoinRoom get() {
        // The repository is resolved before the disposable, and each get() resolves both again.
        return provideJoinRoomApiUseCase(module, repositoryProvider.get(), disposableProvider.get());
    }

    public static UseCaseModule_ProvideJoinRoomApiUseCaseFactory create(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
    	return new UseCaseModule_ProvideJoinRoomApiUseCaseFactory(module, repositoryProvider, disposableProvider);
    }

    public static JoinRoom provideJoinRoomApiUseCase(UseCaseModule instance, RoomRepository repository, CompositeDisposable disposable) {
        // If the module returns null, a NullPointerException is thrown here instead of returning
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideJoinRoomApiUseCase(repository, disposable));
    }
}
