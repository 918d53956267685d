/*
 * Uploads one media file as a multipart form holding the game slug and the file, and emits the
 * string the repository returns. The file is wrapped in ProgressEmittingRequestBody, whose
 * percentages are relayed to the caller's listener.
 */
package com.peldavik.forum.domain.usecase.post

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.domain.repository.PostRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody

@Singleton
class UploadMediaUseCase @Inject constructor(
  private val repository: PostRepository,
  compositeDisposable: CompositeDisposable,
  threadExecutor: ThreadExecutor,
  postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<String, UploadMediaUseCase.UploadMedia>(compositeDisposable, threadExecutor, postThreadExecutor) {

  override fun build(param: UploadMedia): Observable<String> {
    // Progress is forwarded until 100 has been reported once
    var stopProgress = false
    val requestFile = ProgressEmittingRequestBody(
      param.media,
      object : OnProgressListener {
        override fun onProgress(progress: Long) {
          if (!stopProgress) {
            param
              .progressListener.onProgress(progress)
          }
          // The flag is set after forwarding, so the first 100 still reaches the caller; a later
          // value below 100 is dropped but clears the flag again.
          stopProgress = progress.toInt() == 100
        }
      }
    )

    val builder = MultipartBody
      .Builder()
      .setType(MultipartBody.FORM)
      .addFormDataPart("game", param.gameSlug)
      .addFormDataPart("media", param.media.name, requestFile)

    return repository.uploadMedia(builder.build()).toObservable()
  }

  interface OnProgressListener {
    fun onProgress(progress: Long)
  }

  /**
   * Holds the file to send, the slug sent as the game field, and the listener that receives
   * percentages.
   */
  data class UploadMedia(
    val media: File,
    val gameSlug: String,
    val progressListener: OnProgressListener
  )
}
