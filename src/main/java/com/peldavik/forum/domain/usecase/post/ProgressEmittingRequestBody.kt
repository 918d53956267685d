/*
 * Streams a file into an HTTP request body in 1024-byte chunks and reports a whole-number
 * percentage after each chunk. UploadMediaUseCase attaches it as the media form part, sent as
 * octet-stream.
 */
package com.peldavik.forum.domain.usecase.post

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressEmittingRequestBody(
  private val file: File,
  private val progressListener: UploadMediaUseCase.OnProgressListener
) : RequestBody() {

  private var ignored = false
  private var numCallLimit = -1

  companion object {
    const val BUFFER_SIZE = 1024
  }

  @Throws(IOException::class)
  override fun writeTo(
    sink: BufferedSink
  ) {
    val inStream = FileInputStream(file)
    val bufferSize = BUFFER_SIZE
    val buffer = ByteArray(bufferSize)
    val fileLength = file.length()
    try {
      var uploaded: Long = 0
      try {
        do {
          val read = inStream.read(buffer)

          if (read == -1) break
          uploaded += read.toLong()
          sink.write(buffer, 0, read)
          // Bytes written so far divided by the file length, times 100, truncated: 2048 of 4096
          // bytes gives 50.
          progressListener.onProgress((uploaded.toDouble() / fileLength * 100).toLong())
        } while (true)
      } catch (e: Exception) {
        e.printStackTrace()
        throw e
      }
    } finally {
      // The stream is closed whether the copy finishes or fails, and a failure is printed and then
      // rethrown.
      inStream.close()
    }
  }

  override fun contentType(): MediaType? {
    return "application/octet-stream".toMediaType()
  }
}
