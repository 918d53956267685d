/*
 * Supplies a GetRooms through UseCaseModule.provideGetRoomsApiUseCase from a RoomRepository and a
 * CompositeDisposable. The constructor and create only store the module and two providers. get()
 * resolves the repository, then the disposable, and hands both to the static helper, which calls
 * the module and throws NullPointerException on a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.GetRooms;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomsApiUseCaseFactory implements Provider {
    private final UseCaseModule module;
    private final Provider<RoomRepository> repositoryProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public UseCaseModule_ProvideGetRoomsApiUseCaseFactory(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public GetRooms get() {
        // No instance is cached, so each call goes back to both providers and to the module
        // method.
        return provideGetRoomsApiUseCase(this.module, this.repositoryProvider.get(), this.disposableProvider.get());
    }

    public static UseCaseModule_ProvideGetRoomsApiUseCaseFactory create(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
        return new UseCaseModule_ProvideGetRoomsApiUseCaseFactory(module, repositoryProvider, disposableProvider);
    }

    public static GetRooms provideGetRoomsApiUseCase(UseCaseModule instance, RoomRepository repository, CompositeDisposable disposable) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetRoomsApiUseCase(repository, disposable));
    }
}
