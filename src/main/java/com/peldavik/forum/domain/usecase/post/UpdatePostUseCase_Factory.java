/*
 * Builds UpdatePostUseCase objects from five providers: an UploadMediaUseCase, the post
 * repository, a CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Like the
 * create-post V2 factory, it puts the upload-media use case first. Construction and create only
 * store the providers. Each get() resolves all five in order and passes them to newInstance, which
 * constructs the update use case.
 */
package com.peldavik.forum.domain.usecase.post;

import com.peldavik.forum.domain.repository.PostRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class UpdatePostUseCase_Factory implements Provider<UpdatePostUseCase> {
  /**
   * Supplies the UploadMediaUseCase for each update use case. It is queried on every get(), so
   * sharing depends on this provider's own binding.
   */
  private final Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;

  private final Provider<PostRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public UpdatePostUseCase_Factory(Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.uploadMediaUseCaseProvider = uploadMediaUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Always constructs a new UpdatePostUseCase. The upload-media provider is asked first and the
   * post executor last, and a throwing provider prevents both the later lookups and the
   * construction.
   */
  @Override
  public UpdatePostUseCase get() {
    return newInstance(uploadMediaUseCaseProvider.get(), repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Static counterpart of the constructor; the argument order must match it, with the upload-media
   * provider first.
   */
  public static UpdatePostUseCase_Factory create(
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UpdatePostUseCase_Factory(uploadMediaUseCaseProvider, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Mirrors the UpdatePostUseCase constructor's parameter order. get() relies on it, and so can
   * callers that already hold all five dependencies.
   */
  public static UpdatePostUseCase newInstance(UploadMediaUseCase uploadMediaUseCase,
      PostRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    return new UpdatePostUseCase(uploadMediaUseCase, repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
