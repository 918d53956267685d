/*
 * Assembles an AddChatableChannelParticipantsUseCase using the same four kinds of input as the
 * channel-participant factory: a ChannelParticipantRepository, a CompositeDisposable, a
 * ThreadExecutor and a PostThreadExecutor. It differs from that factory only in the module method
 * it calls. Construction just records the module and the providers. Each get() resolves the
 * providers and passes the values to the static provideAddChatableChannelParticipantsApiUseCase,
 * which delegates to UseCaseModule and rejects null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;
import com.peldavik.chat.domain.usecase.room.group.participant.channel.AddChatableChannelParticipantsUseCase;

import dagger.internal.Preconditions;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import executor.ThreadExecutor;
import io.reactivex.disposables.CompositeDisposable;

public final class UseCaseModule_ProvideAddChatableChannelParticipantsApiUseCaseFactory implements Provider<AddChatableChannelParticipantsUseCase> {
  /**
   * The module that actually builds the use case; it is stored once and used by every get().
   */
  private final UseCaseModule module;

  private final Provider<ChannelParticipantRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UseCaseModule_ProvideAddChatableChannelParticipantsApiUseCaseFactory(
      UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  @Override
  public AddChatableChannelParticipantsUseCase get() {
    // Provider values are fetched in parameter order on every call, and the module is invoked each
    // time, so any caching has to come from the providers or the module.
    return provideAddChatableChannelParticipantsApiUseCase(module, repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static UseCaseModule_ProvideAddChatableChannelParticipantsApiUseCaseFactory create(
      UseCaseModule module, Provider<ChannelParticipantRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UseCaseModule_ProvideAddChatableChannelParticipantsApiUseCaseFactory(module, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static AddChatableChannelParticipantsUseCase provideAddChatableChannelParticipantsApiUseCase(
      UseCaseModule instance, ChannelParticipantRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    // A null from the module becomes a NullPointerException here, which keeps null out of injected
    // fields.
    return Preconditions.checkNotNullFromProvides(instance.provideAddChatableChannelParticipantsApiUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor));
  }
}
