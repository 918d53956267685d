/*
 * Supplies a GetRoomFileList through UseCaseModule.provideGetRoomFileListUseCase, using the same
 * RoomRepository and CompositeDisposable inputs as the GetRoom factory. Providers are held
 * unresolved until get(). get() requests the repository and then the disposable, and passes both
 * with the stored module to the static helper.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.usecase.GetRoomFileList;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomFileListUseCaseFactory implements Provider {
    private final UseCaseModule module;
    private final Provider<RoomRepository> repositoryProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public UseCaseModule_ProvideGetRoomFileListUseCaseFactory(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public GetRoomFileList get() {
        return provideGetRoomFileListUseCase(this.module, this.repositoryProvider.get(), this.disposableProvider.get());
    }

    public static UseCaseModule_ProvideGetRoomFileListUseCaseFactory create(UseCaseModule module, Provider<RoomRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
        return new UseCaseModule_ProvideGetRoomFileListUseCaseFactory(module, repositoryProvider, disposableProvider);
    }

    public static GetRoomFileList provideGetRoomFileListUseCase(UseCaseModule instance, RoomRepository repository, CompositeDisposable disposable) {
        // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
        // throws NullPointerException when the module returns null. Callers of get() therefore
        // never receive a null GetRoomFileList.
        return Preconditions.checkNotNullFromProvides(instance.provideGetRoomFileListUseCase(repository, disposable));
    }
}
