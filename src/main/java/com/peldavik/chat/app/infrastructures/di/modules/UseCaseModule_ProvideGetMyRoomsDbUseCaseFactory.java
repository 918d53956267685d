package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl;
import com.peldavik.chat.usecase.GetMyRooms;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import s40.b_2;

/**
 * Factory for creating GetMyRooms use case from local database.
 */
public final class UseCaseModule_ProvideGetMyRoomsDbUseCaseFactory implements Provider {
    /**
     * Same inputs as the API variant, so nothing in the types separates the two.
     */
    private final UseCaseModule module;
    private final Provider<RoomRepository> repositoryProvider;
    private final Provider<RoomV2RepositoryImpl> repositoryV2Provider;
    private final Provider<b_2> disposableProvider;

    public UseCaseModule_ProvideGetMyRoomsDbUseCaseFactory(UseCaseModule module,
            Provider<RoomRepository> repositoryProvider,
            Provider<RoomV2RepositoryImpl> repositoryV2Provider,
            Provider<b_2> disposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.repositoryV2Provider = repositoryV2Provider;
        this.disposableProvider = disposableProvider;
    }

    /**
     * Each call fetches fresh values from all three providers and reruns the module method.
     */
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
            Provider<b_2> disposableProvider) {
        return new UseCaseModule_ProvideGetMyRoomsDbUseCaseFactory(module,
                repositoryProvider,
                repositoryV2Provider,
                disposableProvider);
    }

    /**
     * Calls provideGetMyRoomsDbUseCase. This is the only line that makes this factory differ from
     * the API one.
     */
    public static GetMyRooms provideGetMyRoomsDbUseCase(UseCaseModule module,
            RoomRepository repository,
            RoomV2RepositoryImpl repositoryV2,
            b_2 disposable) {
        return Preconditions.d(module.provideGetMyRoomsDbUseCase(repository, repositoryV2, disposable));
    }
}
