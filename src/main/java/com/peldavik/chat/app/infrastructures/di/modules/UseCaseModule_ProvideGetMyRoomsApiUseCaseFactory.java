/*
 * Provides a GetMyRooms instance through the module's provideGetMyRoomsApiUseCase, feeding it a
 * RoomRepository, a RoomV2RepositoryImpl and a CompositeDisposable resolved from their providers.
 * The Db factory below takes the same three inputs and returns the same type. Only the module
 * method it calls differs, so which GetMyRooms a consumer receives depends on which of the two
 * factories is wired to it.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl;
import com.peldavik.chat.usecase.GetMyRooms;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Factory for creating GetMyRooms use case from API data.
 */
public final class UseCaseModule_ProvideGetMyRoomsApiUseCaseFactory implements Provider {
    /**
     * Takes no executors, only two room repositories and a CompositeDisposable provider, so its inputs differ from
     * the executor-based factories.
     */
    private final UseCaseModule module;
    private final Provider<RoomRepository> repositoryProvider;
    /**
     * Typed to the concrete RoomV2RepositoryImpl rather than an interface, so the graph needs a
     * binding for that exact class.
     */
    private final Provider<RoomV2RepositoryImpl> repositoryV2Provider;
    private final Provider<CompositeDisposable> disposableProvider;

    public UseCaseModule_ProvideGetMyRoomsApiUseCaseFactory(UseCaseModule module,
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
        return provideGetMyRoomsApiUseCase(module,
                repositoryProvider.get(),
                repositoryV2Provider.get(),
                disposableProvider.get());
    }

    public static UseCaseModule_ProvideGetMyRoomsApiUseCaseFactory create(UseCaseModule module,
            Provider<RoomRepository> repositoryProvider,
            Provider<RoomV2RepositoryImpl> repositoryV2Provider,
            Provider<CompositeDisposable> disposableProvider) {
        return new UseCaseModule_ProvideGetMyRoomsApiUseCaseFactory(module,
                repositoryProvider,
                repositoryV2Provider,
                disposableProvider);
    }

    public static GetMyRooms provideGetMyRoomsApiUseCase(UseCaseModule module,
            RoomRepository repository,
            RoomV2RepositoryImpl repositoryV2,
            CompositeDisposable disposable) {
        // Both repositories reach the module method together; a null result throws
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.provideGetMyRoomsApiUseCase(repository, repositoryV2, disposable));
    }
}
