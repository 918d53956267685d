/*
 * Turns an image file into a smaller JPEG sized by the chat compression config, and also builds
 * avatar bitmaps, blurred thumbnail URLs and gallery notifications. compressImage drives the main
 * path. It opens the output stream, then getScaledBitmap reads the image bounds, fits them inside
 * the configured max width and height keeping the aspect ratio, and asks calculateInSampleSize for
 * a subsampling factor. The subsampled decode is redrawn onto a fresh ARGB_8888 bitmap of the
 * target size and rotated by its EXIF orientation. The result is written with the configured JPEG
 * quality and the system is notified of the new file.
 */
package com.peldavik.chat.app.misc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.sdk.chat.core.PeldavikCore
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt
import org.jetbrains.anko.doAsyncResult
import timber.log.Timber

object PeldavikImageUtil {

    /**
     * Calculate Sampling Ration for decreases image resolution
     *
     * @param options   : BitmapFactory Options
     * @param reqWidth  : Int
     * @param reqHeight : Int
     * @return Int
     */
    private fun calculateInSampleSize(options: Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize: Int

        // A factor of 1 (full resolution) is kept unless the source exceeds the target in at least
        // one dimension.
        if (height > reqHeight || width > reqWidth) {
            // Ratios are rounded to the nearest integer, e.g. 4000x3000 into 1000x750 gives 4 and
            // 4.
            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = if (heightRatio < widthRatio) {
                heightRatio
            } else {
                widthRatio
            }
        } else {
            inSampleSize = 1
        }

        // The pixel cap allows the decoded image at most twice the requested pixel count. For
        // example, 3000x1000 into 1000x1000 first gives min(1, 3) = 1. Then 3,000,000 > 2,000,000
        // raises the factor to 2, and 750,000 pixels fits.
        val totalPixels = width.toFloat() * height
        val totalReqPixelsCap = reqWidth * reqHeight * 2.0f

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }

        return inSampleSize
    }

    /**
     * Scaled and rotating Bitmap
     *
     * @param uri : Uri
     * @return bitmap or null
     * @throws IOException : Exception
     */
    @Throws(IOException::class)
    private fun getScaledBitmap(uri: Uri?): Bitmap? {
        val realPath = PeldavikFileUtil.getRealPathFromURI(uri!!)
        val options = Options()
        // Bounds-only pass: BitmapFactory fills outWidth/outHeight without allocating pixels and
        // returns null.
        options.inJustDecodeBounds = true
        var bitmap: Bitmap? = BitmapFactory.decodeFile(realPath, options)
        var actualHeight = options.outHeight
        var actualWidth = options.outWidth

        // A negative bound means the header could not be read, so the whole file is decoded once
        // just to learn its size.
        if (actualWidth < 0 || actualHeight < 0) {
            val fullBitmap = BitmapFactory.decodeFile(realPath)
            if (fullBitmap != null) {
                actualWidth = fullBitmap.width
                actualHeight = fullBitmap.height
            }
        }

        val maxHeight = PeldavikCore.getChatConfig().peldavikImageCompressionConfig.maxHeight.toFloat()
        val maxWidth = PeldavikCore.getChatConfig().peldavikImageCompressionConfig.maxWidth.toFloat()
        val imgRatio = actualWidth / actualHeight.toFloat()
        val maxRatio = maxWidth / maxHeight

        // width and height values are set maintaining the aspect ratio of the image
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
                actualHeight = maxHeight.toInt()
            } else if (imgRatio > maxRatio) {
                actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
                actualWidth = maxWidth.toInt()
            } else {
                actualHeight = maxHeight.toInt()
                actualWidth = maxWidth.toInt()
            }
        }

        // This must run before the real decode: options still hold outWidth/outHeight from the
        // bounds pass, and calculateInSampleSize reads them.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
        options.inJustDecodeBounds = false
        options.inTempStorage = ByteArray(16 * 1024)

        // On OutOfMemoryError the error is only logged and bitmap keeps the value it had from the
        // bounds pass.
        try {
            bitmap = BitmapFactory.decodeFile(realPath, options)
        } catch (exception: OutOfMemoryError) {
            Timber.e(exception)
        }

        // Negative sizes after both decode attempts are reported to the caller as an IOException.
        if (actualHeight < 0 || actualWidth < 0) {
            throw IOException("Can't convert file to bitmap")
        }

        var scaledBitmap: Bitmap? = null

        try {
            // set scaledBitmap bitmap config
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            Timber.e(exception)
        }

        // The ratios map the decoded bitmap, whose out sizes now reflect the sampling, onto the
        // exact target size.
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        // Scaling about the canvas centre and drawing the bitmap centred on that point makes it
        // span from 0 to the target width and height.
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap!!)
        canvas.matrix = scaleMatrix
        canvas.drawBitmap(
            bitmap!!,
            middleX - bitmap.width / 2,
            middleY - bitmap.height / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )

        try {
            val exifInterface = ExifInterface(realPath!!)
            // A missing tag defaults to 0. That value and any orientation other than the three
            // rotations leave the matrix as identity, so the image is not turned.
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val matrix = Matrix()

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90.toFloat())
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180.toFloat())
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270.toFloat())
            }

            // Rotating by 90 or 270 swaps the output width and height; the true flag filters the
            // result.
            scaledBitmap = Bitmap.createBitmap(
                scaledBitmap!!, 0, 0, scaledBitmap.width, scaledBitmap.height,
                matrix, true
            )
        } catch (e: IOException) {
            Timber.e(e)
        }

        return scaledBitmap
    }

    /**
     * Re-scaled image and generate file to given directory path
     *
     * @param context  : Context
     * @param imageFile: File
     * @return File
     */
    @Throws(IOException::class)
    fun compressImage(context: Context, imageFile: File): File {
        // The destination path is produced by PeldavikFileUtil.generateFilePath from the source
        // file's name and ".jpg".
        val filePath = PeldavikFileUtil.generateFilePath(context, imageFile.name, ".jpg")
        var out: FileOutputStream? = null

        try {
            // An IOException from getScaledBitmap propagates out of this method, and the finally
            // block still closes the stream.
            out = FileOutputStream(filePath)
            // write the compressed bitmap at the destination specified by filePath.
            getScaledBitmap(Uri.fromFile(imageFile))!!
                .compress(
                    Bitmap.CompressFormat.JPEG,
                    PeldavikCore.getChatConfig().peldavikImageCompressionConfig.quality,
                    out
                )
        } catch (e: FileNotFoundException) {
            // If the output cannot be opened, the error is logged and rethrown.
            Timber.e(e)
            throw e
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                // a failed close is ignored
            }
        }

        // The system is notified only after the stream is closed.
        val newFile = File(filePath)
        PeldavikFileUtil.notifySystem(context, newFile)
        return newFile
    }

    @JvmOverloads
    fun generateBlurryThumbnailUrl(url: String?, width: Int = 320, height: Int = 320, blurLevel: Int = 300): String? {
        if (url == null) {
            return null
        }

        val indexOfUpload = url.indexOf("upload/")

        // A URL without "upload/", or with it at index 0, yields null.
        if (indexOfUpload > 0) {
            // The 7 is the length of "upload/".
            val cleanBeforeUpload = url.substring(0, indexOfUpload + 7)
            // resize and blur transformation inserted right after the "upload/" segment
            val resizePart = "w_$width,h_$height,c_limit,e_blur:$blurLevel/"
            val normalPart = url.substring(indexOfUpload + 7)
            var cleanedNormalPart = normalPart
            val dotIndexNormalPart = cleanedNormalPart.indexOf('.')
            // Everything from the first dot onward is dropped, and a leading dot is kept.
            if (dotIndexNormalPart > 0) {
                cleanedNormalPart = cleanedNormalPart.substring(0, dotIndexNormalPart)
            }
            return cleanBeforeUpload + resizePart + cleanedNormalPart + ".png"
        } else {
            return null
        }
    }

    /**
     * Create Bitmap from custom file
     *
     * @param ctx  : Context
     * @param file : File
     * @return Bitmap
     */
    fun getAvatarFromFile(ctx: Context, file: File): Bitmap {
        // Default options decode at full resolution with no sampling.
        val options = Options()
        var bitmap: Bitmap

        try {
            bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
        } catch (e: Exception) {
            Timber.e(e)
            bitmap = getAvatarFromResource(ctx)
        }

        return bitmap
    }

    /**
     * Create Bitmap from url
     *
     * @param ctx
     * @param src : String
     * @return Bitmap
     */
    fun getAvatarFromUrl(ctx: Context, src: String): Bitmap {
        // doAsyncResult runs the download off the calling thread, but get() blocks until it
        // finishes. Any failure, including a malformed URL, a network error or a wrapped execution
        // error, falls back to the default avatar.
        return try {
            doAsyncResult {
                val url = URL(src)
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.doInput = true
                    connection.connect()
                    val inputStream = connection.inputStream
                    // use closes the stream, and the finally block disconnects even if decoding
                    // throws.
                    inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            }.get()
        } catch (e: Exception) {
            Timber.e(e)
            getAvatarFromResource(ctx)
        }
    }

    fun addImageToGallery(file: File) {
        // The application context is used, so this needs no caller context.
        PeldavikFileUtil.notifySystem(PeldavikApplication.context, file)
    }

    /**
     * Create Bitmap from resource
     *
     * @param ctx
     * @return Bitmap
     */
    fun getAvatarFromResource(ctx: Context): Bitmap {
        return BitmapFactory.decodeResource(ctx.resources, R.drawable.default_avatar)
    }

    fun isImage(file: File): Boolean {
        return PeldavikFileUtil.isImage(file.path)
    }
}
