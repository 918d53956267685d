/*
 * Renders one line of text centred on a 256-pixel square bitmap and writes it out as a JPEG file.
 * The setters store colour, typeface and text in Paint objects and return the same instance for
 * chaining. save calls render first and then compresses the result into a new picture file.
 */
package app.share.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.peldavik.chat.R
import id.co.obrolia.helper.view.ImageLoader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

class TextBitmapRenderer(private val context: Context) : TextBitmapBuilder {
  private var backgroundColor = Color.WHITE
  private val textPaint = Paint()
  private val backgroundPaint = Paint()
  private var typeface: Typeface? = null
  private var text = ""
  private lateinit var canvas: Canvas
  private var bitmap: Bitmap? = null
  private var outputFile: File? = null

  override fun setBackgroundColor(color: Int): TextBitmapBuilder {
    backgroundColor = color
    backgroundPaint.run {
      style = Paint.Style.FILL
      // color is a colour resource id resolved through ResourcesCompat, not an ARGB value.
      setColor(ResourcesCompat.getColor(context.resources, backgroundColor, null))
    }
    return this
  }

  override fun setTypeface(font: Typeface): TextBitmapBuilder {
    typeface = font
    textPaint.typeface = font
    return this
  }

  override fun setText(text: String): TextBitmapBuilder {
    this.text = text
    textPaint.run {
      // Text size and the white colour are set only here, so setText must run before render for
      // the text to be styled.
      textSize = context.resources.getDimensionPixelSize(R.dimen._32ssp).toFloat()
      color = ResourcesCompat.getColor(context.resources, id.co.obrolia.R.color.white ,null)
      textAlign = Paint.Align.CENTER
    }
    return this
  }

  fun render(): Bitmap {
    bitmap = Bitmap.createBitmap(default_size, default_size, Bitmap.Config.RGB_565)
    canvas = Canvas(bitmap!!)
    canvas.drawRect(0f, 0f, bitmap!!.width.toFloat(), bitmap!!.width.toFloat(), backgroundPaint)
    val x = canvas.width / 2
    // The baseline is shifted so the glyphs sit vertically centred. With an ascent of -30 and a
    // descent of 8, y = 128 - (8 - 30) / 2 = 139.
    val y: Float = canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
    canvas.drawText(text, x.toFloat(), y, textPaint)
    return bitmap!!
  }

  override fun save(): File {
    render()
    outputFile = ImageLoader.createPictureFile(context)
    try {
      val fos = FileOutputStream(outputFile)
      val bitmapForSave = bitmap
      try {
        // The image is encoded as JPEG at quality 90. A false result from compress, or a missing
        // bitmap, becomes an IOException that the catch below handles.
        if (bitmapForSave?.compress(Bitmap.CompressFormat.JPEG, 90, fos) != true) {
          throw IOException("Could not encode image")
        }
        fos.flush()
      } finally {
        fos.close()
      }
    } catch (e: Exception) {
      // Write failures are logged, the partial file is removed and the error is rethrown.
      Timber.w(e)
      outputFile?.delete()
      throw e
    }

    return outputFile as File
  }

  companion object Factory {
    private const val default_size = 256

    fun create(context: Context): TextBitmapBuilder {
      return TextBitmapRenderer(context)
    }
  }

}
