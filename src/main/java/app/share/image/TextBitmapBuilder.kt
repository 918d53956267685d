/*
 * A chainable builder contract: set colour, typeface and text, then save the image to a file.
 */
package app.share.image

import android.graphics.Typeface
import java.io.File

interface TextBitmapBuilder {
  fun setBackgroundColor(color: Int): TextBitmapBuilder
  fun setTypeface(font: Typeface): TextBitmapBuilder
  fun setText(text: String): TextBitmapBuilder
  fun save(): File
}
