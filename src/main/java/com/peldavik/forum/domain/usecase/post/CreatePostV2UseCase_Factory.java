/*
 * Builds CreatePostV2UseCase objects from five providers. The first supplies an
 * UploadMediaUseCase, and the rest are the same repository, CompositeDisposable and two executors
 * used by the other post factories. Construction and create only keep the providers. Every get()
 * resolves all five in order and hands them to newInstance, which calls the use-case constructor.
 */
package com.peldavik.forum.domain.usecase.post;

import com.peldavik.forum.domain.repository.PostRepository;

import executor.PostThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import executor.ThreadExecutor;

public final class CreatePostV2UseCase_Factory implements Provider<CreatePostV2UseCase> {
  /**
   * The upload-media use case arrives through a provider like the other dependencies, so get()
   * fetches it again for each new CreatePostV2UseCase.
   */
  private final Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;

  private final Provider<PostRepository> repositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostThreadExecutor> postThreadExecutorProvider;

  public CreatePostV2UseCase_Factory(Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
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
   * The upload-media provider is asked first, then repository, disposable, executor and
   * post-executor. If any of them throws, the later providers are never reached and no use case is
   * built.
   */
  @Override
  public CreatePostV2UseCase get() {
    return newInstance(uploadMediaUseCaseProvider.get(), repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Gives the same result as calling the constructor and is the static way to obtain the factory;
   * the argument order must match the constructor's.
   */
  public static CreatePostV2UseCase_Factory create(
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<PostRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new CreatePostV2UseCase_Factory(uploadMediaUseCaseProvider, repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * The argument order here mirrors the CreatePostV2UseCase constructor, and get() relies on it.
   * It can also be called directly with ready-made dependencies.
   */
  public static CreatePostV2UseCase newInstance(UploadMediaUseCase uploadMediaUseCase,
      PostRepository repository, CompositeDisposable compositeDisposable,
      ThreadExecutor threadExecutor, PostThreadExecutor postThreadExecutor) {
    return new CreatePostV2UseCase(uploadMediaUseCase, repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
