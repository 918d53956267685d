/*
 * Base for clickable spans drawn in white Montserrat semibold. super is not called, so
 * ClickableSpan's default underline and link colour are skipped, and subclasses only add the
 * click.
 */
package expandabletext

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.res.ResourcesCompat
import com.peldavik.chat.R

abstract class SemiboldLinkSpan(private val context: Context) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = ResourcesCompat.getFont(context, R.font.montserrat_semibold)
        ds.color = Color.parseColor("#ffffff")
    }
}
