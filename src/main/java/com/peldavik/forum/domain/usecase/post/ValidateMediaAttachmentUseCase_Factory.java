package com.peldavik.forum.domain.usecase.post;

import android.content.Context;

import com.peldavik.forum.app.infrastructures.sharedpref.MiviVelConfigPref;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

/**
 * Provider for ValidateMediaAttachmentUseCase. Unlike the other post factories it takes no
 * PostRepository. Instead it needs a MiviVelConfigPref and an Android Context.
 */
public final class ValidateMediaAttachmentUseCase_Factory implements Provider<ValidateMediaAttachmentUseCase> {
  private final Provider<MiviVelConfigPref> miviVelConfigPrefProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public ValidateMediaAttachmentUseCase_Factory(
      Provider<MiviVelConfigPref> miviVelConfigPrefProvider, Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.miviVelConfigPrefProvider = miviVelConfigPrefProvider;
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Each call fetches a Context and the config pref again and builds a new use case. Which Context
   * arrives depends on the bound provider, not on this class.
   */
  @Override
  public ValidateMediaAttachmentUseCase get() {
    return newInstance(miviVelConfigPrefProvider.get(), contextProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static ValidateMediaAttachmentUseCase_Factory create(
      Provider<MiviVelConfigPref> miviVelConfigPrefProvider, Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new ValidateMediaAttachmentUseCase_Factory(miviVelConfigPrefProvider, contextProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * MiviVelConfigPref then Context must stay first, in the constructor's order, because arguments
   * are passed positionally.
   */
  public static ValidateMediaAttachmentUseCase newInstance(
      MiviVelConfigPref miviVelConfigPref, Context context,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new ValidateMediaAttachmentUseCase(miviVelConfigPref, context, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
