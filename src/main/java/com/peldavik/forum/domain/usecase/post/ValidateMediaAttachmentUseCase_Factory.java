/*
 * Builds ValidateMediaAttachmentUseCase objects from five providers. It differs from the other
 * post factories: there is no repository, and instead it takes a GameFeedConfigPref and an Android
 * Context, then the usual CompositeDisposable, ThreadExecutor and PostThreadExecutor. The
 * constructor and create only store the providers. Each get() resolves them in that order and
 * passes the values to newInstance, which calls the use-case constructor.
 */
package com.peldavik.forum.domain.usecase.post;

import android.content.Context;

import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class ValidateMediaAttachmentUseCase_Factory implements Provider<ValidateMediaAttachmentUseCase> {
  /**
   * Yields the GameFeedConfigPref for each new use case. It is asked on every get(), so whether
   * the same instance is reused depends on this provider.
   */
  private final Provider<GameFeedConfigPref> gameFeedConfigPrefProvider;

  /**
   * Supplies the Android Context. Because only the provider is stored, this factory keeps no
   * Context of its own between calls.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public ValidateMediaAttachmentUseCase_Factory(
      Provider<GameFeedConfigPref> gameFeedConfigPrefProvider, Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.gameFeedConfigPrefProvider = gameFeedConfigPrefProvider;
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Returns a new ValidateMediaAttachmentUseCase each time. The config-pref provider is asked
   * first and the post executor last, and a failure in an earlier provider means the Context and
   * the later dependencies are never requested.
   */
  @Override
  public ValidateMediaAttachmentUseCase get() {
    return newInstance(gameFeedConfigPrefProvider.get(), contextProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the config-pref and Context providers first,
   * matching the constructor.
   */
  public static ValidateMediaAttachmentUseCase_Factory create(
      Provider<GameFeedConfigPref> gameFeedConfigPrefProvider, Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new ValidateMediaAttachmentUseCase_Factory(gameFeedConfigPrefProvider, contextProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * The parameter order matches the ValidateMediaAttachmentUseCase constructor and is relied on by
   * get(). It can also be called with dependencies already in hand to bypass the providers.
   */
  public static ValidateMediaAttachmentUseCase newInstance(
      GameFeedConfigPref gameFeedConfigPref, Context context,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new ValidateMediaAttachmentUseCase(gameFeedConfigPref, context, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
