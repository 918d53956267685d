/*
 * Supplies a GetRoomChannelsUseCase built by UseCaseModule.provideGetRoomChannelsDbUseCase from a
 * ChannelRepository, a CompositeDisposable and two executors. The constructor and create only
 * store the module and the four providers, so nothing is resolved until get() is called. get()
 * asks each provider for a value and passes the values to the static helper. The helper calls the
 * module and rejects a null result. The factory keeps no instance of its own, so each get()
 * repeats the lookups and returns whatever the module hands back.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.GetRoomChannelsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideGetRoomChannelsDbUseCaseFactory implements Provider {
    /**
     * The module whose instance method builds the use case. A null module only fails when get()
     * dereferences it.
     */
    private final UseCaseModule module;
    private final Provider<ChannelRepository> repositoryProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideGetRoomChannelsDbUseCaseFactory(UseCaseModule module, Provider<ChannelRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public GetRoomChannelsUseCase get() {
        // Java evaluates arguments left to right. The repository is requested first, then the
        // disposable, the thread executor and the post-thread executor. If a provider throws, the
        // later ones are never asked.
        return provideGetRoomChannelsDbUseCase(this.module, this.repositoryProvider.get(), this.compositeDisposableProvider.get(), this.threadExecutorProvider.get(), this.postThreadExecutorProvider.get());
    }

    public static UseCaseModule_ProvideGetRoomChannelsDbUseCaseFactory create(UseCaseModule module, Provider<ChannelRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        return new UseCaseModule_ProvideGetRoomChannelsDbUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static GetRoomChannelsUseCase provideGetRoomChannelsDbUseCase(UseCaseModule instance, ChannelRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetRoomChannelsDbUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
