/*
 * Supplies GetMyRooms through the module's provideGetMyRoomsDbUseCase from a RoomRepository, a
 * RoomV2RepositoryImpl and a CompositeDisposable, each resolved from its provider when get() runs.
 * Its inputs and return type match the Api factory above, and the module method it calls is the
 * only difference. Using one in place of the other therefore compiles but runs the other module
 * method.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl;
import com.peldavik.chat.usecase.GetMyRooms;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Factory for creating GetMyRooms use case from local database.
 */
public final class UseCaseModule_ProvideGetMyRoomsDbUseCaseFactory implements Provider {
    private final UseCaseModule module;
    private final Provider<RoomRepository> repositoryProvider;
    private final Provider<RoomV2RepositoryImpl> repositoryV2Provider;
    /**
     * Besides the repositories, the CompositeDisposable is the only input; no ThreadExecutor or
     * PostThreadExecutor reaches this module method.
     */
    private final Provider<CompositeDisposable> disposableProvider;

    public UseCaseModule_ProvideGetMyRoomsDbUseCaseFactory(UseCaseModule module,
            Provider<RoomRepository> repositoryProvider,
            Provider<RoomV2RepositoryImpl> repositoryV2Provider,
            Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.repositoryV2Provider = repositoryV2Provider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public GetMyRooms get() {
        return provideGetMyRoomsDbUseCase(module,
                repositoryProvider.get(),
                repositoryV2Provider.get(),
                disposableProvider.get());
    }

    public static UseCaseModule_ProvideGetMyRoomsDbUseCaseFactory create(UseCaseModule module,
            Provider<RoomRepository> repositoryProvider,
            Provider<RoomV2RepositoryImpl> repositoryV2Provider,
            Provider<CompositeDisposable> disposableProvider) {
        return new UseCaseModule_ProvideGetMyRoomsDbUseCaseFactory(module,
                repositoryProvider,
                repositoryV2Provider,
                disposableProvider);
    }

    public static GetMyRooms provideGetMyRoomsDbUseCase(UseCaseModule module,
            RoomRepository repository,
            RoomV2RepositoryImpl repositoryV2,
            CompositeDisposable disposable) {
        // A null return from provideGetMyRoomsDbUseCase becomes a NullPointerException here; any
        // other value passes through unchanged.
        return Preconditions.checkNotNullFromProvides(module.provideGetMyRoomsDbUseCase(repository, repositoryV2, disposable));
    }
}
