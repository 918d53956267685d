/*
 * Scales a bitmap so that it fully covers a target size, shifts the overflowing axis by a ratio,
 * and draws the result into a bitmap taken from Glide's pool. crop builds the matrix and
 * drawBitmapOnto renders it with filtering; a null input yields null and an input already at the
 * target size is returned as is.
 */
package image.crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class ImageCropper {
    companion object CropCompanion {
        fun crop(pool: BitmapPool, bitmap: Bitmap?, width: Int, height: Int, cropXRatio: Float, cropYRatio: Float): Bitmap? {
            bitmap ?: return null

            if (bitmap.width == width && bitmap.height == height) {
                return bitmap
            }

            // Scale to fill the target, then shift the overflowing side by the crop ratio
            var scale: Float
            var dx = 0f
            var dy = 0f
            val m = Matrix()
            val iRatio: Int = bitmap.width * height
            val idRatio = bitmap.height * width
            // Cross-multiplying compares aspect ratios without division. For example, a 200x100
            // source into 100x100 gives 20000 > 10000, so scale is 1 and dx is (100 - 200) *
            // cropXRatio, which is -50 at ratio 0.5.
            if (iRatio > idRatio) {
                scale = height.toFloat() / bitmap.height.toFloat()
                dx = (width.toFloat() - bitmap.width.toFloat() * scale) * cropXRatio
            } else {
                scale = width.toFloat() / bitmap.width.toFloat()
                dy = (height.toFloat() - bitmap.height.toFloat() * scale) * cropYRatio
            }

            m.setScale(scale, scale)
            m.postTranslate((dx + 0.5f).toInt().toFloat(), (dy + 0.5f).toInt().toFloat())

            val config = getSafeConfig2(bitmap)
            val result = pool.get(width, height, config)
            // Carries the source's alpha setting over to the pooled bitmap before anything is
            // drawn into it.
            TransformationUtils.setAlpha(bitmap, result)

            drawBitmapOnto(bitmap, result, m)
            return result
        }

        private fun drawBitmapOnto(source: Bitmap, fromTarget: Bitmap, m: Matrix) {
            val canvas = Canvas(fromTarget)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
            canvas.drawBitmap(source, m, paint)
        }

        private fun getSafeConfig2(bitmap: Bitmap): Bitmap.Config {
            // getConfig can return null, and ARGB_8888 is used in that case.
            return bitmap.getConfig() ?: Bitmap.Config.ARGB_8888
        }
    }
}
