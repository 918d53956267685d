/*
 * Supplies a GetRoom from UseCaseModule.provideGetRoomDbUseCase, given a RoomRepository and a
 * CompositeDisposable. The constructor and create only store the providers. Each get() resolves
 * the repository, then the disposable, and passes them with the module to the static helper, which
 * rejects a null module result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.GetRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomDbUseCaseFactory implements Provider {
    private final UseCaseModule module;
    private final Provider<RoomRepository> repositoryProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public UseCaseModule_ProvideGetRoomDbUseCaseFactory(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public GetRoom get() {
        // Nothing is cached here, so two calls ask the providers and the module twice. Any sharing
        // of objects depends on how those providers and the module behave.
        return provideGetRoomDbUseCase(this.module, this.repositoryProvider.get(), this.disposableProvider.get());
    }

    public static UseCaseModule_ProvideGetRoomDbUseCaseFactory create(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
        return new UseCaseModule_ProvideGetRoomDbUseCaseFactory(module, repositoryProvider, disposableProvider);
    }

    public static GetRoom provideGetRoomDbUseCase(UseCaseModule instance, RoomRepository repository, CompositeDisposable disposable) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetRoomDbUseCase(repository, disposable));
    }
}
