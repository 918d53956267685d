/*
 * Supplies a GetRoomsInCommon from UseCaseModule.provideGetRoomsInCommonApiUseCase, taking the
 * same RoomRepository and CompositeDisposable inputs as the GetRooms factory. Providers are held
 * unresolved until get(). get() requests them in argument order, repository before disposable, and
 * forwards the values with the module to the static helper.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.GetRoomsInCommon;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomsInCommonApiUseCaseFactory implements Provider {
    private final UseCaseModule module;
    private final Provider<RoomRepository> repositoryProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public UseCaseModule_ProvideGetRoomsInCommonApiUseCaseFactory(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public GetRoomsInCommon get() {
        return provideGetRoomsInCommonApiUseCase(this.module, this.repositoryProvider.get(), this.disposableProvider.get());
    }

    public static UseCaseModule_ProvideGetRoomsInCommonApiUseCaseFactory create(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
        return new UseCaseModule_ProvideGetRoomsInCommonApiUseCaseFactory(module, repositoryProvider, disposableProvider);
    }

    public static GetRoomsInCommon provideGetRoomsInCommonApiUseCase(UseCaseModule instance, RoomRepository repository, CompositeDisposable disposable) {
        // A null from the module method becomes a NullPointerException here, so get() either
        // returns a GetRoomsInCommon or throws.
        return Preconditions.checkNotNullFromProvides(instance.provideGetRoomsInCommonApiUseCase(repository, disposable));
    }
}
