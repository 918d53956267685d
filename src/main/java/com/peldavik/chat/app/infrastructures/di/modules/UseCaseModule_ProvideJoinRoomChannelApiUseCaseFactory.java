/*
 * Builds a JoinRoomChannelUseCase for injection from a ChannelRepository, a CompositeDisposable
 * and the two executors. The constructor or create() just records the module and providers. get()
 * then resolves each dependency and calls UseCaseModule.provideJoinRoomChannelApiUseCase, whose
 * result is null-checked.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelRepository;
import com.peldavik.chat.domain.usecase.room.group.channel.JoinRoomChannelUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * get() keeps no result, so repeated requests build through the module each time. Sharing one
 * instance would have to come from the module or the providers.
 */
public final class UseCaseModule_ProvideJoinRoomChannelApiUseCaseFactory implements Provider {
    private final UseCaseModule module;

    /**
     * This provider supplies a ChannelRepository, which is the repository type the channel-join
     * module method takes.
     */
    private final Provider<ChannelRepository> repositoryProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostThreadExecutor> postThreadExecutorProvider;

    public UseCaseModule_ProvideJoinRoomChannelApiUseCaseFactory(UseCaseModule module, Provider<ChannelRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postThreadExecutorProvider = postThreadExecutorProvider;
    }

    @Override
    public JoinRoomChannelUseCase get() {
        // Arguments are evaluated left to right, so the repository comes first and the post-thread
        // executor last. A throwing provider stops the ones after it from being asked.
        return provideJoinRoomChannelApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
    }

    public static UseCaseModule_ProvideJoinRoomChannelApiUseCaseFactory create(UseCaseModule module, Provider<ChannelRepository> repositoryProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostThreadExecutor> postThreadExecutorProvider) {
    	// Static form of the constructor, with no null checks on its arguments.
    	return new UseCaseModule_ProvideJoinRoomChannelApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
    }

    public static JoinRoomChannelUseCase provideJoinRoomChannelApiUseCase(UseCaseModule instance, ChannelRepository repository, CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
        // A null return from the module method is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideJoinRoomChannelApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
    }
}
