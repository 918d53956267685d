/*
 * Supplies a GetRoomByLastCommentId through
 * UseCaseModule.provideGetRoomDbByLastCommentIdUseCaseUseCase, feeding it a RoomV2RepositoryImpl
 * and a CompositeDisposable. get() resolves both providers, repository first, and hands them with
 * the stored module to the static helper. The helper calls the module and throws if it returns
 * null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl;
import com.peldavik.chat.usecase.GetRoomByLastCommentId;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomDbByLastCommentIdUseCaseUseCaseFactory implements Provider {
    private final UseCaseModule module;
    /**
     * Typed to the concrete RoomV2RepositoryImpl rather than an interface, so whatever supplies
     * this provider must offer that exact class.
     */
    private final Provider<RoomV2RepositoryImpl> repositoryV2Provider;
    private final Provider<CompositeDisposable> disposableProvider;

    public UseCaseModule_ProvideGetRoomDbByLastCommentIdUseCaseUseCaseFactory(UseCaseModule module, Provider<RoomV2RepositoryImpl> repositoryV2Provider, Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.repositoryV2Provider = repositoryV2Provider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public GetRoomByLastCommentId get() {
        return provideGetRoomDbByLastCommentIdUseCaseUseCase(this.module, this.repositoryV2Provider.get(), this.disposableProvider.get());
    }

    public static UseCaseModule_ProvideGetRoomDbByLastCommentIdUseCaseUseCaseFactory create(UseCaseModule module, Provider<RoomV2RepositoryImpl> repositoryV2Provider, Provider<CompositeDisposable> disposableProvider) {
        return new UseCaseModule_ProvideGetRoomDbByLastCommentIdUseCaseUseCaseFactory(module, repositoryV2Provider, disposableProvider);
    }

    /**
     * Usable without a factory when both values are already at hand. checkNotNullFromProvides
     * throws NullPointerException instead of letting a null use case reach the caller.
     */
    public static GetRoomByLastCommentId provideGetRoomDbByLastCommentIdUseCaseUseCase(UseCaseModule instance, RoomV2RepositoryImpl repositoryV2, CompositeDisposable disposable) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetRoomDbByLastCommentIdUseCaseUseCase(repositoryV2, disposable));
    }
}
