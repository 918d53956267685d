package image.crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCropperTest {

    /** 200x100: left half red, right half blue. */
    private fun wide(): Bitmap {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.RED)
        canvas.drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
        return bitmap
    }

    @Test
    fun fillsTheTargetAndKeepsThePartTheRatioPicks() {
        val start = ImageCropper.crop(BitmapPoolAdapter(), wide(), 100, 100, 0f, 0.5f)!!
        assertEquals(100, start.width)
        assertEquals(100, start.height)
        assertEquals(Color.RED, start.getPixel(50, 50))

        val end = ImageCropper.crop(BitmapPoolAdapter(), wide(), 100, 100, 1f, 0.5f)!!
        assertEquals(Color.BLUE, end.getPixel(50, 50))
    }

    @Test
    fun aBitmapAlreadyOfTheTargetSizeIsReturnedAsIs() {
        val bitmap = wide()
        assertSame(bitmap, ImageCropper.crop(BitmapPoolAdapter(), bitmap, 200, 100, 0.5f, 0.5f))
        assertEquals(null, ImageCropper.crop(BitmapPoolAdapter(), null, 10, 10, 0.5f, 0.5f))
    }
}
