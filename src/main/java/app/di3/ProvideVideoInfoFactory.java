/*
 * Composes a VideoFetchingUseCase by handing a VideoFetching, a VideoInfoFetching, a
 * VideoBookmarkStatusFetchingUseCase and a dispatcher to the module's provideVideoDetailUseCase.
 * Unlike the repository-based factories here, every input except the dispatcher is itself a use
 * case. ProvideBookmarkUseCaseFactory also yields the bookmark type. get resolves all four inputs
 * and calls the static provide, which null-checks the result.
 */
package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import video2.VideoBookmarkStatusFetchingUseCase;
import video2.VideoFetching;
import video2.VideoInfoFetching;
import video2.VideoFetchingUseCase;

public final class ProvideVideoInfoFactory implements Provider<VideoFetchingUseCase> {
  private final UseCaseModule2 module;

  private final Provider<VideoFetching> videoUseCaseProvider;

  private final Provider<VideoInfoFetching> videoInfoUseCaseProvider;

  private final Provider<VideoBookmarkStatusFetchingUseCase> bookmarkUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProvideVideoInfoFactory(UseCaseModule2 module,Provider<VideoFetching> getVideoUseCaseProvider,
      Provider<VideoInfoFetching> getVideoInfoUseCaseProvider,
      Provider<VideoBookmarkStatusFetchingUseCase> getVideoBookmarkStatusUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider
  ) {
    this.module = module;
    this.videoUseCaseProvider = getVideoUseCaseProvider;
    this.videoInfoUseCaseProvider = getVideoInfoUseCaseProvider;
    this.bookmarkUseCaseProvider = getVideoBookmarkStatusUseCaseProvider;
    // The fields take shorter names than the parameters; get reads them in the order video, info,
    // bookmark, dispatcher.
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideVideoInfoFactory create(UseCaseModule2 module,Provider<VideoFetching> getVideoUseCaseProvider,
      Provider<VideoInfoFetching> getVideoInfoUseCaseProvider,
      Provider<VideoBookmarkStatusFetchingUseCase> getVideoBookmarkStatusUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProvideVideoInfoFactory(module,getVideoUseCaseProvider, getVideoInfoUseCaseProvider, getVideoBookmarkStatusUseCaseProvider, dispatcherProvider);
  }

  public static VideoFetchingUseCase provide(UseCaseModule2 instance,
      VideoFetching getVideoUseCase, VideoInfoFetching getVideoInfoUseCase,
      VideoBookmarkStatusFetchingUseCase getVideoBookmarkStatusUseCase, CoroutineDispatcher dispatcher) {
    // Arguments follow provideVideoDetailUseCase's parameter order; a null result throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVideoDetailUseCase(getVideoUseCase, getVideoInfoUseCase, getVideoBookmarkStatusUseCase, dispatcher));
  }

  @Override
  public VideoFetchingUseCase get() {
    // All four providers are asked on every call, left to right; if one throws, the module is
    // never reached.
    return provide(module,videoUseCaseProvider.get(), videoInfoUseCaseProvider.get(), bookmarkUseCaseProvider.get(), dispatcherProvider.get());
  }
}
