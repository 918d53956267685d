/*
 * A Glide bitmap transformation that scales an image to fill the requested size and crops at a
 * position set by two ratios, leaving the pixel work to ImageCropper.crop. Its equality, hash code
 * and disk cache key all depend on the ratio pair, so Glide treats two instances as the same only
 * when both ratios match.
 */
package image.crop

import android.graphics.Bitmap
import androidx.annotation.FloatRange
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class ImageCropTransformation(@FloatRange(from = 0.0, to = 1.0) private val cropXRatio: Float, @FloatRange(from = 0.0, to = 1.0) private val cropYRatio: Float) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The class ID is followed by the ratios in x,y order, so the ratio pair 0.5,0.0 and the
        // pair 0.0,0.5 produce different cache keys.
        messageDigest.update("$cropXRatio,$cropYRatio".toByteArray(charset = Charset.forName("UTF-8")))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int) = ImageCropper.crop(pool, toTransform, outWidth, outHeight, this.cropXRatio, this.cropYRatio)

    override fun equals(other: Any?) = other is ImageCropTransformation && other.cropXRatio == cropXRatio && other.cropYRatio == cropYRatio

    override fun hashCode() = 31 * (31 * 871029951 + cropXRatio.hashCode()) + cropYRatio.hashCode()

    companion object {
        private const val ID = "id.co.obrolia.helper.transformer.image.ImageCropTransformation"
        private val ID_BYTES = ID.toByteArray(charset = Charset.forName("UTF-8"))
    }
}
